/*
 * Backs IODMGear with a twelve-slot ItemStackHandler and two blade pointers, one per hand, each
 * kept within 0 to 3. Hand-specific methods use the main-hand pointer for MAIN_HAND and the
 * off-hand one otherwise. ODMGearHandler adds a pointer to slot base 0 or 4 to find the current
 * blade.
 */
package lyon.mod.capabilities.odm_gear;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;

public class ODMGear implements IODMGear {
	
	// Inventory of the odm gears, slots:  0-3 main hand blades, 4-7 off hand blades, 10-11 handles
	private ItemStackHandler stackHandler = new ItemStackHandler(12);
	private int mainHandBladeSlot = 0;
	private int offHandBladeSlot = 0;

	@Override
	public void setStackInSlot(int i, ItemStack stack) {
		stackHandler.setStackInSlot(i, stack);
	}

	@Override
	public ItemStack getStackInSlot(int i) {
		return stackHandler.getStackInSlot(i);
	}

	@Override
	public ItemStackHandler getStackHandler() {
		return stackHandler;
	}

	@Override
	public void copyValues(IODMGear equipment) {
		// Copy the stacks from the old cap to this one
		if (equipment instanceof ODMGear)
		{
			for (int i = 0; i < stackHandler.getSlots(); i++) {
				stackHandler.setStackInSlot(i, equipment.getStackInSlot(i).func_77946_l());
			}
			// Pointers go through the setter, so a source value outside 0 to 3 leaves this one
			// unchanged.
			setCurrentBladeSlot(equipment.getCurrentBladeSlot(EnumHand.MAIN_HAND), EnumHand.MAIN_HAND);
			setCurrentBladeSlot(equipment.getCurrentBladeSlot(EnumHand.OFF_HAND), EnumHand.OFF_HAND);
		}
	}

	@Override
	public int getCurrentBladeSlot(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? mainHandBladeSlot : offHandBladeSlot;
	}

	@Override
	public void incrementCurrentBladeSlot(EnumHand hand) {
		if (hand == EnumHand.MAIN_HAND) {
			// Pre-increment then wrap: pointer 3 becomes 4, and 4 % 4 stores 0.
			this.mainHandBladeSlot = ++mainHandBladeSlot % 4;
		} else if (hand == EnumHand.OFF_HAND) {
			this.offHandBladeSlot = ++offHandBladeSlot % 4;
		}
	}

	@Override
	public void setCurrentBladeSlot(int slot, EnumHand hand) {
		// Out-of-range slots and a null hand are ignored without error.
		if (slot >= 0 && slot <= 3) {
			if (hand == EnumHand.MAIN_HAND) {
				this.mainHandBladeSlot = slot;
			} else if (hand == EnumHand.OFF_HAND) {
				this.offHandBladeSlot = slot;
			}
		}		
	}

}
