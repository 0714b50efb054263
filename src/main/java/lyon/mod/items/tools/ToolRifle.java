/*
 * Implements a single-shot rifle whose load state is an integer "State" in the stack's NBT tag,
 * changed only on the server. Using the rifle while empty consumes one bullet from the inventory
 * and sets the loading-start state. Each inventory tick then advances the state by one until it
 * reaches loaded, when a reload sound plays. Using it while loaded sends shot sound and smoke
 * packets and a bullet spawn request, returns the state to empty and adds one damage outside
 * creative mode. The state also picks the name key.
 */
package lyon.mod.items.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class ToolRifle extends ItemBase {

	/**
	 * Only its length is used, to register one model per rifle state.
	 */
	private EnumMeta.RifleStates[] subTypes = EnumMeta.RifleStates.values();
	/**
	 * Kept for the name key and the model location.
	 */
	private String name;

	public ToolRifle(String name) {
		super(name);
		this.func_77625_d(1);
		// With one damage per shot outside creative, max damage 50 allows 50 shots before the
		// stack is cleared.
		this.func_77656_e(50);
		this.name = name;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);

		// All state changes and packets happen on the server. On the client the call falls
		// straight through to the parent.
		if (!worldIn.field_72995_K) {
			// Creating the tag and the key up front lets the rest of the method read the tag
			// without a null check.
			if (!stack.func_77942_o()) {
				stack.func_77982_d(new NBTTagCompound());
			}
			if (!stack.func_77978_p().func_74764_b("State")) {
				stack.func_77978_p().func_74768_a("State", 0);
			}

			// Empty rifle: take one bullet from the inventory and start loading
			if (getState(stack) == EnumMeta.RifleStates.EMPTY.getID()) {
				// Index into the player's inventory container slots, or -1 when no bullet is
				// found, in which case nothing happens.
				int slot = findBullets(playerIn);

				if (slot >= 0) {
					ItemStack s = playerIn.field_71069_bz.func_75139_a(slot).func_75211_c();
					// The slot is replaced with a copy holding one fewer item, with the same
					// damage and tag. A stack of one becomes a zero-count stack.
					ItemStack newS = new ItemStack(s.func_77973_b(), s.func_190916_E() - 1, s.func_77952_i());
					newS.func_77982_d(s.func_77978_p());
					playerIn.field_71069_bz.func_75141_a(slot, newS);
					stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.LOADINGSTART.getID());
				}
			} else if (getState(stack) == EnumMeta.RifleStates.LOADED.getID()) {
				// If the hand on which it is being shot equals its side. In other words: if it is mainHand and right hand, or offHand and left hand.
				boolean isRightHand = ((handIn == EnumHand.MAIN_HAND && playerIn.func_184591_cq() == EnumHandSide.RIGHT) ||
						(handIn == EnumHand.OFF_HAND && playerIn.func_184591_cq() == EnumHandSide.LEFT));
				// Muzzle position relative to the player: 1.5 blocks along the look direction from
				// yaw and pitch, shifted 5/16 block sideways toward the firing hand. The height is
				// 41/32 standing or 33/32 sneaking. For example, yaw 0, pitch 0 and the right hand
				// give xOff -0.3125, yOff 1.28125 and zOff 1.5.
				double xOff = 1.5 * -Math.sin(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + ((isRightHand)?-1:1) * Math.cos(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360.0))) * (5f / 16f);
				double yOff = 1.5 * -Math.sin(Math.toRadians(playerIn.field_70125_A)) + (playerIn.func_70093_af() ? (33f / 32f) : (41f / 32f));
				double zOff = 1.5 * Math.cos(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + ((isRightHand)?-1:1) * Math.sin(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360.0))) * (5f / 16f);

				// Shot sound at volume 2 and pitch 0.8, sent to players within 40 blocks in the
				// same dimension.
				PacketHandler.INSTANCE.sendToAllAround(
						new PacketPlaySoundReq(
								SoundInit.RIFLE_SHOT,
								playerIn.field_70165_t + xOff,
								playerIn.field_70163_u + yOff,
								playerIn.field_70161_v + zOff,
								SoundCategory.PLAYERS,
								2F, 0.8F, false
						),
						new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40));

				// Ten smoke packets, each with an x and z speed between -0.01 and -0.005 from
				// Math.random() and an upward speed of 0.01.
				for (int i = 0; i < 10; i++) {
					PacketHandler.INSTANCE.sendToAllAround(
							new PacketSpawnParticleReq(
									EnumParticleTypes.SMOKE_NORMAL,
									playerIn.field_70165_t + xOff,
									playerIn.field_70163_u + yOff,
									playerIn.field_70161_v + zOff,
									-0.01f + (Math.random() * 0.005f),
									0.01f,
									-0.01f + (Math.random() * 0.005f),
									0
							),
							new NetworkRegistry.TargetPoint(playerIn.field_71093_bK,
									playerIn.field_70165_t,
									playerIn.field_70163_u,
									playerIn.field_70161_v, 40)
					);
				}

				// Requests a bullet spawned at the muzzle for this player's UUID. The cast holds
				// because this branch only runs on the server.
				PacketSpawnProjectileReplyHandler.sendRequest(
						new PacketSpawnProjectileReq(
								EnumEntitys.Projectiles.BULLET,
								playerIn.func_110124_au(),
								new Vec3d(playerIn.field_70165_t + xOff, playerIn.field_70163_u + yOff, playerIn.field_70161_v + zOff),
								5, Arrays.asList(600)),
						(EntityPlayerMP)playerIn
				);

				// The state returns to empty whether or not damage is added, so the next use
				// starts loading again.
				stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.EMPTY.getID());
				if (!playerIn.func_184812_l_()) {
					stack.func_77964_b(stack.func_77952_i()+1);
				}
				
				// Reaching maximum damage clears the stack by setting its count to zero.
				if (stack.func_77952_i() >= stack.func_77958_k()) {
					stack.func_190920_e(0);
				}
			}
		}
		// Both branches end with the parent's result, so the return value does not show whether a
		// bullet was loaded or fired.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

		// Runs for the rifle in any inventory slot, selected or not, so loading continues while
		// the rifle is not held. Each call moves the state one step from loading start toward
		// loaded.
		if (!worldIn.field_72995_K) {
			if (getState(stack) >= EnumMeta.RifleStates.LOADINGSTART.getID() && getState(stack) < EnumMeta.RifleStates.LOADED.getID()) {
				stack.func_77978_p().func_74768_a("State", getState(stack) + 1);

				// The reload sound plays once, on the tick the state reaches loaded. Its position
				// uses the firing formula with the sideways term always negative, which is the
				// right-hand case.
				if (getState(stack) == EnumMeta.RifleStates.LOADED.getID()) {
					double xOff = 1.5 * -Math.sin(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) - Math.cos(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360.0))) * (5f / 16f);
					double yOff = 1.5 * -Math.sin(Math.toRadians(entityIn.field_70125_A)) + (entityIn.func_70093_af() ? (33f / 32f) : (41f / 32f));
					double zOff = 1.5 * Math.cos(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) - Math.sin(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360.0))) * (5f / 16f);

					// Reload sound at volume 1.35 and pitch 1, with the same 40-block range.
					PacketHandler.INSTANCE.sendToAllAround(
							new PacketPlaySoundReq(
									SoundInit.RIFLE_RELOAD,
									entityIn.field_70165_t + xOff,
									entityIn.field_70163_u + yOff,
									entityIn.field_70161_v + zOff,
									SoundCategory.PLAYERS,
									1.35F, 1F, false
							),
							new NetworkRegistry.TargetPoint(entityIn.field_71093_bK, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, 40));
				}
			}
		}
	}

	/**
	 * A stack without a tag, or without the key, reads as state 0.
	 */
	private int getState(ItemStack stack) {
		if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("State")) {
			return 0;
		} else {
			return stack.func_77978_p().func_74762_e("State");
		}
	}

	/**
	 * Scans the inventory container slots from last to first and returns the first index holding a
	 * bullet, or -1. Empty slots hold an empty stack, so the item check needs no null test.
	 */
	private int findBullets(EntityPlayer playerIn) {
		List<Slot> inventory = playerIn.field_71069_bz.field_75151_b;
		for (int i = inventory.size() - 1; i >= 0; i--) {
			if (inventory.get(i).func_75211_c().func_77973_b() == ItemInit.BULLET) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Only a change in damage, which is a shot outside creative, replays the re-equip animation.
	 * NBT state changes during loading do not.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		if (oldStack.func_77952_i() != newStack.func_77952_i()) {
			return true;
		}
		return false;
	}

	public String func_77667_c(ItemStack stack) {
		// Only the loaded state gets the loaded name. Empty and every loading step use the empty
		// name, giving item.<name>.<state name>.
		return "item." + name + "." + (getState(stack) == EnumMeta.RifleStates.LOADED.getID() ? EnumMeta.RifleStates.LOADED : EnumMeta.RifleStates.EMPTY).getName();
	}

	public String getName() {
		return name;
	}

	@Override
	public void registerModels() {
		// Each metadata from 0 up to the number of rifle states minus one is mapped to the same
		// model location.
		for (int i = 0; i < subTypes.length; i++) {
			Main.proxy.registerItemMetaRenderer(this, i, Reference.MODID + ":" + getName(), "inventory");
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		// With shift held, two translated usage lines appear. Otherwise only the "extend" hint
		// appears.
		if (GuiScreen.func_146272_n()) {
			tooltip.add((new TextComponentTranslation("tooltip.rifle_text_1.name", new Object[] {0})).func_150255_a(style).func_150254_d());
			tooltip.add((new TextComponentTranslation("tooltip.rifle_text_2.name", new Object[] {0})).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add((new TextComponentTranslation("tooltip.extend.name", new Object[] {0})).func_150255_a(style).func_150254_d());
		}
	}
}
