// Stand-in for the host class net.minecraft.client.renderer.GlStateManager (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

/**
 * Every method is empty and changes no OpenGL state, unlike Minecraft's, and each enum holds only
 * some of Minecraft's values.
 */
public class GlStateManager {
	public static void func_179090_x() {
	}

	public static void func_179098_w() {
	}

	public static void func_179140_f() {
	}

	public static void func_179145_e() {
	}

	public static void func_179094_E() {
	}

	public static void func_179121_F() {
	}

	public static void func_179109_b(float x, float y, float z) {
	}

	public static void func_179137_b(double x, double y, double z) {
	}

	public static void func_179114_b(float angle, float x, float y, float z) {
	}

	public static void func_179152_a(float x, float y, float z) {
	}

	public static void func_179131_c(float red, float green, float blue, float alpha) {
	}

	public static void func_179132_a(boolean flagIn) {
	}

	public static void func_179147_l() {
	}

	public static void func_179084_k() {
	}

	public static void func_179089_o() {
	}

	public static void func_179129_p() {
	}

	public static void func_187407_a(GlStateManager.CullFace mode) {
	}

	public static void func_187428_a(GlStateManager.SourceFactor srcFactor, GlStateManager.DestFactor dstFactor, GlStateManager.SourceFactor srcFactorAlpha, GlStateManager.DestFactor dstFactorAlpha) {
	}

	public static void func_187408_a(GlStateManager.Profile profile) {
	}

	public static void func_187440_b(GlStateManager.Profile profile) {
	}

	public static enum CullFace {
		FRONT,
		BACK;
	}

	public static enum SourceFactor {
		ONE,
		SRC_ALPHA;
	}

	public static enum DestFactor {
		ONE,
		ONE_MINUS_SRC_ALPHA,
		ZERO;
	}

	public static enum Profile {
		TRANSPARENT_MODEL;
	}
}
