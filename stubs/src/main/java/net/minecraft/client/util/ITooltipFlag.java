// Stand-in for the host class net.minecraft.client.util.ITooltipFlag (Minecraft/Forge is not available here).
package net.minecraft.client.util;

public interface ITooltipFlag {
}
