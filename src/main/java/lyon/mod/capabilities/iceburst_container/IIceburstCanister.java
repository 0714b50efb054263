package lyon.mod.capabilities.iceburst_container;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public interface IIceburstCanister {
	
	/**
	 * Slot indices are those of the backing handler, 0-9 in IceburstCanister.
	 */
	public void setStackInSlot(int i, ItemStack stack);

    public ItemStack getStackInSlot(int i);

    public ItemStackHandler getStackHandler();
    
    /**
     * Copy the values from the old cap to this one
     */
    public void copyValues(IIceburstCanister equipment);
}
