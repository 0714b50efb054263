/*
 * Defines the mod's tool and armor materials through Forge's EnumHelper, then creates each item
 * once as a static constant. Static fields run in declaration order, so the materials exist before
 * the handle and armor items that take them, and ITEMS exists before any item constructor runs.
 * Nothing shown here adds to ITEMS or registers the items.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.items.ItemBasementKey;
import lyon.mod.items.ItemBelt;
import lyon.mod.items.ItemBlade;
import lyon.mod.items.ItemCannon;
import lyon.mod.items.ItemGasCartridge;
import lyon.mod.items.ItemIceBurstShard;
import lyon.mod.items.ItemIceburstCanister;
import lyon.mod.items.ItemMobileCannon;
import lyon.mod.items.ItemODMGear;
import lyon.mod.items.ItemSyringe;
import lyon.mod.items.armor.ItemArmyBoots;
import lyon.mod.items.armor.ItemArmyLeggins;
import lyon.mod.items.armor.ItemCadetsChestplate;
import lyon.mod.items.armor.ItemGarrisonChestplate;
import lyon.mod.items.armor.ItemMilitaryPoliceChestplate;
import lyon.mod.items.armor.ItemScoutChestplate;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.items.base_items.ItemMetaBase;
import lyon.mod.items.tools.ToolFlareGun;
import lyon.mod.items.tools.ToolHandle;
import lyon.mod.items.tools.ToolRifle;
import lyon.mod.utils.Reference;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class ItemInit {

	/**
	 * The arguments are name, harvest level, durability, mining efficiency, attack damage and
	 * enchantability, which gives harvest level 4, 1580 uses, efficiency 8.0, 5.0 damage and no
	 * enchantability.
	 */
	public static final Item.ToolMaterial MATERIAL_ULTRAHARDSTEEL = EnumHelper.addToolMaterial("ULTRAHARDSTEEL", 4, 1580, 8.0F, 5.0F, 0);
	
	
	/**
	 * The arguments are name, texture name, durability factor, per-slot protection,
	 * enchantability, equip sound and toughness. The texture name is the mod id and the material
	 * name joined by a colon. The protection array is indexed feet, legs, chest, head, so boots
	 * get 1, leggings 4, chestplates 5 and helmets 2. Enchantability and toughness are both 0.
	 */
	public static final ItemArmor.ArmorMaterial MATERIAL_ARMY_LEGGINS = EnumHelper.addArmorMaterial("army_leggins", Reference.MODID + ":" + "army_leggins", 15, new int[]{1, 4, 5, 2}, 0, SoundEvents.field_187728_s, 0);
	/**
	 * The four materials from here down repeat these stats exactly and differ only in name and
	 * texture name, so armor built from them differs only in how it looks.
	 */
	public static final ItemArmor.ArmorMaterial MATERIAL_SCOUTS = EnumHelper.addArmorMaterial("scouts", Reference.MODID + ":" + "scouts", 15, new int[]{1, 4, 5, 2}, 0, SoundEvents.field_187728_s, 0);
	public static final ItemArmor.ArmorMaterial MATERIAL_GARRISON = EnumHelper.addArmorMaterial("garrison", Reference.MODID + ":" + "garrison", 15, new int[]{1, 4, 5, 2}, 0, SoundEvents.field_187728_s, 0);
	public static final ItemArmor.ArmorMaterial MATERIAL_MILITARY_POLICE = EnumHelper.addArmorMaterial("military_police", Reference.MODID + ":" + "military_police", 15, new int[]{1, 4, 5, 2}, 0, SoundEvents.field_187728_s, 0);
	public static final ItemArmor.ArmorMaterial MATERIAL_CADETS = EnumHelper.addArmorMaterial("cadets", Reference.MODID + ":" + "cadets", 15, new int[]{1, 4, 5, 2}, 0, SoundEvents.field_187728_s, 0);
	
	
	/**
	 * Kept above every item constant so it is non-null while their constructors run; moving it
	 * lower would leave it null for each item declared before it.
	 */
	public static final List<Item> ITEMS = new ArrayList<Item>();
	
	// Tools and Weapons
	public static final Item FLARE_GUN = new ToolFlareGun("flare_gun");
	public static final Item HANDLE = new ToolHandle("handle", MATERIAL_ULTRAHARDSTEEL);
	/**
	 * Receives every constant of EnumMeta.SyringeTypes, as FLARE below does with FlareTypes, so a
	 * constant added to either enum reaches the item with no change here.
	 */
	public static final Item SYRINGE = new ItemSyringe("syringe", EnumMeta.SyringeTypes.values());
	public static final Item RIFLE = new ToolRifle("rifle");
	
	// Item Versions of Entities
	public static final Item ITEM_MOBILE_CANNON = new ItemMobileCannon("item_mobile_cannon");
	public static final Item ITEM_CANNON = new ItemCannon("item_cannon");
	
	// Ammo
	public static final Item GRAPESHOT = new ItemBase("grapeshot");
	/**
	 * Like GRAPESHOT above and BULLET below, this name repeats an entity name from EntityInit,
	 * which is allowed because items and entity entries live in separate Forge registries.
	 */
	public static final Item HIGH_EXPLOSIVE_SHELL = new ItemBase("high_explosive_shell");
	public static final Item BULLET = new ItemBase("bullet");
	public static final Item FLARE = new ItemMetaBase("flare", EnumMeta.FlareTypes.values());
	public static final Item GAS_CARTRIDGE = new ItemGasCartridge("gas_cartridge");
	
	// fluid stuff
	public static final Item TEST_TUBE_EMPTY = new ItemBase("test_tube_empty");
	public static final Item TEST_TUBE_FILLED = new ItemBase("test_tube_filled");
	
	
	// Parts
	public static final Item ULTRAHARD_STEEL_INGOT = new ItemBase("ultrahard_steel_ingot");
	public static final Item NEEDLE = new ItemBase("needle");
	public static final Item BLADE = new ItemBlade("blade");
	public static final Item RIFLE_BARREL = new ItemBase("rifle_barrel");
	public static final Item CANNON_BARREL = new ItemBase("cannon_barrel");
	public static final Item RIFLE_SHAFT = new ItemBase("rifle_shaft");
	public static final Item TRIGGER = new ItemBase("trigger");
	public static final Item CANNON_WHEEL = new ItemBase("cannon_wheel");
	public static final Item FAN = new ItemBase("fan");
	public static final Item BLADE_CANISTER = new ItemBase("blade_canister");
	public static final Item TURBINE = new ItemBase("turbine");
	public static final Item SPOOL = new ItemBase("spool");
	public static final Item CABLE = new ItemBase("cable");
	public static final Item BELT = new ItemBelt("belt");
	public static final Item ODM_GEAR = new ItemODMGear("odm_gear");
	public static final Item ICEBURST_SHARD = new ItemIceBurstShard("iceburst_shard");
	public static final Item MILITARY_POLICE_EMBLEM = new ItemBase("military_police_emblem");
	public static final Item GARRISON_EMBLEM = new ItemBase("garrison_emblem");
	public static final Item CADETS_EMBLEM = new ItemBase("cadets_emblem");
	public static final Item SCOUTS_EMBLEM = new ItemBase("scouts_emblem");
	public static final Item BASEMENT_KEY = new ItemBasementKey("basement_key");
	
	public static final Item ULTRAHARD_STEEL_NUGGET = new ItemBase("ultrahard_steel_nugget");
	
	public static final Item BLADE_PART = new ItemBase("blade_part");
	public static final Item ICEBURST_CANISTER = new ItemIceburstCanister("iceburst_canister");
	
	// Armor
	public static final Item ARMY_LEGGINS = new ItemArmyLeggins("army_leggins", MATERIAL_ARMY_LEGGINS, 1, EntityEquipmentSlot.LEGS);
	/**
	 * Takes its protection and texture name from MATERIAL_SCOUTS, and the FEET slot reads the
	 * first protection value, 1. The int before the slot is 1 only for the leggings above and 0
	 * for every other armor item.
	 */
	public static final Item ARMY_BOOTS = new ItemArmyBoots("army_boots", MATERIAL_SCOUTS, 0, EntityEquipmentSlot.FEET);
	public static final Item SCOUTS_CHESTPLATE = new ItemScoutChestplate("scouts_chestplate", MATERIAL_SCOUTS, 0, EntityEquipmentSlot.CHEST);
	public static final Item GARRISON_CHESTPLATE = new ItemGarrisonChestplate("garrison_chestplate", MATERIAL_GARRISON, 0, EntityEquipmentSlot.CHEST);
	public static final Item MILITARY_POLICE_CHESTPLATE = new ItemMilitaryPoliceChestplate("military_police_chestplate", MATERIAL_MILITARY_POLICE, 0, EntityEquipmentSlot.CHEST);
	public static final Item CADETS_CHESTPLATE = new ItemCadetsChestplate("cadets_chestplate", MATERIAL_CADETS, 0, EntityEquipmentSlot.CHEST);
	
	
}
