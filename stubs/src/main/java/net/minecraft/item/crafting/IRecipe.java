// Stand-in for the host class net.minecraft.item.crafting.IRecipe (Minecraft/Forge is not available here).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {

	boolean func_77569_a(InventoryCrafting inv, World worldIn);

	ItemStack func_77572_b(InventoryCrafting inv);

	default boolean func_192399_d()
	{
		return false;
	}
}
