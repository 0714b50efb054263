// Stand-in for the host class net.minecraft.client.renderer.BufferBuilder (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
	/** Vertices ended so far, counted for a look at what was drawn. */
	public int vertices;
	/** Vertex positions given so far (x, y, z), kept for a look at where was drawn. */
	public final List<double[]> positions = new ArrayList<double[]>();

	public void func_181668_a(int glMode, VertexFormat format) {
	}

	public BufferBuilder func_181662_b(double x, double y, double z) {
		positions.add(new double[] {x, y, z});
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
