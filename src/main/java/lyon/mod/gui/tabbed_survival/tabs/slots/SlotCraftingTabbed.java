/*
 * Crafting result slot whose func_111238_b answer is a flag that setEnabled switches, so the
 * screen can turn the slot off while its tab is hidden and on again later.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;

/**
 * Vanilla crafting result slot that a tab can hide, like SlotTabbed. It starts enabled.
 */
public class SlotCraftingTabbed extends SlotCrafting implements ISetEnabled{

	private boolean isEnabled = true;
	
	public SlotCraftingTabbed(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition) {
		// All arguments pass through unchanged; the slot behaves exactly like SlotCrafting apart
		// from func_111238_b.
		super(player, craftingInventory, inventoryIn, slotIndex, xPosition, yPosition);
	}
	
	@Override
    public boolean func_111238_b()
    {
        return isEnabled;
    }
	
	public void setEnabled(boolean b) {
		isEnabled = b;
	}

}
