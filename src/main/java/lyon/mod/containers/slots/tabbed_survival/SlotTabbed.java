/*
 * Plain inventory slot whose visibility can be switched through ISetEnabled; it starts enabled.
 */
package lyon.mod.containers.slots.tabbed_survival;

import lyon.mod.util.interfaces.ISetEnabled;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotTabbed extends Slot implements ISetEnabled
{
	/**
	 * Returned by func_111238_b and changed only through setEnabled.
	 */
	private boolean isEnabled = true;
	
	public SlotTabbed(IInventory inventoryIn, int index, int xPosition, int yPosition)
	{
		super(inventoryIn, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_111238_b()
	{
		return this.isEnabled;
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		this.isEnabled = enabled;
	}
}
