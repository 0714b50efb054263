// Stand-in for the host class net.minecraft.client.renderer.texture.TextureManager (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation resource) {
	}
}
