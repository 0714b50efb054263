/*
 * Client-side renderer that draws an EntityBullet with ModelBullet and the aom bullet texture.
 * Each draw is placed relative to the local player through RenderUtils.translateToEntity. The
 * model's bullet part is turned by yaw and pitch interpolated between the previous and current
 * values the entity keeps, so its rotation follows the angles EntityBullet sets during its update
 * rather than anything computed here.
 */
package lyon.mod.entity.bullet;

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
public class RenderBullet extends RenderEntity {
	/**
	 * One model instance serves every bullet this renderer draws; applyRotations rewrites its
	 * angles before each draw.
	 */
	private ModelBase model = new ModelBullet();

	public RenderBullet(final RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent @Override public void func_76986_a(final Entity entity, final double x, final double y, final double z, final float entityYaw, final float partialTicks) {
		// Draws only on the client side of the world and only for a bullet that passes
		// func_70089_S.
		if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityBullet) {
			final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			
			// The push and the pop at the end must enclose the translate and rotation, so they do
			// not leak into later renders.
			GlStateManager.func_179094_E();
			
			RenderUtils.translateToEntity(player, entity, partialTicks);
			
			this.func_110776_a(this.func_110775_a(entity));
			
			this.applyRotations(entity, this.model, partialTicks);
			
			// The age argument is field_70173_aa plus partialTicks so the animation moves smoothly
			// between ticks, and 0.0625 is the model scale.
			this.model.func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.0625F);
			
			GlStateManager.func_179121_F();
		}
	}
	
	public void applyRotations(final Entity entityIn, final ModelBase modelIn, final float partialTicks) {
		if(entityIn instanceof EntityBullet && modelIn instanceof ModelBullet) {
			final EntityBullet entity = (EntityBullet) entityIn;
			final ModelBullet model = (ModelBullet) modelIn;
			// Pitch drives the x rotation and yaw the y rotation, each interpolated by
			// partialTicks and turned into radians; z stays 0.
			model.setRotateAngle(model.bullet, (float) Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0.0F);
		}
	}

	@Override protected ResourceLocation func_110775_a(final Entity entity) {
		// A new location is built on every call.
		return new ResourceLocation(Reference.MODID, "textures/entity/bullet.png");
	}
}
