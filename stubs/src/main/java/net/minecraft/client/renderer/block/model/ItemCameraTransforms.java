// Stand-in for the host class net.minecraft.client.renderer.block.model.ItemCameraTransforms (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
	public static enum TransformType {
		THIRD_PERSON_LEFT_HAND,
		THIRD_PERSON_RIGHT_HAND;
	}
}
