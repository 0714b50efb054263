/*
 * Holds a hit's target, shooter, projectile and damage amount. After construction only the damage
 * can change, through addDamage.
 */
package lyon.mod.util;

import net.minecraft.entity.Entity;

/**
 * An object holding essential information for setting the damage an Entity is taking.
 * 
 */
public class EntityDamage {

	private Entity entity;
	private Entity shooter;
	private Entity projectile;

	private float damage;

	public EntityDamage(Entity entity, Entity shooter, Entity projectile, float damage) {
		this.entity = entity;
		this.shooter = shooter;
		this.projectile = projectile;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getShooter() {
		return shooter;
	}

	public Entity getProjectile() {
		return projectile;
	}

	public float getDamage() {
		return damage;
	}

	/**
	 * Adds onto the stored amount, so a negative argument lowers it: 4 followed by addDamage(-1.5)
	 * leaves 2.5.
	 */
	public void addDamage(float damage) {
		this.damage += damage;
	}

}
