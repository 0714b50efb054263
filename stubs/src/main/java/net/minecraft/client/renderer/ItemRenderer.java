// Stand-in for the host class net.minecraft.client.renderer.ItemRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
	private ItemStack field_187467_d = ItemStack.field_190927_a;
	private ItemStack field_187468_e = ItemStack.field_190927_a;
	private float field_187469_f;
	private float field_187470_g;
	private float field_187471_h;
	private float field_187472_i;

	public ItemRenderer(Minecraft mcIn) {
	}

	public void func_78441_a() {
	}

	/**
	 * Draws nothing here, unlike Minecraft, which draws the held stack.
	 */
	public void func_187462_a(EntityLivingBase entitylivingbaseIn, ItemStack heldStack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
	}
}
