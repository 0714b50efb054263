// Stand-in for the host class net.minecraft.util.EnumFacing (Minecraft/Forge is not available here).
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing {
	DOWN(0, 1, -1, "down", Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", Axis.X, new Vec3i(1, 0, 0));

	public enum Axis {
		X, Y, Z
	}

	private static final EnumFacing[] VALUES = values();

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final Axis axis;
	private final Vec3i directionVec;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, Axis axis, Vec3i directionVec)
	{
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axis = axis;
		this.directionVec = directionVec;
	}

	public int func_176745_a()
	{
		return index;
	}

	public EnumFacing func_176734_d()
	{
		return VALUES[opposite];
	}

	public Axis func_176740_k()
	{
		return axis;
	}

	public Vec3i func_176730_m()
	{
		return directionVec;
	}

	/** South 0, west 90, north 180, east 270; the vertical faces give 0. */
	public float func_185119_l()
	{
		return (float) ((horizontalIndex & 3) * 90);
	}

	public String func_176742_j()
	{
		return name;
	}

	public String func_176610_l()
	{
		return name;
	}

	public static EnumFacing func_82600_a(int index)
	{
		return VALUES[Math.abs(index % VALUES.length)];
	}

	@Override
	public String toString()
	{
		return name;
	}
}
