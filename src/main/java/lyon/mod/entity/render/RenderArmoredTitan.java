/*
 * Renders EntityArmoredTitan on the side where field_72995_K is true, and draws it at most once
 * for each new value of tick count plus partialTicks. Before drawing, it syncs the model's
 * animation ID to the entity's phase and passes partialTicks to the model as its animation tick.
 */
package lyon.mod.entity.render;

import lyon.mod.entity.EntityArmoredTitan;
import lyon.mod.entity.model.ModelArmoredTitan;
import lyon.mod.util.Reference;
import lyon.mod.util.RenderUtils;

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
        if (e.field_70170_p.field_72995_K) {
	        // A draw needs field_70173_aa + partialTicks to be strictly greater than the stored
	        // value. With field_70173_aa 100 and partialTicks 0.5, a repeat call at 100.5 is
	        // skipped, while a later 100.7 draws.
	        if(e.field_70173_aa + partialTicks> e.getLastTicksExisted() && e.func_70089_S() && e instanceof EntityArmoredTitan && field_77045_g instanceof ModelArmoredTitan){
	            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
	            ModelArmoredTitan model = (ModelArmoredTitan)field_77045_g;
	            EntityArmoredTitan entity = e;
	            GlStateManager.func_179094_E();
	            RenderUtils.translateToEntity(player, entity, partialTicks);
	            func_110776_a(func_110775_a(entity));
	            // The animation ID is reassigned only when the phase differs, so an unchanged
	            // phase leaves the model's current animation alone.
	            if(entity.getPhase()!=model.getAnimationID()){
	                model.setAnimationID(entity.getPhase());
	            }
	            model.setAnimationTick(partialTicks);
	            this.field_77045_g.func_78088_a(entity, 0.0F, 0.0F, (float)entity.field_70173_aa+partialTicks, entity.field_70177_z, entity.field_70125_A, 0.06696F);
	            GlStateManager.func_179121_F();
	        }
	        // This is stored even when the draw was skipped, so the next call compares against it.
	        e.setLastTicksExisted(e.field_70173_aa + partialTicks);
        }
    }

	@Override
	protected ResourceLocation func_110775_a(EntityArmoredTitan entity) {
		return new ResourceLocation(Reference.MODID, "textures/entity/titans/armored_titan.png");
	}
	
}
