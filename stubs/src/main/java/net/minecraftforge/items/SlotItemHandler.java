// Stand-in for the host class net.minecraftforge.items.SlotItemHandler (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** A container slot backed by one slot of an IItemHandler. */
public class SlotItemHandler extends Slot {

	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition)
	{
		// The stub hands Slot a null inventory, unlike Forge, which passes an empty placeholder
		// inventory. The stub also leaves decrStackSize to Slot, where Forge overrides it to
		// extract the amount from the item handler.
		super(null, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	/** Whether at least part of the stack could go into this slot if it were empty. */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		if(stack.func_190926_b())
			return false;
		ItemStack remainder;
		if(itemHandler instanceof IItemHandlerModifiable)
		{
			IItemHandlerModifiable handler = (IItemHandlerModifiable) itemHandler;
			ItemStack current = handler.getStackInSlot(index);
			handler.setStackInSlot(index, ItemStack.field_190927_a);
			remainder = handler.insertItem(index, stack, true);
			handler.setStackInSlot(index, current);
		}
		else
		{
			remainder = itemHandler.insertItem(index, stack, true);
		}
		return remainder.func_190916_E() < stack.func_190916_E();
	}

	@Override
	public ItemStack func_75211_c()
	{
		return this.getItemHandler().getStackInSlot(index);
	}

	@Override
	public void func_75215_d(ItemStack stack)
	{
		((IItemHandlerModifiable) this.getItemHandler()).setStackInSlot(index, stack);
		this.func_75218_e();
	}

	@Override
	public void func_75218_e()
	{
	}

	@Override
	public int func_75219_a()
	{
		return this.itemHandler.getSlotLimit(this.index);
	}

	/** How many of this stack's item the slot could hold in total. */
	@Override
	public int func_178170_b(ItemStack stack)
	{
		ItemStack maxAdd = stack.func_77946_l();
		int maxInput = stack.func_77976_d();
		maxAdd.func_190920_e(maxInput);
		IItemHandler handler = this.getItemHandler();
		ItemStack current = handler.getStackInSlot(index);
		if(handler instanceof IItemHandlerModifiable)
		{
			IItemHandlerModifiable modifiable = (IItemHandlerModifiable) handler;
			modifiable.setStackInSlot(index, ItemStack.field_190927_a);
			ItemStack remainder = modifiable.insertItem(index, maxAdd, true);
			modifiable.setStackInSlot(index, current);
			return maxInput - remainder.func_190916_E();
		}
		ItemStack remainder = handler.insertItem(index, maxAdd, true);
		return current.func_190916_E() + maxInput - remainder.func_190916_E();
	}

	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		return !this.getItemHandler().extractItem(index, 1, true).func_190926_b();
	}

	public IItemHandler getItemHandler()
	{
		return itemHandler;
	}

	@Override
	public boolean isSameInventory(Slot other)
	{
		return other instanceof SlotItemHandler && ((SlotItemHandler) other).getItemHandler() == this.itemHandler;
	}
}
