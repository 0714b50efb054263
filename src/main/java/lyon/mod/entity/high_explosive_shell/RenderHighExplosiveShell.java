/*
 * Draws a high-explosive shell on the client with ModelHighExplosiveShell and its own texture.
 * Each frame binds the texture, then turns the model's shell part to the blended pitch and yaw. It
 * draws inside a pushed matrix that is popped at the end, so other rendering is not affected.
 */
package lyon.mod.entity.high_explosive_shell;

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
public class RenderHighExplosiveShell extends RenderEntity {
	/**
	 * A single model instance serves every shell, so its rotation is set afresh on each call
	 * before drawing.
	 */
	private ModelBase mainmodel = new ModelHighExplosiveShell();

	public RenderHighExplosiveShell(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	@SideOnly(Side.CLIENT)
    @SubscribeEvent
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Draws only live shells in a client world; entities of any other type are skipped.
		if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityHighExplosiveShell) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

			GlStateManager.func_179094_E();
			// The caller's x, y, z are not used; placement comes from
			// RenderUtils.translateToEntity with the local player and partialTicks.
			RenderUtils.translateToEntity(player, entity, partialTicks);
			this.func_110776_a(this.func_110775_a(entity));
			applyRotations(entity, mainmodel, partialTicks);
			// The model is drawn at scale 0.0625, one sixteenth, so one model pixel is a sixteenth
			// of a block.
			mainmodel.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A ,0.0625F);
			GlStateManager.func_179121_F();
		}
	}

	public void applyRotations(Entity e, ModelBase m, float partialTicks) {
		if(e instanceof EntityHighExplosiveShell && m instanceof ModelHighExplosiveShell ) {
			EntityHighExplosiveShell entity = (EntityHighExplosiveShell)e;
			ModelHighExplosiveShell model = (ModelHighExplosiveShell)m;

			// The shell turns about X by pitch and about Y by yaw, each passed with its previous
			// value and partialTicks to Utils.interpolateAngle, then turned into radians.
			model.setRotateAngle(model.shell, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0F);
		}
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// Points to textures/entity/high_explosive_shell.png in the aom domain.
		return new ResourceLocation(Reference.MODID, "textures/entity/high_explosive_shell.png");
	}
}
