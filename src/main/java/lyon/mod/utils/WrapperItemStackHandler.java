/*
 * Wraps another ItemStackHandler and adds rules per slot: each slot registered through addSlot
 * gets a list of items it accepts and a flag for whether stacks may be taken out. insertItem and
 * extractItem check these rules first and pass allowed calls on to the wrapped handler. Every
 * other inventory method is forwarded unchanged, so the wrapped handler holds the real contents. A
 * slot never passed to addSlot rejects all insertion and extraction.
 */
package lyon.mod.utils;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

import scala.Tuple2;

public class WrapperItemStackHandler extends ItemStackHandler {

	protected ItemStackHandler handler;
	
	/**
	 * Keyed by slot index; the tuple's first part is the accepted items and the second is whether
	 * extraction is allowed. A second addSlot for the same index replaces the first.
	 */
	private Map<Integer, Tuple2<List<Item>, Boolean>> slots = Maps.newHashMap();
	
	public WrapperItemStackHandler(ItemStackHandler handler) {
		// The parent is filled with the wrapped handler's stacks as they are at construction, but
		// the overrides below read and write the wrapped handler instead.
		super(getStackList(handler));
		this.handler = handler;
	}
	
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if(!canTakeStack(slot)) return ItemStack.field_190927_a;
		return handler.extractItem(slot, amount, simulate);
	}
	
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		// A rejected stack is returned whole, meaning none of it was inserted.
		if(!canPutStack(slot, stack)) return stack;
		return handler.insertItem(slot, stack, simulate);
	}
	
	public void addSlot(int index, Item[] acceptedItems, boolean canTakeOut) {
		
		if(handler == null) return;
		// Out-of-range indices are ignored. A null acceptedItems gives an empty list, which
		// canPutStack treats as accepting nothing.
		if(index < 0 || index > handler.getSlots() - 1) return;
		
		List<Item> list = acceptedItems != null ? Arrays.asList(acceptedItems) : new ArrayList<Item>();
		slots.put(index, new Tuple2<List<Item>, Boolean>(list, canTakeOut));
	}
	
	public boolean canPutStack(int index, ItemStack stack) {		
		Tuple2<List<Item>, Boolean> t = slots.get(index);
		if(t == null || t._1 == null || t._1.isEmpty()) return false;
		
		return t._1.contains(stack.func_77973_b());
	}
	
	public boolean canTakeStack(int index) {		
		Tuple2<List<Item>, Boolean> t = slots.get(index);
		if(t != null)
			return t._2;
		
		return false;
	}
	
	public boolean isItemValid(int slot, ItemStack stack) {
		return canPutStack(slot, stack);
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		handler.deserializeNBT(nbt);
	}

	@Override
	public boolean equals(Object obj) {
		return handler.equals(obj);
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
	public int hashCode() {
		return handler.hashCode();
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

	@Override
	public String toString() {
		return handler.toString();
	}
	
	private static NonNullList<ItemStack> getStackList(ItemStackHandler handler) {
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(int i = 0; i < handler.getSlots(); i++) list.add(handler.getStackInSlot(i));
		return list;
	}
}
