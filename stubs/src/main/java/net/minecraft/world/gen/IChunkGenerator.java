// Stand-in for the host class net.minecraft.world.gen.IChunkGenerator (Minecraft/Forge is not available here).
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
