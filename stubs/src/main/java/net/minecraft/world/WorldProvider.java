// Stand-in for the host class net.minecraft.world.WorldProvider (Minecraft/Forge is not available here).
package net.minecraft.world;

public class WorldProvider {

	private int dimension;

	public int getDimension()
	{
		return dimension;
	}

	public void setDimension(int dimension)
	{
		this.dimension = dimension;
	}
}
