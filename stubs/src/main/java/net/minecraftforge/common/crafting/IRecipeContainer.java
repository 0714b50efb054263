// Stand-in for the host class net.minecraftforge.common.crafting.IRecipeContainer (Minecraft/Forge is not available here).
package net.minecraftforge.common.crafting;

import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;

public interface IRecipeContainer {

	InventoryCraftResult getCraftResult();

	InventoryCrafting getCraftMatrix();
}
