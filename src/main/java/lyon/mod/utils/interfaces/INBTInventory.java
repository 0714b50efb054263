package lyon.mod.utils.interfaces;

/**
 * This interface needs to be implemented by a {@link net.minecraft.tileentity.TileEntity}
 * which shall save an inventory in the NBT.
 */
public interface INBTInventory {
    
    /**
     * @return The size of the inventory that should be saved by the TileEntity
     */
    int getInventorySize();
}
