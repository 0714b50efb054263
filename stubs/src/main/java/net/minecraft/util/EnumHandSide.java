// Stand-in for the host class net.minecraft.util.EnumHandSide (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum EnumHandSide {
	LEFT, RIGHT
}
