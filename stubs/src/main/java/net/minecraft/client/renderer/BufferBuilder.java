// Stand-in for the host class net.minecraft.client.renderer.BufferBuilder (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
	/** Vertices ended so far, counted for a look at what was drawn. */
	public int vertices;

	public void func_181668_a(int glMode, VertexFormat format) {
	}

	public BufferBuilder func_181662_b(double x, double y, double z) {
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v) {
		return this;
	}

	public BufferBuilder func_187314_a(int skyLight, int blockLight) {
		return this;
	}

	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
		return this;
	}

	public void func_181675_d() {
		vertices++;
	}
}
