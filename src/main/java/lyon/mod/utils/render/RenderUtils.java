package lyon.mod.utils.render;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Places things relative to the local player and sets up the player model's space for the drawing
 * done after a player has been rendered. All GL state goes through GlStateManager.
 */
@SideOnly(Side.CLIENT)
public class RenderUtils {
	/**
	 * The player renderer draws players at 15/16 of their model size. RenderPlayerHandler's sneak
	 * offset of 0.2133 is 0.2 / 0.9375 for the same reason.
	 */
	private static final float PLAYER_SCALE = 0.9375F;

	/**
	 * The client, remembered by init; its player is the viewer for preRender.
	 */
	private static Minecraft mc;

	/**
	 * Called once by ClientProxy.registerHandlers, before anything is rendered.
	 */
	public static void init() {
		mc = Minecraft.func_71410_x();
	}

	/**
	 * Translates from the viewer's position to the entity's position, both blended between their
	 * previous and current values by partialTicks.
	 */
	public static void translateToEntity(EntityPlayer viewer, Entity entity, float partialTicks) {
		double x = interpolate(entity.field_70165_t, entity.field_70169_q, partialTicks) - interpolate(viewer.field_70165_t, viewer.field_70169_q, partialTicks);
		double y = interpolate(entity.field_70163_u, entity.field_70167_r, partialTicks) - interpolate(viewer.field_70163_u, viewer.field_70167_r, partialTicks);
		double z = interpolate(entity.field_70161_v, entity.field_70166_s, partialTicks) - interpolate(viewer.field_70161_v, viewer.field_70166_s, partialTicks);
		GlStateManager.func_179137_b(x, y, z);
	}

	/**
	 * Translates from the viewer's blended position to the bottom centre of the tile entity's block.
	 */
	public static void translateToEntity(EntityPlayer viewer, TileEntity tileEntity, float partialTicks) {
		double x = tileEntity.func_174877_v().func_177958_n() + 0.5D - interpolate(viewer.field_70165_t, viewer.field_70169_q, partialTicks);
		double y = tileEntity.func_174877_v().func_177956_o() - interpolate(viewer.field_70163_u, viewer.field_70167_r, partialTicks);
		double z = tileEntity.func_174877_v().func_177952_p() + 0.5D - interpolate(viewer.field_70161_v, viewer.field_70166_s, partialTicks);
		GlStateManager.func_179137_b(x, y, z);
	}

	/**
	 * Sets up the space the player's model parts are drawn in, so parts drawn after the player's
	 * render (its Post event) line up with the ones already drawn: moves to the player, turns to
	 * its body yaw, flips into model space (y down, x mirrored), scales to the player size and
	 * lifts the model so that its y 24 (the feet) sits on the player's position. The caller
	 * pushes the matrix before and pops it after postRender.
	 */
	public static void preRender(EntityPlayer player, RenderLivingBase<?> render, float partialTicks, float scale) {
		translateToEntity(mc.field_71439_g, player, partialTicks);
		// Models face -z, an entity with yaw 0 faces +z, so the model is turned by 180 - yaw.
		float bodyYaw = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		GlStateManager.func_179114_b(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
		GlStateManager.func_179152_a(PLAYER_SCALE, PLAYER_SCALE, PLAYER_SCALE);
		GlStateManager.func_179109_b(0.0F, -24.0F * scale, 0.0F);
		// The flip turns every face inside out, so culling stays off until postRender.
		GlStateManager.func_179129_p();
	}

	/**
	 * Undoes the state preRender changed beyond the matrix, which the caller pops itself.
	 */
	public static void postRender(EntityPlayer player, RenderLivingBase<?> render, float partialTicks, float scale) {
		GlStateManager.func_179089_o();
	}

	/**
	 * Binds the given texture through the renderer. Returns false, binding nothing, when there is
	 * no texture.
	 */
	public static boolean bindEntityTexture(EntityPlayer player, Render<?> render, ResourceLocation location) {
		if(location == null) {
			return false;
		}
		render.func_110776_a(location);
		return true;
	}

	private static double interpolate(double value, double prevValue, float partialTicks) {
		return prevValue + (value - prevValue) * partialTicks;
	}
}
