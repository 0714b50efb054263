/*
 * Describes ODM gear state: an item inventory reachable slot by slot or as a whole handler, plus a
 * per-hand pointer to the current blade that can be read, advanced or set.
 */
package lyon.mod.capabilities.odm_gear;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;

public interface IODMGear {
	
	public void setStackInSlot(int i, ItemStack stack);

    public ItemStack getStackInSlot(int i);

    public ItemStackHandler getStackHandler();
    
    /**
     * Copy the values from the old cap to this one
     */
    public void copyValues(IODMGear equipment);
    
    public int getCurrentBladeSlot(EnumHand hand);
    
    public void incrementCurrentBladeSlot(EnumHand hand);
    
    public void setCurrentBladeSlot(int slot, EnumHand hand);

}
