// Stand-in for the host class net.minecraft.util.EnumHand (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
