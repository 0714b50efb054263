// Stand-in for the host class net.minecraft.util.math.BlockPos (Minecraft/Forge is not available here).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos func_177982_a(int x, int y, int z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177973_b(Vec3i v)
	{
		return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p());
	}

	public BlockPos func_177977_b()
	{
		return func_177967_a(EnumFacing.DOWN, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n)
	{
		Vec3i d = facing.func_176730_m();
		return func_177982_a(d.func_177958_n() * n, d.func_177956_o() * n, d.func_177952_p() * n);
	}
}
