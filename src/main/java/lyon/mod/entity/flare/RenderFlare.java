/*
 * Draws EntityFlare instances with ModelFlare, positioned relative to the client player through
 * RenderUtils.translateToEntity rather than by the x, y, z arguments. Before each draw, the
 * model's flare part is turned to the flare's pitch and yaw, blended between the previous and
 * current values by partialTicks. The texture is picked from six colour files by the flare's meta.
 */
package lyon.mod.entity.flare;

import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderEntity;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderFlare extends RenderEntity {
    /**
     * One model is shared by every flare drawn here. applyRotations overwrites its angles before
     * each draw, so that call must stay ahead of func_78088_a.
     */
    private ModelBase model = new ModelFlare();
    /**
     * Indexed by meta minus 1, so meta 1 to 6 select these entries in order; meta must stay within
     * that range to index the array.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation(Reference.MODID, "textures/entity/flares/entity_flare_black.png"),
            new ResourceLocation(Reference.MODID,"textures/entity/flares/entity_flare_blue.png"),
            new ResourceLocation(Reference.MODID,"textures/entity/flares/entity_flare_green.png"),
            new ResourceLocation(Reference.MODID,"textures/entity/flares/entity_flare_purple.png"),
            new ResourceLocation(Reference.MODID,"textures/entity/flares/entity_flare_red.png"),
            new ResourceLocation(Reference.MODID,"textures/entity/flares/entity_flare_yellow.png")};
   
    public RenderFlare(RenderManager renderManagerIn) {
        super(renderManagerIn);
    } 
    
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Entities that are not EntityFlare are passed over without drawing.
        if (entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityFlare) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            GlStateManager.func_179094_E();
            RenderUtils.translateToEntity(player, entity, partialTicks);
            // A meta of 0 or below gets the black texture that func_110775_a falls back to.
            this.func_110776_a(this.func_110775_a(entity));
            applyRotations(entity, this.model, partialTicks);
            this.model.func_78088_a(entity, 0f, 0f, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.0625F);
            GlStateManager.func_179121_F();
        }
    }
    
    public void applyRotations(Entity e, ModelBase m, float partialTicks) {
        if (e instanceof EntityFlare && m instanceof ModelFlare) {
            EntityFlare entity = (EntityFlare) e;
            ModelFlare model = (ModelFlare) m;
            // Pitch goes to the first angle and yaw to the second, each blended through
            // Utils.interpolateAngle with its previous value and converted to radians; the third
            // angle stays 0.
            model.setRotateAngle(model.flare, (float) Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0F);
        }
    }
    
    protected ResourceLocation func_110775_a (Entity entity)
    {
        if (entity instanceof EntityFlare && ((EntityFlare) entity).getMeta() >= 1) {
            // E.g. meta 3 gives index 2, the green file; meta 1 gives black, the same file as the
            // fallback.
            return TEXTURES[((EntityFlare) entity).getMeta() - 1];
        }
        return TEXTURES[0];
    }
    
}
