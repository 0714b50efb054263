/*
 * Draws an EntityCannon with a ModelCannon: inside a pushed matrix it moves to the entity relative
 * to the local player, binds the cannon texture, copies the entity's interpolated yaw and pitch
 * onto the model's turning parts, renders the model and pops the matrix. applyRotations has to run
 * before the model is rendered, since the model reads its angles only at render time.
 */
package lyon.mod.entity.cannon;

import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.RenderUtils;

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
		// Draws only when the entity's world is client side and the entity is alive.
		if (entity.field_70170_p.field_72995_K && entity.func_70089_S()) {
			if (entity instanceof EntityCannon) {
				EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
				
				// The push here and the pop below keep the translation and the model's flip from
				// leaking into later rendering.
				GlStateManager.func_179094_E();
				RenderUtils.translateToEntity(player, entity, partialTicks);
				func_110776_a(func_110775_a(entity));
				this.applyRotations(entity, func_177087_b(), partialTicks);

				// 0.0625 is 1/16, so 16 model units make one block.
				func_177087_b().func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks,
						entity.field_70177_z, entity.field_70125_A, 0.0625F);
				
				GlStateManager.func_179121_F();
			}
		}
	}
	
	public void applyRotations(Entity entityBase, ModelBase modelBase, float partialTicks) {
		if (entityBase instanceof EntityCannon && modelBase instanceof ModelCannon) {
			EntityCannon entity = (EntityCannon)entityBase;
			ModelCannon model = (ModelCannon)modelBase;
			
			// Yaw is blended between the current and previous value by partialTicks, then turned
			// into radians for base2; pitch goes to cannon_main negated, so the model's x rotation
			// runs opposite to the entity's pitch.
			model.setRotateAngle(model.base2, 0.0F, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0.0F);
			model.setRotateAngle(model.cannon_main, (float)-Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), 0.0F, 0.0F);
		}
	}
	
	@Override
	protected ResourceLocation func_110775_a(EntityCannon cannon) {
		return new ResourceLocation(Reference.MODID, "textures/entity/cannon.png");
	}
}
