// Stand-in for the host class net.minecraft.util.EnumActionResult (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS, PASS, FAIL
}
