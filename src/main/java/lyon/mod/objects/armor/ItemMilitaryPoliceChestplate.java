/*
 * Hands getArmorModel a ModelBiped for this chestplate, made once per item instance with 0.51F and
 * then reused. Each call resets it, sets field_78806_j on field_78115_e only when the slot is
 * CHEST, and copies flags and rotation from defaultModel.
 */
package lyon.mod.objects.armor;

import lyon.mod.objects.items.ItemArmorBase;
import lyon.mod.util.Utils;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemMilitaryPoliceChestplate extends ItemArmorBase {

    private ModelBiped armorModel; // built on the first draw and kept for every frame

    public ItemMilitaryPoliceChestplate(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot) {
        super(name, material, renderIndex, equipmentSlot);
    }

    @Override
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        // Gives null when the stack equals ItemStack.field_190927_a or holds something other than
        // an ItemArmorBase.
        if(!itemStack.equals(ItemStack.field_190927_a) && itemStack.func_77973_b() instanceof ItemArmorBase) {
            if(this.armorModel == null) {
                this.armorModel = new ModelBiped(0.51F);
            }
            ModelBiped model = this.armorModel;
            // Because the same model object is returned to every caller, it is reset here each
            // time so no earlier call's flags remain.
            model.func_178719_a(false);
            model.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
            // Done after the reset so defaultModel's flags and rotation replace any values left
            // from before.
            model.field_78091_s = defaultModel.field_78091_s;
            model.field_78093_q = defaultModel.field_78093_q;
            model.field_78117_n = defaultModel.field_78117_n;
            model.field_187076_m = defaultModel.field_187076_m;
            model.field_187075_l = defaultModel.field_187075_l;
            Utils.copyRotationAngles(defaultModel, model);

            return model;
        }
        return null;
    }
}
