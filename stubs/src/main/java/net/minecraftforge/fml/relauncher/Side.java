// Stand-in for the host class net.minecraftforge.fml.relauncher.Side (Minecraft/Forge is not available here).
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isClient()
	{
		return this == CLIENT;
	}

	public boolean isServer()
	{
		return this == SERVER;
	}
}
