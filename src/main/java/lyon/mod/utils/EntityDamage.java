/*
 * Groups a hit entity, its shooter, the projectile and a damage amount into one record. Only the
 * damage can change after construction, and addDamage adds to the stored value rather than
 * replacing it.
 */
package lyon.mod.utils;

import net.minecraft.entity.Entity;

public class EntityDamage
{
    private Entity entity;
    private Entity shooter;
    private Entity projectile;
    private float damage;

    public EntityDamage(Entity entity, Entity shooter, Entity projectile, float damage)
    {
        this.entity = entity;
        this.shooter = shooter;
        this.projectile = projectile;
        this.damage = damage;
    }

    public Entity getEntity() { return this.entity; }
    public Entity getShooter() { return this.shooter; }
    public Entity getProjectile() { return this.projectile; }
    public float getDamage() { return this.damage; }

    public void addDamage(float damage)
    {
        this.damage += damage;
    }
}
