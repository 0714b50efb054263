/*
 * Draws the armored titan only on the client side, through the single ModelArmoredTitan handed to
 * the parent along with 3.0F. Before each draw it matches the model's animation id to the entity's
 * phase and passes partialTicks as the animation tick. After each client-side call it stores ticks
 * existed plus partialTicks on the entity. The next draw goes ahead only if the time has moved
 * past that stored value.
 */
package lyon.mod.entity.armored_titan;

import lyon.mod.utils.Reference;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderArmoredTitan extends RenderLiving<EntityArmoredTitan> {

    public RenderArmoredTitan(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelArmoredTitan(), 3.0F);
    }

    @Override
    public void func_76986_a(EntityArmoredTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
        if(e.field_70170_p.field_72995_K) {
            // The time must be strictly greater than the stored one: with 100.5 stored, a call at
            // 100.5 draws nothing, while a call at 100.7 draws.
            if(e.field_70173_aa + partialTicks > e.getLastTicksExisted() && e.func_70089_S() && (e instanceof EntityArmoredTitan && field_77045_g instanceof ModelArmoredTitan)) {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                ModelArmoredTitan model = (ModelArmoredTitan) field_77045_g;
                EntityArmoredTitan entity = e;
                // push
                GlStateManager.func_179094_E();
                // begin
                GlStateManager.func_179129_p();
                // translate to the entity
                RenderUtils.translateToEntity(player, entity, partialTicks);
                // bind texture
                func_110776_a(func_110775_a(entity));
                // update current animation (if needed)
                if(entity.getPhase() != model.getAnimationID()) {
                    // Only set on a change, since setAnimationID also resets the tick.
                    model.setAnimationID(entity.getPhase());
                }
                // update animation tick
                model.setAnimationTick(partialTicks);
                // render
                field_77045_g.func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.06696F);
                // end
                GlStateManager.func_179089_o();
                // pop
                GlStateManager.func_179121_F();
            }
            // Stored whether or not the draw went ahead.
            e.setLastTicksExisted(e.field_70173_aa + partialTicks);
        }
    }

    @Override
    protected ResourceLocation func_110775_a(EntityArmoredTitan entity) {
        // A new ResourceLocation is built on every call.
        return new ResourceLocation(Reference.MODID, "textures/entity/titans/armored_titan.png");
    }
}
