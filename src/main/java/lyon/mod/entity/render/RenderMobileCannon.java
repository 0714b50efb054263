/*
 * Renders EntityMobileCannon with its ModelMobileCannon, setting four part angles from the entity
 * before drawing. On the field_72995_K side and for an entity whose func_70089_S() is true, it
 * calls translateToEntity with the local player, binds the texture, applies rotations and draws.
 * These steps sit between func_179094_E and func_179121_F.
 */
package lyon.mod.entity.render;

import lyon.mod.entity.EntityMobileCannon;
import lyon.mod.entity.model.ModelMobileCannon;
import lyon.mod.util.Reference;
import lyon.mod.util.RenderUtils;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderMobileCannon extends RenderLiving<EntityMobileCannon> {

	public RenderMobileCannon(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelMobileCannon(), 0F);
	}
	
	@Override
	public void func_76986_a(EntityMobileCannon entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityMobileCannon){
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            GlStateManager.func_179094_E();
            RenderUtils.translateToEntity(player, entity, partialTicks);
            func_110776_a(func_110775_a(entity));
            applyRotations(entity, this.func_177087_b(), partialTicks);
            // Passes field_70759_as to the model where the other renderers here pass
            // field_70177_z.
            this.field_77045_g.func_78088_a(entity, 0.0F, 0.0F, (float)entity.field_70173_aa+partialTicks, entity.field_70759_as, entity.field_70125_A, 0.0625F);
            GlStateManager.func_179121_F();
        }
    }
	
	/**
	 * Changes nothing unless the types are EntityMobileCannon and ModelMobileCannon.
	 */
	public void applyRotations(Entity e, ModelBase m, float partialTicks){
        if(e instanceof EntityMobileCannon && m instanceof ModelMobileCannon){
            EntityMobileCannon entity = (EntityMobileCannon)e;
            ModelMobileCannon model = (ModelMobileCannon)m;
            // root turns about its second axis from field_70177_z, and cannon turns about its
            // first axis from field_70125_A. Each value is interpolated in degrees against its
            // previous value and converted to radians.
            model.setRotateAngle(model.root, 0F, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0F);
            model.setRotateAngle(model.cannon, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), 0F, 0F);
            // Each tire turns about its first axis from its own current and previous angle, so the
            // two tires can show different rotations. For example, 90 degrees becomes about 1.571
            // radians.
            model.setRotateAngle(model.tire_left, (float)Math.toRadians(Utils.interpolateAngle(entity.tire_left_angle, entity.prev_tire_left_angle, partialTicks)), 0F, 0F);
            model.setRotateAngle(model.tire_right, (float)Math.toRadians(Utils.interpolateAngle(entity.tire_right_angle, entity.prev_tire_right_angle, partialTicks)), 0F, 0F);
        }
	}

	@Override
	protected ResourceLocation func_110775_a(EntityMobileCannon entity) {
		return new ResourceLocation(Reference.MODID, "textures/entity/mobile_cannon.png");
	}

}
