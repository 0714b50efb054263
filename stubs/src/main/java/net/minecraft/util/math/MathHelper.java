// Stand-in for the host class net.minecraft.util.math.MathHelper (Minecraft/Forge is not available here).
package net.minecraft.util.math;

public class MathHelper {

	public static float func_76126_a(float value)
	{
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	/** Wraps an angle in degrees to [-180, 180). */
	public static float func_76142_g(float value)
	{
		float f = value % 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}

	public static float func_76131_a(float num, float min, float max)
	{
		return num < min ? min : (num > max ? max : num);
	}
}
