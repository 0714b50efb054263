// Stand-in for the host class net.minecraft.world.IBlockAccess (Minecraft/Forge is not available here).
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess {

	TileEntity func_175625_s(BlockPos pos);

	IBlockState func_180495_p(BlockPos pos);
}
