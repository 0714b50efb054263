/*
 * Declares the crafting hooks an implementer exposes: a grid-change handler taking world, player,
 * crafting grid and result inventory, a callback for matrix changes, and getters for the grid and
 * result inventories.
 */
package lyon.mod.util.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public interface ITabCrafting {
	public void slotChangedCraftingGrid(World worldIn, EntityPlayer playerIn, InventoryCrafting inv, InventoryCraftResult result);
	
	public void onCraftMatrixChanged(IInventory inventoryIn);
	
	public InventoryCrafting getInventoryCrafting();
	public InventoryCraftResult getInventoryCraftReslut();
}
