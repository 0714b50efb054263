/*
 * Gives a biped armor model for boots, built once and kept, each time an ItemArmorBase stack is
 * drawn, and returns null for any other stack so the renderer falls back to its default. Only
 * field_178721_j and field_178722_k can show, and only when the slot is FEET. Pose-related fields
 * are copied from defaultModel on each call so the model matches it.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemArmyBoots extends ItemArmorBase {

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemArmyBoots(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
		// The comparison with ItemStack.field_190927_a is by reference, so only that exact shared
		// object is rejected here.
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			// At 0.42F this model sits between the leggings' 0.4F and the chestplates' 0.51F.
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.42F);
			}
			ModelBiped model = this.armorModel;
			// func_178719_a(false) runs before the two flags below are set, so those assignments
			// decide what shows on field_178721_j and field_178722_k.
			model.func_178719_a(false);
			model.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.FEET;
			model.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.FEET;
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
