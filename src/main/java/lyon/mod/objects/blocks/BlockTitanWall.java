/*
 * Plain block configured entirely in its constructor, adding no behaviour beyond BlockBase.
 */
package lyon.mod.objects.blocks;

import net.minecraft.block.material.Material;

public class BlockTitanWall extends BlockBase {

	public BlockTitanWall(String name, Material material) {
		super(name, material);
		this.func_149722_s();
		this.func_149752_b(2000);
	}

}
