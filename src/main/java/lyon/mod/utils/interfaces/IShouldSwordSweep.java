package lyon.mod.utils.interfaces;

import net.minecraft.item.ItemStack;

/**
 * 
 * This interface shall be implemented by any item which decides itself whether
 * it should trigger a sweeping attack.
 *
 */
public interface IShouldSwordSweep {

    /**
     * @param item
     *            The ItemStack of the weapon
     * @return True if the item should sweep, false if not
     */
    boolean shouldSwordSweep(ItemStack item);

}
