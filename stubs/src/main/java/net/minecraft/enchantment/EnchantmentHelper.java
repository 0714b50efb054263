// Stand-in for the host class net.minecraft.enchantment.EnchantmentHelper (Minecraft/Forge is not available here).
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {

	/** Whether the stack carries the curse of binding; the stand-in has no enchantments, so never. */
	public static boolean func_190938_b(ItemStack stack)
	{
		return false;
	}
}
