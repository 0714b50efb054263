/*
 * Gives a 0.51F biped model, built once and kept, for the military police chestplate whenever an
 * ItemArmorBase stack is drawn, and returns null for anything else so the default model is used.
 * After func_178719_a(false), only field_78115_e is turned back on, and only in the CHEST slot.
 * Pose fields and rotations come from defaultModel.
 */
package lyon.mod.items.armor;

import lyon.mod.items.base_items.ItemArmorBase;
import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemMilitaryPoliceChestplate extends ItemArmorBase {

	/**
	 * Built on the first draw and kept, so every frame reuses the same model.
	 */
	private ModelBiped armorModel;

	public ItemMilitaryPoliceChestplate(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn,
			EntityEquipmentSlot equipmentSlotIn) {
		super(name, materialIn, renderIndexIn, equipmentSlotIn);
	}

	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel){
		if (itemStack != ItemStack.field_190927_a && itemStack.func_77973_b() instanceof ItemArmorBase) {
			// The 0.51F size matches the other chestplates and is larger than the boots' 0.42F and
			// the leggings' 0.4F.
			if (this.armorModel == null) {
				this.armorModel = new ModelBiped(0.51f);
			}
			ModelBiped model = this.armorModel;
			model.func_178719_a(false);
			model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			// The fields must be copied before returning because the model is this item's own and
			// not the defaultModel passed in.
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
