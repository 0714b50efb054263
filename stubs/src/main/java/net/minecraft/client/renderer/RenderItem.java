// Stand-in for the host class net.minecraft.client.renderer.RenderItem (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
	public boolean func_175050_a(ItemStack stack) {
		return false;
	}

	public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
	}

	public void func_184392_a(ItemStack stack, EntityLivingBase entitylivingbaseIn, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
	}
}
