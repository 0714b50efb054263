// Stand-in for the host class net.minecraft.world.Explosion (Minecraft/Forge is not available here).
package net.minecraft.world;

import net.minecraft.entity.Entity;

/** Only remembers what was asked; nothing is destroyed or pushed. */
public class Explosion {

	public final Entity exploder;
	public final double x;
	public final double y;
	public final double z;
	public final float size;
	public final boolean damagesTerrain;

	public Explosion(Entity entityIn, double x, double y, double z, float size, boolean damagesTerrain)
	{
		this.exploder = entityIn;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.damagesTerrain = damagesTerrain;
	}
}
