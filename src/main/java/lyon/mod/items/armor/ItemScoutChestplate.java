/*
 * Gives the scout chestplate its own 0.51F biped model, built once and kept, on every call for an
 * ItemArmorBase stack, and returns null for other stacks so the default armor is kept. After
 * func_178719_a(false), only field_78115_e shows, and only in the CHEST slot. The remaining state
 * is copied from defaultModel.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemScoutChestplate extends ItemArmorBase {

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemScoutChestplate(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		// Any stack that is the shared ItemStack.field_190927_a object, or whose item is not an
		// ItemArmorBase, skips straight to the null return.
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.51f);
			}
			ModelBiped model = this.armorModel;
			model.func_178719_a(false);
			model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			model.field_78091_s = defaultModel.field_78091_s;
			model.field_78117_n = defaultModel.field_78117_n;
			model.field_187075_l = defaultModel.field_187075_l;
			model.field_187076_m = defaultModel.field_187076_m;
			model.field_78093_q = defaultModel.field_78093_q;
			// Utils.copyRotationAngles takes defaultModel as source and the new model as target,
			// which is the same argument order every armor class uses.
			Utils.copyRotationAngles(defaultModel, model);
			return model;
		}
		return null;
	}
}
