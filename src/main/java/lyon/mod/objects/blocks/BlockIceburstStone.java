/*
 * Defines a small stone block that must rest on a non-air block, carries a
 * TileEntityIceburstStone, and drops ICEBURST_SHARD items instead of itself. Placement and support
 * both look only at the block directly below, so losing that block removes the stone.
 */
package lyon.mod.objects.blocks;

import java.util.Random;

import lyon.mod.init.ItemInit;
import lyon.mod.tileentity.TileEntityIceburstStone;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockIceburstStone extends BlockBase {

	/**
	 * Centered box half a block wide in x and z and 0.6875 (11/16) of a block tall, returned for
	 * every state.
	 */
	public static final AxisAlignedBB ICEBURST_STONE_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.6875D, 0.75D);
	
	public BlockIceburstStone(String name, Material material) {
		super(name, material);
		this.func_149713_g(3);
		this.func_149672_a(SoundType.field_185853_f);
		this.func_149711_c(2.5F);
		// Harvesting expects a pickaxe of level 2 or higher.
		this.setHarvestLevel("pickaxe", 2);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return ICEBURST_STONE_AABB;
	}
	
	// Only placeable on top of a non-air block
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Only the identity of the block below is compared with air, so any non-air block, solid
		// or not, allows placement.
		if(!((worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p())).func_177230_c()).equals(Blocks.field_150350_a)))
		{
			return true;
		}
		return false;
	}
	
	// Breaks without drops once the block below is gone
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs on any neighbour change but ignores which neighbour changed and rechecks only the
		// block below.
		if(((worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p())).func_177230_c()).equals(Blocks.field_150350_a)))
		{
			worldIn.func_175655_b(pos, false);
		}
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		// Each placed stone gets its own new tile entity.
		return new TileEntityIceburstStone();
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return ItemInit.ICEBURST_SHARD;
	}
	
	@Override
	public int func_149745_a(Random random) {
		// round(nextFloat * 2) gives 0 below 0.5, 1 from 0.5 to 1.5 and 2 above, so 1, 2 or 3
		// shards drop at about 25, 50 and 25 percent.
		return 1 + Math.round(random.nextFloat() * 2F);
	}
}
