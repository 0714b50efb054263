// Stand-in for the host class net.minecraft.entity.item.EntityItem (Minecraft/Forge is not available here).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {

	private ItemStack item = ItemStack.field_190927_a;

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
		this.func_70107_b(x, y, z);
		this.item = stack;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** Gives the item's own update hook the first say, as the host does. */
	@Override
	public void func_70071_h_()
	{
		if (!this.item.func_190926_b() && this.item.func_77973_b().onEntityItemUpdate(this))
		{
			return;
		}
		super.func_70071_h_();
		if (this.item.func_190926_b())
		{
			this.func_70106_y();
		}
	}

	public ItemStack func_92059_d()
	{
		return this.item;
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
