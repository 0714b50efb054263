// Stand-in for the host class net.minecraft.block.BlockAir (Minecraft/Forge is not available here).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Inherits MODEL rendering and SOLID faces, whereas Minecraft's air renders INVISIBLE with
 * UNDEFINED faces.
 */
public class BlockAir extends Block {

	public BlockAir()
	{
		super(Material.field_151579_a);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return null;
	}

	@Override
	public int func_149745_a(Random random)
	{
		return 0;
	}
}
