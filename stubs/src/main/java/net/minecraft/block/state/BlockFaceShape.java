// Stand-in for the host class net.minecraft.block.state.BlockFaceShape (Minecraft/Forge is not available here).
package net.minecraft.block.state;

public enum BlockFaceShape {
	SOLID,
	CENTER,
	MIDDLE_POLE_THICK,
	UNDEFINED;
}
