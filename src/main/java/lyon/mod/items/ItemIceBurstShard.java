/*
 * Shard item whose stacks react to sky and block light, with all of its logic running only when
 * field_72995_K is false. In a player's inventory, func_77663_a finds the stack's real slot by
 * identity and lets only the first shard stack emit gas particles and an occasional steaming
 * sound. Separately, every shard stack in strong block light may trigger func_72876_a and lose
 * part of its count. As a dropped EntityItem, the same checks run in onEntityItemUpdate, but the
 * entity is removed instead of shrunk. Particles and sounds go out through
 * PacketHandler.INSTANCE.sendToAll.
 */
package lyon.mod.items;

import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class ItemIceBurstShard extends ItemBase
{

	public ItemIceBurstShard(String name)
	{
		super(name);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// Players for whom func_184812_l_ is true are skipped entirely, including the func_72876_a
		// chance.
		if(!worldIn.field_72995_K && entityIn instanceof EntityPlayer && !((EntityPlayer) entityIn).func_184812_l_())
		{
			// The passed itemSlot is replaced by a search comparing stack references, so it is -1
			// when this exact stack object is not in field_71071_by.
			itemSlot = this.getRealSlotIndex(stack, ((EntityPlayer) entityIn).field_71071_by);
			int slot = this.findFirstSlotWithItem(ItemInit.ICEBURST_SHARD, ((EntityPlayer) entityIn).field_71071_by, false);
			// only the first shard stack in the inventory produces effects
			if(itemSlot >= 0 && (slot >= 0 && slot == itemSlot))
			{
				// Example: with shards in slots 3 and 7, the slot-7 stack finds slot 3 first and
				// emits nothing, while the slot-3 stack proceeds.
				this.spawnParticles(worldIn, (EntityPlayer) entityIn);
				// Light test: sky light above 10 with func_72820_D() at most 13000 or at least
				// 22900, or any block light above 0; Math.random() > 0.95 then gives about a 5%
				// chance of the sound per call.
				if(((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() <= 13000l || worldIn.func_72820_D() >= 22900)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0) && Math.random() > 0.95f)
				{
					PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, entityIn.field_70165_t, entityIn.field_70163_u + 1.25d, entityIn.field_70161_v, SoundCategory.PLAYERS, 0.2f, (float) (0.6f + Math.random() * 0.2f), false));
				}
			}
			// This check sits outside the first-stack test, so each shard stack in block light of
			// 10 or more rolls on its own.
			if(worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) >= 10)
			{
				// The threshold falls with the stack's share of func_77976_d(): with a limit of
				// 64, 1 shard gives about 1.03%, 32 give 2% and 64 give 3% per call.
				if(Math.random() > 0.99f - 0.02f / stack.func_77976_d() * stack.func_190916_E())
				{
					worldIn.func_72876_a(null, entityIn.func_180425_c().func_177958_n(), entityIn.func_180425_c().func_177956_o() + 1.25f, entityIn.func_180425_c().func_177952_p(), 1.0f, true);
					// Math.round(Math.random() * 3) removes 0 or 3 with chance 1/6 each, and 1 or
					// 2 with chance 1/3 each.
					stack.func_190920_e(stack.func_190916_E() - (int) Math.round(Math.random() * 3));
				}
			}
		}
	}

	@Override
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		World world = entityItem.field_70170_p;
		if(!world.field_72995_K)
		{
			this.spawnParticlesEntityItem(world, entityItem);
			// Same light test as in func_77663_a, but the sound uses SoundCategory.AMBIENT at
			// volume 0.1.
			if(((world.func_175642_b(EnumSkyBlock.SKY, entityItem.func_180425_c()) > 10 && (world.func_72820_D() <= 13000l || world.func_72820_D() >= 22900)) || world.func_175642_b(EnumSkyBlock.BLOCK, entityItem.func_180425_c()) > 0) && Math.random() > 0.95f)
			{
				PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.ICEBURST_STONE_STEAMING, entityItem.field_70165_t, entityItem.field_70163_u + 1.25d, entityItem.field_70161_v, SoundCategory.AMBIENT, 0.1f, (float) (0.6f + Math.random() * 0.2f), false));
			}
			if(world.func_175642_b(EnumSkyBlock.BLOCK, entityItem.func_180425_c()) >= 10)
			{
				// The threshold uses the item entity's own stack size and limit, just as in the
				// inventory case.
				if(Math.random() > 0.99f - 0.02f / entityItem.func_92059_d().func_77976_d() * entityItem.func_92059_d().func_190916_E())
				{
					world.func_72876_a(null, entityItem.func_180425_c().func_177958_n(), entityItem.func_180425_c().func_177956_o() + 1.25f, entityItem.func_180425_c().func_177952_p(), 1.0f, true);
					// Instead of shrinking, the whole dropped stack is removed with func_70106_y
					// right after func_72876_a.
					entityItem.func_70106_y();
				}
			}
		}
		// Returning false lets the item entity's normal update continue after these effects.
		return false;
	}

	/**
	 * Same light rule and particle count as spawnParticles, but the particles start at the
	 * entity's exact x and z, 0.5 above its y.
	 */
	protected void spawnParticlesEntityItem(World worldIn, Entity entityIn)
	{
		if((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() <= 13000l || worldIn.func_72820_D() >= 22900)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0)
		{
			// Sky light counts as 0 when func_72820_D() is strictly between 13000 and 22900; the
			// larger of that and block light is used.
			int lightLevel = (int) Math.max(((worldIn.func_72820_D() > 13000l && worldIn.func_72820_D() < 22900) ? 0f : worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c())), worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()));
			// The count turns positive only in bright light: level 15 gives 1 or 2, 13 gives 0 or
			// 1, 12 gives 1 only when random exceeds 0.9375, and 11 or less never rises above 0,
			// so the loop is skipped.
			int num = (int) Math.round(Math.random() * lightLevel / 7.5f + (0.5f * lightLevel - 7f));
			for(int i = 0; i < num; i++)
			{
				PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, entityIn.field_70165_t, entityIn.field_70163_u + 0.5d, entityIn.field_70161_v, (float) Math.random() * 0.0625f - 0.03125f, (float) Math.random() * 0.03f + 0.03f, (float) Math.random() * 0.0625f - 0.03125f, 0));
			}
		}
	}

	protected void spawnParticles(World worldIn, Entity entityIn)
	{
		if((worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c()) > 10 && (worldIn.func_72820_D() <= 13000l || worldIn.func_72820_D() >= 22900)) || worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()) > 0)
		{
			int lightLevel = (int) Math.max(((worldIn.func_72820_D() > 13000l && worldIn.func_72820_D() < 22900) ? 0f : worldIn.func_175642_b(EnumSkyBlock.SKY, entityIn.func_180425_c())), worldIn.func_175642_b(EnumSkyBlock.BLOCK, entityIn.func_180425_c()));
			int num = (int) Math.round(Math.random() * lightLevel / 7.5f + (0.5f * lightLevel - 7f));
			for(int i = 0; i < num; i++)
			{
				// Positions are scattered within 0.4 of the entity on x and z and 0.75 to 1.25
				// above its y; the three following values fall in [-0.03125, 0.03125), [0.03,
				// 0.06) and [-0.03125, 0.03125).
				PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, entityIn.field_70165_t - 0.4f + Math.random() * 0.8f, entityIn.field_70163_u + 0.75d + Math.random() * 0.5d, entityIn.field_70161_v - 0.4f + Math.random() * 0.8f, (float) Math.random() * 0.0625f - 0.03125f, (float) Math.random() * 0.03f + 0.03f, (float) Math.random() * 0.0625f - 0.03125f, 0));
			}
		}
	}

	/**
	 * Returns the index holding this very stack object, compared with == rather than by contents,
	 * or -1 for a null or empty stack or when no slot matches.
	 */
	protected int getRealSlotIndex(ItemStack stack, InventoryPlayer inventory)
	{
		if(stack != null && !stack.func_190926_b())
		{
			for(int i = 0; i < inventory.func_70302_i_(); ++i)
			{
				if(!inventory.func_70301_a(i).func_190926_b() && inventory.func_70301_a(i) == stack)
				{
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Scans all func_70302_i_() slots from the front, or from the back when reverse is true, and
	 * returns the first whose item is the given item by reference, or -1.
	 */
	protected int findFirstSlotWithItem(Item item, InventoryPlayer inventory, boolean reverse)
	{
		if(!reverse)
		{
			for(int i = 0; i < inventory.func_70302_i_(); ++i)
			{
				if(!inventory.func_70301_a(i).func_190926_b() && inventory.func_70301_a(i).func_77973_b() == item)
				{
					return i;
				}
			}
		}
		else
		{
			for(int i = inventory.func_70302_i_() - 1; i >= 0; --i)
			{
				if(!inventory.func_70301_a(i).func_190926_b() && inventory.func_70301_a(i).func_77973_b() == item)
				{
					return i;
				}
			}
		}
		return -1;
	}
}
