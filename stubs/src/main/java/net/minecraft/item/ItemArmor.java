// Stand-in for the host class net.minecraft.item.ItemArmor (Minecraft/Forge is not available here).
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {

	public static final String[] field_94603_a = new String[] {"minecraft:items/empty_armor_slot_boots", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_helmet"};

	public final EntityEquipmentSlot field_77881_a;
	private final ItemArmor.ArmorMaterial material;

	/**
	 * renderIndexIn is ignored, and no defence, toughness or combat tab is set, unlike Minecraft's
	 * armor constructor.
	 */
	public ItemArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn)
	{
		this.material = materialIn;
		this.field_77881_a = equipmentSlotIn;
		this.func_77656_e(materialIn.func_78046_a(equipmentSlotIn));
		this.func_77625_d(1);
	}

	public ItemArmor.ArmorMaterial func_82812_d()
	{
		return this.material;
	}

	public static class ArmorMaterial {

		private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};

		private final String name;
		private final String textureName;
		private final int maxDamageFactor;

		public ArmorMaterial(String name, String textureName, int maxDamageFactor)
		{
			this.name = name;
			this.textureName = textureName;
			this.maxDamageFactor = maxDamageFactor;
		}

		public String func_179242_c()
		{
			return this.textureName;
		}

		public int func_78046_a(EntityEquipmentSlot slot)
		{
			return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
