/*
 * Plain Slot over an IInventory with a settable enabled flag that starts true and is reported by
 * func_111238_b; SurvivalTabODMGear builds its armour slots from it.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotTabbed extends Slot implements ISetEnabled{

	private boolean isEnabled = true;
	
	public SlotTabbed(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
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
