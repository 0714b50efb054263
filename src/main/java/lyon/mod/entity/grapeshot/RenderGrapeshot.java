/*
 * Draws a grapeshot pellet on the client with ModelGrapeshot and the grapeshot texture. Each frame
 * it binds the texture, then turns the model's shell part to the pellet's blended pitch and yaw.
 * It draws the model inside a pushed matrix, so none of its transforms leak into later rendering.
 */
package lyon.mod.entity.grapeshot;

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

@SuppressWarnings("deprecation")
public class RenderGrapeshot extends RenderEntity {
	/**
	 * One model instance is shared by every pellet this renderer draws, so its rotation is reset
	 * on each call before drawing.
	 */
	private ModelBase mainmodel = new ModelGrapeshot();

	public RenderGrapeshot(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	@SideOnly(Side.CLIENT)
    @SubscribeEvent
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Only live pellets in a client world are drawn; any other entity passed here is ignored.
		if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityGrapeshot) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

			GlStateManager.func_179094_E();
			// The x, y, z given by the caller are not used; the position comes from
			// RenderUtils.translateToEntity with the local player and the partial tick.
			RenderUtils.translateToEntity(player, entity, partialTicks);
			this.func_110776_a(this.func_110775_a(entity));
			applyRotations(entity, mainmodel, partialTicks);
			// The last argument 0.0625 is one sixteenth, the usual model scale of one pixel per
			// sixteenth of a block.
			mainmodel.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A ,0.0625F);
			GlStateManager.func_179121_F();
		}
	}

	public void applyRotations(Entity e, ModelBase m, float partialTicks) {
		if(e instanceof EntityGrapeshot && m instanceof ModelGrapeshot) {
			EntityGrapeshot entity = (EntityGrapeshot)e;
			ModelGrapeshot model = (ModelGrapeshot)m;

			// Pitch turns the shell about X and yaw about Y, each given to Utils.interpolateAngle
			// with its previous value and partialTicks, then turned into radians.
			model.setRotateAngle(model.shell, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0F);
		}
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// Points to textures/entity/grapeshot.png in the aom domain.
		return new ResourceLocation(Reference.MODID, "textures/entity/grapeshot.png");
	}
}
