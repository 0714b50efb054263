package lyon.mod.gui;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Item handler whose storage can be swapped: every call goes to the handler last given to
 * setStackHandler (at first the one passed to the constructor), so slots built on it follow the
 * swap without being rebuilt.
 */
public class ExchangeableItemStackHandler extends ItemStackHandler {

	private ItemStackHandler handler;
	
	public ExchangeableItemStackHandler(ItemStackHandler handler) {
		// The superclass keeps no stacks of its own; all storage is the current handler's.
		super(0);
		this.handler = handler;
	}
	
	public void setStackHandler(ItemStackHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return handler.extractItem(slot, amount, simulate);
	}
	
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return handler.insertItem(slot, stack, simulate);
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		handler.deserializeNBT(nbt);
	}

	@Override
	public int getSlotLimit(int slot) {
		return handler.getSlotLimit(slot);
	}

	@Override
	public int getSlots() {
		return handler.getSlots();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return handler.getStackInSlot(slot);
	}

	@Override
	public NBTTagCompound serializeNBT() {
		return handler.serializeNBT();
	}

	@Override
	public void setSize(int size) {
		handler.setSize(size);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		handler.setStackInSlot(slot, stack);
	}
}
