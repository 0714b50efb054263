// Stand-in for the host class net.minecraft.item.crafting.CraftingManager (Minecraft/Forge is not available here).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class CraftingManager {

	private static final Map<ResourceLocation, IRecipe> RECIPES = new LinkedHashMap<ResourceLocation, IRecipe>();

	/** Registers a recipe under a name; a name can only be used once. */
	public static void func_193372_a(ResourceLocation name, IRecipe recipe)
	{
		if(RECIPES.containsKey(name))
			throw new IllegalStateException("Duplicate recipe ignored with ID " + name);
		RECIPES.put(name, recipe);
	}

	/** The first registered recipe that matches the grid, or null. */
	public static IRecipe func_192413_b(InventoryCrafting craftMatrix, World worldIn)
	{
		for(IRecipe recipe : RECIPES.values())
			if(recipe.func_77569_a(craftMatrix, worldIn))
				return recipe;
		return null;
	}
}
