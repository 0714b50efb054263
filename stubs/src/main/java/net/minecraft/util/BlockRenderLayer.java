// Stand-in for the host class net.minecraft.util.BlockRenderLayer (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum BlockRenderLayer {
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
