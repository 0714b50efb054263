package lyon.mod.util;

/**
 * Classes implementing INBTInventory are allowed to use the methods of UtilsNBTInventory.
 *
 */
public interface INBTInventory {
	
	/**
	 * @return Gets the size of the inventory for that ItemStack.
	 */
	public int getInventorySize();
	
}
