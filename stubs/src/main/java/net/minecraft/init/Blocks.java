// Stand-in for the host class net.minecraft.init.Blocks (Minecraft/Forge is not available here).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

public class Blocks {

	public static final Block field_150350_a = block("air", new BlockAir());
	public static final Block field_150349_c = block("grass", Material.field_151577_b);
	public static final Block field_150358_i = block("flowing_water", Material.field_151586_h);
	public static final Block field_150355_j = block("water", Material.field_151586_h);
	public static final Block field_150356_k = block("flowing_lava", Material.field_151587_i);
	public static final Block field_150353_l = block("lava", Material.field_151587_i);
	public static final Block field_150339_S = block("iron_block", Material.field_151573_f);
	public static final Block field_150343_Z = block("obsidian", Material.field_151576_e);

	/**
	 * Each block is built here and never registered, whereas the host looks every block up in the
	 * block registry.
	 */
	private static Block block(String name, Material material)
	{
		return block(name, new Block(material));
	}

	private static Block block(String name, Block block)
	{
		block.setRegistryName("minecraft", name);
		return block;
	}
}
