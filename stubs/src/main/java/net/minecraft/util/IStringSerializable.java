// Stand-in for the host class net.minecraft.util.IStringSerializable (Minecraft/Forge is not available here).
package net.minecraft.util;

public interface IStringSerializable {

	String func_176610_l();
}
