// Stand-in for the host class net.minecraft.util.math.RayTraceResult (Minecraft/Forge is not available here).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {

	public enum Type {
		MISS, BLOCK, ENTITY
	}

	private BlockPos blockPos;
	public Type field_72313_a;
	public Entity field_72308_g;

	public RayTraceResult(BlockPos pos)
	{
		this.field_72313_a = Type.BLOCK;
		this.blockPos = pos;
	}

	/**
	 * Minecraft keeps hitVec; this stub drops it.
	 */
	public RayTraceResult(Entity entity, Vec3d hitVec)
	{
		this.field_72313_a = Type.ENTITY;
		this.field_72308_g = entity;
	}

	public BlockPos func_178782_a()
	{
		return blockPos;
	}
}
