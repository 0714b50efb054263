// Stand-in for the host class net.minecraft.client.renderer.entity.layers.LayerDeadmau5Head (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;

public class LayerDeadmau5Head implements LayerRenderer<AbstractClientPlayer> {
	public LayerDeadmau5Head(RenderPlayer playerRendererIn) {
	}

	/**
	 * Draws nothing; Minecraft's layer renders ears on one player's head.
	 */
	@Override
	public void func_177141_a(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	@Override
	public boolean func_177142_b() {
		return true;
	}
}
