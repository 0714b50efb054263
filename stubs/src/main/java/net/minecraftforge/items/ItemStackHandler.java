// Stand-in for the host class net.minecraftforge.items.ItemStackHandler (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * This stub has no onContentsChanged hook; Forge's version calls it after each change made by
 * setStackInSlot, insertItem and extractItem, and subclasses override it.
 */
public class ItemStackHandler implements IItemHandler, IItemHandlerModifiable, INBTSerializable<NBTTagCompound> {

	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler(int size)
	{
		this.stacks = emptyList(size);
	}

	public ItemStackHandler(NonNullList<ItemStack> stacks)
	{
		this.stacks = stacks;
	}

	private static NonNullList<ItemStack> emptyList(int size)
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(int i = 0; i < size; ++i)
			list.add(ItemStack.field_190927_a);
		return list;
	}

	/** Replaces all slots with the given number of empty ones. */
	public void setSize(int size)
	{
		this.stacks = emptyList(size);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack)
	{
		validateSlotIndex(slot);
		this.stacks.set(slot, stack);
	}

	@Override
	public int getSlots()
	{
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		validateSlotIndex(slot);
		return this.stacks.get(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if(stack.func_190926_b())
			return ItemStack.field_190927_a;
		validateSlotIndex(slot);
		ItemStack existing = this.stacks.get(slot);
		int limit = getStackLimit(slot, stack);
		if(!existing.func_190926_b())
		{
			if(!canStack(existing, stack))
				return stack;
			limit -= existing.func_190916_E();
		}
		if(limit <= 0)
			return stack;
		boolean reachedLimit = stack.func_190916_E() > limit;
		if(!simulate)
		{
			if(existing.func_190926_b())
				this.stacks.set(slot, reachedLimit ? copyWithSize(stack, limit) : stack);
			else
				existing.func_190917_f(reachedLimit ? limit : stack.func_190916_E());
		}
		return reachedLimit ? copyWithSize(stack, stack.func_190916_E() - limit) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if(amount == 0)
			return ItemStack.field_190927_a;
		validateSlotIndex(slot);
		ItemStack existing = this.stacks.get(slot);
		if(existing.func_190926_b())
			return ItemStack.field_190927_a;
		int toExtract = Math.min(amount, existing.func_77976_d());
		if(existing.func_190916_E() <= toExtract)
		{
			if(!simulate)
				this.stacks.set(slot, ItemStack.field_190927_a);
			return existing;
		}
		if(!simulate)
			this.stacks.set(slot, copyWithSize(existing, existing.func_190916_E() - toExtract));
		return copyWithSize(existing, toExtract);
	}

	@Override
	public int getSlotLimit(int slot)
	{
		return 64;
	}

	protected int getStackLimit(int slot, ItemStack stack)
	{
		return Math.min(getSlotLimit(slot), stack.func_77976_d());
	}

	private static boolean canStack(ItemStack a, ItemStack b)
	{
		// Item capabilities are ignored here, though Forge's stacking check also compares them.
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	private static ItemStack copyWithSize(ItemStack stack, int size)
	{
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(size);
		return copy;
	}

	/** {"Items": [{"Slot": i, stack...}, ...], "Size": n}, non-empty slots only. */
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < stacks.size(); ++i)
		{
			if(!stacks.get(i).func_190926_b())
			{
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74768_a("Slot", i);
				stacks.get(i).func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Items", list);
		nbt.func_74768_a("Size", stacks.size());
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// No onLoad call follows loading, unlike Forge, which calls it once deserialization ends.
		setSize(nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size());
		NBTTagList list = nbt.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound itemTag = list.func_150305_b(i);
			int slot = itemTag.func_74762_e("Slot");
			if(slot >= 0 && slot < stacks.size())
				stacks.set(slot, new ItemStack(itemTag));
		}
	}

	protected void validateSlotIndex(int slot)
	{
		if(slot < 0 || slot >= stacks.size())
			throw new RuntimeException("This handler has " + stacks.size() + " slots; there is no slot " + slot);
	}
}
