/*
 * Draws the colossal titan model, but skips any call whose frame time (ticks plus partialTicks)
 * has not moved past the time last recorded on the entity. Placement comes from
 * RenderUtils.translateToEntity relative to the client player, not from the x, y, z arguments, and
 * the texture is one fixed file.
 */
package lyon.mod.entity.colossal_titan;

import lyon.mod.utils.Reference;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderColossalTitan extends RenderLiving<EntityColossalTitan> {

    public RenderColossalTitan(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelColossalTitan(), 3F);
    }

    @Override
    public void func_76986_a(EntityColossalTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
        if (e.field_70170_p.field_72995_K) {
            // A second call with the same frame time fails this test because the time is recorded
            // below; e.g. at tick 100 with partialTicks 0.5 the first call draws and stores 100.5,
            // and a later call at 100.5 is skipped.
            if (e.field_70173_aa + partialTicks > e.getLastTicksExisted() && e.func_70089_S() && e instanceof EntityColossalTitan) {
                if (field_77045_g instanceof ModelColossalTitan) {
                    EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                    ModelColossalTitan model = (ModelColossalTitan) field_77045_g;
                    EntityColossalTitan entity = e;
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179129_p();
                    RenderUtils.translateToEntity(player, entity, partialTicks);
                    // The texture is bound after positioning and before the model draw, so the
                    // model is drawn with it.
                    this.func_110776_a(this.func_110775_a(entity));
                    field_77045_g.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.267857F);
                    GlStateManager.func_179089_o();
                    GlStateManager.func_179121_F();
                }
            }
            // The time is recorded even when nothing was drawn, so the next call always compares
            // against this call's time.
            e.setLastTicksExisted(e.field_70173_aa + partialTicks);
        }
    }

    @Override
    protected ResourceLocation func_110775_a(EntityColossalTitan entity) {
        // A new ResourceLocation is built on every call, always for the same path.
        return new ResourceLocation(Reference.MODID, "textures/entity/titans/colossal_titan.png");
    }
}
