// Stand-in for the host class net.minecraft.util.EnumBlockRenderType (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum EnumBlockRenderType {
	INVISIBLE, MODEL
}
