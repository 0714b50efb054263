/*
 * Contract for a tab that owns a crafting grid and result slot and reacts when either changes.
 */
package lyon.mod.utils.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public interface ITabCrafting {
    void slotChangedCraftingGrid(World world, EntityPlayer player, InventoryCrafting craftMatrix, InventoryCraftResult craftResult);

    void onCraftMatrixChanged(IInventory inventoryIn);

    InventoryCrafting getInventoryCrafting();

    /**
     * Returns the result slot; implementers must use this exact method name.
     */
    InventoryCraftResult getInventoryCraftReslut();
}
