// Stand-in for the host class net.minecraft.client.renderer.RenderHelper (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74520_c() {
	}

	public static void func_74518_a() {
	}
}
