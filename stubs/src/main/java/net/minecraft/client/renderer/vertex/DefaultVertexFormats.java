// Stand-in for the host class net.minecraft.client.renderer.vertex.DefaultVertexFormats (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	public static final VertexFormat field_181706_f = new VertexFormat();
	public static final VertexFormat field_181711_k = new VertexFormat();
}
