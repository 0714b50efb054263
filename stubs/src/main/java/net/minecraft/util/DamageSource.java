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
		DamageSource damage = new DamageSource("mob");
		damage.immediateSource = source;
		damage.trueSource = indirectEntity;
		return damage;
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		DamageSource damage = new DamageSource("player");
		damage.immediateSource = damage.trueSource = player;
		return damage;
	}

	private Entity immediateSource;
	private Entity trueSource;

	/** The entity that touched the target (the projectile), or null. */
	public Entity func_76364_f()
	{
		return this.immediateSource;
	}

	/** The entity the damage is credited to (the shooter), or null. */
	public Entity func_76346_g()
	{
		return this.trueSource;
	}

	@Override
	public String toString()
	{
		return "DamageSource(" + field_76373_n + ")";
	}
}
