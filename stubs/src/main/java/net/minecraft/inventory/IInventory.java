// Stand-in for the host class net.minecraft.inventory.IInventory (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public interface IInventory {

	int func_70302_i_();

	ItemStack func_70301_a(int index);

	/** Removes up to count items from the slot and returns them. */
	ItemStack func_70298_a(int index, int count);

	ItemStack func_70304_b(int index);

	void func_70299_a(int index, ItemStack stack);

	int func_70297_j_();

	void func_70296_d();

	boolean func_94041_b(int index, ItemStack stack);

	void func_174888_l();

	ITextComponent func_145748_c_();
}
