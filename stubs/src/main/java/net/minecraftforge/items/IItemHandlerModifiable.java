// Stand-in for the host class net.minecraftforge.items.IItemHandlerModifiable (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {

	void setStackInSlot(int slot, ItemStack stack);
}
