/*
 * Returns a 0.51F biped model, built once and kept, for the garrison chestplate when the stack
 * holds an ItemArmorBase, and null otherwise so the renderer keeps its default armor. Visibility is
 * limited to field_78115_e in the CHEST slot. The remaining state is copied from defaultModel
 * through direct field assignments and Utils.copyRotationAngles.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemGarrisonChestplate extends ItemArmorBase {

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemGarrisonChestplate(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn,
			EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		// A stack that is the shared ItemStack.field_190927_a object, or holds an item other than
		// an ItemArmorBase, falls through to null below.
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.51f);
			}
			ModelBiped model = this.armorModel;
			model.func_178719_a(false);
			model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			// These values are read from defaultModel on each call, so the returned model tracks
			// whatever defaultModel holds at that moment.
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
