// Stand-in for the host class net.minecraft.block.material.Material (Minecraft/Forge is not available here).
package net.minecraft.block.material;

/**
 * Carries only a name, whereas Minecraft's materials also hold solidity, liquidity and map colour.
 */
public class Material {

	public static final Material field_151579_a = new Material("air");
	public static final Material field_151577_b = new Material("grass");
	public static final Material field_151576_e = new Material("rock");
	public static final Material field_151586_h = new Material("water");
	public static final Material field_151587_i = new Material("lava");
	public static final Material field_151573_f = new Material("iron");

	private final String name;

	public Material(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
