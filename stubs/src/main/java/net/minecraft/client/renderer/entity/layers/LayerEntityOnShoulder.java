// Stand-in for the host class net.minecraft.client.renderer.entity.layers.LayerEntityOnShoulder (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;

public class LayerEntityOnShoulder implements LayerRenderer<EntityPlayer> {
	public LayerEntityOnShoulder(RenderManager renderManagerIn) {
	}

	/**
	 * Draws nothing; Minecraft's layer renders parrots on the shoulders.
	 */
	@Override
	public void func_177141_a(EntityPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}
}
