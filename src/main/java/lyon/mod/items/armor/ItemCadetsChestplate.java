/*
 * Builds a fresh 0.51F biped model for the cadets chestplate whenever an ItemArmorBase stack is
 * drawn, and returns null for other stacks so the default armor model is used. Only field_78115_e
 * can show, and only in the CHEST slot. Five fields and the rotation angles are taken from
 * defaultModel before the model is returned.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemCadetsChestplate extends ItemArmorBase {

	public ItemCadetsChestplate(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			ModelBiped model = new ModelBiped(0.51f);
			model.func_178719_a(false);
			// field_78115_e is the only part re-enabled after func_178719_a(false), so this model
			// shows at most that one part.
			model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			// Because a new model is built on every call, these fields and the rotations start
			// with none of defaultModel's values and must be copied each time.
			model.field_78091_s = defaultModel.field_78091_s;
			model.field_78117_n = defaultModel.field_78117_n;
			model.field_187075_l = defaultModel.field_187075_l;
			model.field_187076_m = defaultModel.field_187076_m;
			model.field_78093_q = defaultModel.field_78093_q;
			Utils.copyRotationAngles(defaultModel, model);
			return model;
		}

		return null;
	}
}
