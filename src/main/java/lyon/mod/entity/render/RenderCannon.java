/*
 * Renders EntityCannon with its ModelCannon, turning two model parts to match the entity before
 * drawing. On the field_72995_K side and for an entity whose func_70089_S() is true, it calls
 * translateToEntity with the local player, binds the cannon texture, applies rotations and draws.
 * These steps sit between func_179094_E and func_179121_F.
 */
package lyon.mod.entity.render;

import lyon.mod.entity.EntityCannon;
import lyon.mod.entity.model.ModelCannon;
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

public class RenderCannon extends RenderLiving<EntityCannon> {

	public RenderCannon(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelCannon(), 0F);
	}
	
	@Override
	public void func_76986_a(EntityCannon entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityCannon){
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            GlStateManager.func_179094_E();
            RenderUtils.translateToEntity(player, entity, partialTicks);
            func_110776_a(func_110775_a(entity));
            applyRotations(entity, this.func_177087_b(), partialTicks);
            this.field_77045_g.func_78088_a(entity, 0.0F, 0.0F, (float)entity.field_70173_aa+partialTicks, entity.field_70177_z, entity.field_70125_A, 0.0625F);
            GlStateManager.func_179121_F();
        }
    }
	
	/**
	 * Does nothing unless the entity is an EntityCannon and the model a ModelCannon, so any other
	 * model passed in is left untouched.
	 */
	public void applyRotations(Entity e, ModelBase m, float partialTicks){
        if(e instanceof EntityCannon && m instanceof ModelCannon){
            EntityCannon entity = (EntityCannon)e;
            ModelCannon model = (ModelCannon)m;
            // base2 turns only about its second axis, from interpolated field_70177_z. cannon_main
            // turns only about its first axis, from interpolated field_70125_A.
            model.setRotateAngle(model.base2, 0F, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0F);
            // The angle is negated before use, so an interpolated 30 degrees puts cannon_main at
            // about -0.524 radians.
            model.setRotateAngle(model.cannon_main, (float)-Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), 0F, 0F);
        }
	}

	@Override
	protected ResourceLocation func_110775_a(EntityCannon entity) {
		return new ResourceLocation(Reference.MODID, "textures/entity/cannon.png");
	}

}
