// Stand-in for the host class net.minecraft.entity.player.EntityPlayer (Minecraft/Forge is not available here).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {

	/** Inventory index of the off hand; armour sits at 36 to 39 (feet to head). */
	private static final int OFFHAND_INDEX = 40;
	private static final int ARMOR_INDEX = 36;

	private final String name;
	private int ticksSinceLastSwing;

	public InventoryPlayer field_71071_by;
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

	public EntityPlayer(World worldIn, String name)
	{
		super(worldIn);
		this.name = name;
		// No game profile here: the id follows from the name as for offline players, so the client
		// and the server player of one name share it.
		this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.field_71071_by = new InventoryPlayer(this);
		this.field_71069_bz = new ContainerPlayer(this.field_71071_by, this);
		this.field_71070_bA = this.field_71069_bz;
		this.func_110148_a(SharedMonsterAttributes.field_188790_f);
	}

	@Override
	public String func_70005_c_()
	{
		return this.name;
	}

	@Override
	public void func_70071_h_()
	{
		++this.ticksSinceLastSwing;
		super.func_70071_h_();
	}

	/** The inventory's items are updated every tick. */
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		this.field_71071_by.func_70429_k();
	}

	@Override
	public float func_70047_e()
	{
		return 1.62F;
	}

	@Override
	public double func_70033_W()
	{
		return -0.35D;
	}

	public boolean func_184812_l_()
	{
		return this.field_71075_bZ.field_75098_d;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		if (this.field_71071_by == null)
		{
			return ItemStack.field_190927_a;
		}
		return this.field_71071_by.func_70301_a(this.inventoryIndex(slot));
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		this.field_71071_by.func_70299_a(this.inventoryIndex(slot), stack);
	}

	private int inventoryIndex(EntityEquipmentSlot slot)
	{
		if (slot == EntityEquipmentSlot.MAINHAND)
		{
			return this.field_71071_by.field_70461_c;
		}
		if (slot == EntityEquipmentSlot.OFFHAND)
		{
			return OFFHAND_INDEX;
		}
		return ARMOR_INDEX + slot.func_188454_b();
	}

	/** Throws the stack from the player's eyes into the world; null for an empty stack. */
	public EntityItem func_71019_a(ItemStack droppedItem, boolean traceItem)
	{
		if (droppedItem.func_190926_b())
		{
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.3D + this.func_70047_e(), this.field_70161_v, droppedItem);
		this.field_70170_p.func_72838_d(item);
		return item;
	}

	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
	}

	public float func_184818_cX()
	{
		return (float) (1.0D / this.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0D);
	}

	public float func_184825_o(float adjustTicks)
	{
		return Math.max(0.0F, Math.min(1.0F, (this.ticksSinceLastSwing + adjustTicks) / this.func_184818_cX()));
	}

	public void func_184821_cY()
	{
		this.ticksSinceLastSwing = 0;
	}
}
