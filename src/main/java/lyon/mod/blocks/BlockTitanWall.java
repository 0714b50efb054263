/*
 * Block built via BlockBase from a name and material, then calling func_149722_s and
 * func_149752_b(2000f).
 */
package lyon.mod.blocks;

import lyon.mod.blocks.base_blocks.BlockBase;

import net.minecraft.block.material.Material;

public class BlockTitanWall extends BlockBase{

	public BlockTitanWall(String name, Material material) 
	{
		super(name, material);
		this.func_149722_s();
		this.func_149752_b(2000f);
	}
}
