// Stand-in for the host class net.minecraft.inventory.InventoryCrafting (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A crafting grid; every change tells its container through func_75130_a. */
public class InventoryCrafting implements IInventory {

	private final NonNullList<ItemStack> stackList = NonNullList.func_191196_a();
	private final Container eventHandler;

	/**
	 * Width and height are not kept here, unlike the host, which offers them to recipe matching.
	 */
	public InventoryCrafting(Container eventHandlerIn, int width, int height)
	{
		for(int i = 0; i < width * height; ++i)
			this.stackList.add(ItemStack.field_190927_a);
		this.eventHandler = eventHandlerIn;
	}

	@Override
	public int func_70302_i_()
	{
		return this.stackList.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < this.stackList.size() ? this.stackList.get(index) : ItemStack.field_190927_a;
	}

	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = this.func_70301_a(index);
		if(stack.func_190926_b() || count <= 0)
			return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77979_a(count);
		if(stack.func_190926_b())
			this.stackList.set(index, ItemStack.field_190927_a);
		this.eventHandler.func_75130_a(this);
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		// An out-of-range index throws from set here, where the host returns an empty stack.
		ItemStack stack = this.func_70301_a(index);
		this.stackList.set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.stackList.set(index, stack);
		this.eventHandler.func_75130_a(this);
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
}
