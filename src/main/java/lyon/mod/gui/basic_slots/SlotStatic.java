package lyon.mod.gui.basic_slots;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Inventory slot that holds its item in place: it can be neither taken out nor replaced, so the
 * held item whose GUI is open (flare gun, canister) cannot be moved.
 */
public class SlotStatic extends Slot {
	
	public SlotStatic(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer playerIn) {
		return false;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}
}
