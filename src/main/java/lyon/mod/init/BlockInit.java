/*
 * Creates each block once as a static constant and declares BLOCKS first; nothing here adds to
 * that list or registers the blocks.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.blocks.BlockTitanWall;
import lyon.mod.blocks.blast_furnace.BlockBlastFurnace;
import lyon.mod.blocks.gas_tank.BlockGasTank;
import lyon.mod.blocks.iceburst_stone.BlockIceburstStone;
import lyon.mod.blocks.pipe.BlockPipe;
import lyon.mod.blocks.vaporator.BlockVaporator;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockInit {

	/**
	 * Static fields initialize top to bottom, so this must stay above the block constants, or it
	 * would still be null while their constructors run.
	 */
	public static final List<Block> BLOCKS = new ArrayList<Block>();
	
	public static final Block BLAST_FURNACE = new BlockBlastFurnace("blast_furnace", Material.field_151576_e);
	public static final Block ICEBURST_STONE = new BlockIceburstStone("iceburst_stone", Material.field_151576_e);
	public static final Block TITAN_WALL = new BlockTitanWall("titan_wall", Material.field_151576_e);
	public static final Block VAPORATOR = new BlockVaporator("vaporator", Material.field_151576_e);
	public static final Block PIPE = new BlockPipe("pipe", Material.field_151573_f);
	public static final Block GAS_TANK = new BlockGasTank("gas_tank", Material.field_151576_e);
	
}
