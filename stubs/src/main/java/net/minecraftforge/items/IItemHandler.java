// Stand-in for the host class net.minecraftforge.items.IItemHandler (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {

	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Returns what could not be inserted (the empty stack if all of it went in). */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	/** Returns what was (or, when simulating, would be) taken out. */
	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);
}
