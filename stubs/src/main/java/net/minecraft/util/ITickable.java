// Stand-in for the host class net.minecraft.util.ITickable (Minecraft/Forge is not available here).
package net.minecraft.util;

public interface ITickable {

	void func_73660_a();
}
