// Stand-in for the host class net.minecraft.client.renderer.entity.layers.LayerCustomHead (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;

public class LayerCustomHead implements LayerRenderer<EntityLivingBase> {
	public LayerCustomHead(ModelRenderer modelRendererIn) {
	}

	/**
	 * Draws nothing; Minecraft's layer renders a head-slot skull or block.
	 */
	@Override
	public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}
}
