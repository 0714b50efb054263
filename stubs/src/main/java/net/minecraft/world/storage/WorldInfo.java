// Stand-in for the host class net.minecraft.world.storage.WorldInfo (Minecraft/Forge is not available here).
package net.minecraft.world.storage;

public class WorldInfo {

	private String generatorOptions = "";

	public String func_82571_y()
	{
		return generatorOptions;
	}
}
