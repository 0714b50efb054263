// Stand-in for the host class net.minecraft.client.renderer.texture.TextureManager (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	/** The texture bound last, remembered for a look at what was drawn. */
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation resource) {
		this.bound = resource;
	}
}
