/*
 * Keeps a ten-slot item inventory, passing every slot read and write straight to one
 * ItemStackHandler that getStackHandler also hands out.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class IceburstCanister implements IIceburstCanister {

	private ItemStackHandler handler = new ItemStackHandler(10);
	
	@Override
	public void setStackInSlot(int i, ItemStack stack) {
		handler.setStackInSlot(i, stack);
	}

	@Override
	public ItemStack getStackInSlot(int i) {
		return handler.getStackInSlot(i);
	}

	@Override
	public ItemStackHandler getStackHandler() {
		return handler;
	}

	@Override
	public void copyValues(IIceburstCanister canister) {
		// Other IIceburstCanister types are ignored; each of the ten indices is read from the
		// source and run through func_77946_l, so the source must have at least ten slots.
		if (canister instanceof IceburstCanister) {
			for (int i = 0; i < handler.getSlots(); i++) {
				handler.setStackInSlot(i, canister.getStackInSlot(i).func_77946_l());
			}
		}
	}

}
