/*
 * Gives a biped armor model for leggings, built once and kept, on every call for an ItemArmorBase
 * stack, and returns null otherwise so the default armor model is used. It shows field_178721_j and
 * field_178722_k only when the slot is LEGS. It mirrors the boots class except for that slot and a
 * 0.4F size.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemArmyLeggins extends ItemArmorBase {

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemArmyLeggins(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			// At 0.4F this model is smaller than the boots' 0.42F, so the two differ only in this
			// value and in the slot they test.
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.4F);
			}
			ModelBiped model = this.armorModel;
			model.func_178719_a(false);
			// Both flags come from one comparison, so any other slot leaves both parts hidden
			// after the func_178719_a(false) call above.
			model.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
			model.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS;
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
