// Stand-in for the host class net.minecraft.world.EnumSkyBlock (Minecraft/Forge is not available here).
package net.minecraft.world;

public enum EnumSkyBlock {
	SKY(15),
	BLOCK(0);

	/** Light level of a position nobody has set. */
	final int defaultLightValue;

	EnumSkyBlock(int defaultLightValue)
	{
		this.defaultLightValue = defaultLightValue;
	}
}
