// Stand-in for the host class net.minecraft.world.chunk.IChunkProvider (Minecraft/Forge is not available here).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
