// Stand-in for the host class net.minecraftforge.fml.relauncher.Side (Minecraft/Forge is not available here).
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

}
