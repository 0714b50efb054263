// Stand-in for the host class net.minecraft.util.math.Vec2f (Minecraft/Forge is not available here).
package net.minecraft.util.math;

public class Vec2f {

	public final float field_189982_i;
	public final float field_189983_j;

	public Vec2f(float x, float y)
	{
		this.field_189982_i = x;
		this.field_189983_j = y;
	}
}
