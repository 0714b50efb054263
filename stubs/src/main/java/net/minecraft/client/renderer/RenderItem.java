// Stand-in for the host class net.minecraft.client.renderer.RenderItem (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
	/** Every stack drawn in an entity's hand, in order, remembered for a look at what was drawn. */
	public final List<ItemStack> drawn = new ArrayList<ItemStack>();

	public boolean func_175050_a(ItemStack stack) {
		return false;
	}

	public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
	}

	public void func_184392_a(ItemStack stack, EntityLivingBase entitylivingbaseIn, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
		this.drawn.add(stack);
	}
}
