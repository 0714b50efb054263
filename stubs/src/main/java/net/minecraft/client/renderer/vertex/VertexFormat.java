// Stand-in for the host class net.minecraft.client.renderer.vertex.VertexFormat (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
