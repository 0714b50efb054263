// Stand-in for the host class net.minecraft.inventory.InventoryCraftResult (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

/** The single result slot of a crafting grid. */
public class InventoryCraftResult implements IInventory {

	private ItemStack stackResult = ItemStack.field_190927_a;

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return stackResult;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = stackResult;
		stackResult = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		stackResult = stack;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	public void func_174888_l()
	{
		stackResult = ItemStack.field_190927_a;
	}

	public void func_193056_a(IRecipe recipe)
	{
	}
}
