/*
 * Gives a 0.51F biped model, built once and kept, for the cadets chestplate whenever an
 * ItemArmorBase stack is drawn, and returns null for other stacks so the default armor model is
 * used. Only field_78115_e can show, and only in the CHEST slot. Five fields and the rotation
 * angles are taken from defaultModel before the model is returned.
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

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemCadetsChestplate(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.51f);
			}
			ModelBiped model = this.armorModel;
			model.func_178719_a(false);
			// field_78115_e is the only part re-enabled after func_178719_a(false), so this model
			// shows at most that one part.
			model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			// The kept model does not follow defaultModel by itself, so these fields and the
			// rotations must be copied each time.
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
