// Stand-in for the host class net.minecraft.stats.RecipeBookServer (Minecraft/Forge is not available here).
package net.minecraft.stats;

import net.minecraft.item.crafting.IRecipe;

public class RecipeBookServer {

	// No recipe is ever unlocked in the stand-in: it only matters when doLimitedCrafting is on.
	public boolean func_193830_f(IRecipe recipe) {
		return false;
	}
}
