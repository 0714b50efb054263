// Stand-in for the host class net.minecraft.util.DamageSource (Minecraft/Forge is not available here).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public static final DamageSource field_76377_j = new DamageSource("generic");

	public final String field_76373_n;

	public DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	/** Damage dealt by a projectile or part (source) on behalf of indirectEntity. */
	public static DamageSource func_188403_a(Entity source, EntityLivingBase indirectEntity)
	{
		return new DamageSource("mob");
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new DamageSource("player");
	}

	@Override
	public String toString()
	{
		return "DamageSource(" + field_76373_n + ")";
	}
}
