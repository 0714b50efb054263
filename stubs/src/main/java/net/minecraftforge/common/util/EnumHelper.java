// Stand-in for the host class net.minecraftforge.common.util.EnumHelper (Minecraft/Forge is not available here).
package net.minecraftforge.common.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

public class EnumHelper {

	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		// Forge keeps harvest level, efficiency and enchantability; this stub drops them.
		return new Item.ToolMaterial(name, maxUses, damage);
	}

	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness)
	{
		return new ItemArmor.ArmorMaterial(name, textureName, durability);
	}
}
