/*
 * Draws extra equipment models over a player after the normal player render: a belt model and an
 * ODMGearModel, each shown when its special-equipment slot holds the matching item. render reads
 * the player's ISpecialEquipment capability. Each draw copies the pose and model properties from
 * the player's model, binds its own texture and draws six parts. All of this happens inside one
 * GlStateManager push and pop, so any sneak offset ends when render returns.
 */
package lyon.mod.utils.render;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.odm_gear.model.ODMGearModel;
import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderSpecialEquipmentHandler {
    
    /**
     * Built once and shared by every player; its pose is overwritten from the player's model
     * before each draw.
     */
    private static final ModelBiped beltModel = new ModelBiped(0.41f);
    private static final ModelBiped odmGearModel = new ODMGearModel();

    private static final ResourceLocation beltTexture = new ResourceLocation(Reference.MODID, "textures/models/armor/belt.png");
    private static final ResourceLocation odmGearTexture = new ResourceLocation(Reference.MODID, "textures/models/odm_gear/odm_gear.png");
    
    @SideOnly(Side.CLIENT)
    public static void applyValues(RenderPlayerEvent.Post event){ }
    
    @SideOnly(Side.CLIENT)
    public static void render(RenderPlayerEvent.Post event){
        if (event.getEntity() instanceof EntityPlayer) {
            GlStateManager.func_179094_E();
            EntityPlayer player = (EntityPlayer) event.getEntity();
            // Without the capability nothing is drawn, but the matrix push and pop still pair up.
            // For each slot, the func_77973_b of the stored stack is compared with equals to the
            // item constant, so any other item in that slot draws nothing.
            if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
                ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
                // The two checks are independent, so a player with both items gets the belt drawn
                // first and then the gear.
                if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b().equals(ItemInit.BELT)) {
                    renderBelt(event.getRenderer().func_177087_b(), player);
                } 
                if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
                    renderODMGear(event.getRenderer().func_177087_b(), player);
                }
            }
            GlStateManager.func_179121_F();
        }
    }

    @SideOnly(Side.CLIENT)
    private static void renderBelt(ModelBiped playerModel, EntityPlayer player){
        // Copying the rotation angles and calling func_178686_a with the player's model makes the
        // shared model follow this player's current pose.
        Utils.copyRotationAngles(playerModel, beltModel);
        beltModel.func_178686_a(playerModel);
        
        Minecraft.func_71410_x().field_71446_o.func_110577_a(beltTexture);
        // While sneaking, the model shifts slightly up to line up with the lowered player body.
        // Its own push and pop keep the shift from adding to the gear's.
        GlStateManager.func_179094_E();
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0F, -0.0133F, 0.0F);
        }
        renderModelBiped(beltModel, 0.0625F);
        GlStateManager.func_179121_F();
    }

    @SideOnly(Side.CLIENT)
    private static void renderODMGear(ModelBiped playerModel, EntityPlayer player){
        Utils.copyRotationAngles(playerModel, odmGearModel);
        odmGearModel.func_178686_a(playerModel);
        
        // Passes the player to setPartVisibilities so the gear model can choose visible parts for
        // each player; the instanceof cast is needed because the field is typed as ModelBiped.
        if (odmGearModel instanceof ODMGearModel) {
            ((ODMGearModel) odmGearModel).setPartVisibilities(player);
        }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(odmGearTexture);
        // Unlike the belt, this shift has no push and pop of its own, so it stays in effect until
        // the pop at the end of render.
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0F, -0.0133F, 0.0F);
        }
        renderModelBiped(odmGearModel, 0.0625F);
    }
    
    @SideOnly(Side.CLIENT)
    private static void renderModelBiped(ModelBiped model, float scale){
        model.field_78115_e.func_78785_a(scale);
        model.field_78116_c.func_78785_a(scale);
        model.field_178724_i.func_78785_a(scale);
        model.field_178722_k.func_78785_a(scale);
        model.field_178723_h.func_78785_a(scale);
        model.field_178721_j.func_78785_a(scale);
    }
}
