/*
 * Drives a bullet through whole server ticks and checks its motion, what it hits, when it dies and
 * what it saves or sends. Loader.load runs once, before any test builds its world. Each test then
 * builds a fresh server world with the shooter at (0, 64, 0) and fires through the fire helper. It
 * steps the world with Loader.tickServer and reads the bullet's public fields and the damage
 * sources the targets recorded.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.utils.enums.EnumEntitys.Projectiles;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The bullet's flight, hits, lifetime and NBT. */
class BulletTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private WorldServer world;
	private EntityPlayerMP shooter;

	@BeforeEach
	void setUp() {
		world = new WorldServer();
		shooter = new EntityPlayerMP(world, "shooter");
		shooter.func_70107_b(0, 64, 0);
		world.func_72838_d(shooter);
	}

	/**
	 * Fires one bullet from (0, 65, z) with no yaw or pitch. The size check makes a spawn that
	 * produced nothing or more than one entity fail here rather than at the cast.
	 */
	private EntityBullet fire(double z, double speed, int lifeTime) {
		List<Entity> spawned = Spawns.shoot(shooter, Projectiles.BULLET, new Vec3d(0, 65, z), speed, 0F, 0F, lifeTime);
		assertEquals(1, spawned.size());
		return (EntityBullet) spawned.get(0);
	}

	@Test
	void fliesWithGravityAndHitsTheFirstEntityInItsPathForTen() {
		Spawns.Target near = new Spawns.Target(world, 0, 64.5, 5.9);
		Spawns.Target far = new Spawns.Target(world, 0, 64.5, 6.05);
		EntityBullet bullet = fire(1, 1.0, 100);

		// With speed 1.0 from z = 1, one tick puts the bullet at z = 2, and gravity has taken
		// 0.004905 off both its vertical motion and its height. The next tick doubles the vertical
		// motion to -0.00981.
		Loader.tickServer(world);
		assertEquals(2.0, bullet.field_70161_v, 1e-6);
		assertEquals(-0.004905, bullet.field_70181_x, 1e-9);
		assertEquals(65 - 0.004905, bullet.field_70163_u, 1e-9);
		Loader.tickServer(world);
		assertEquals(-0.00981, bullet.field_70181_x, 1e-9);

		// Five more ticks carry it past z = 5.9. The near target, first on the path, takes the
		// whole hit of 10, with the bullet as direct source and the shooter as true source. The
		// far one at 6.05 records nothing, because the bullet dies on that first hit.
		for (int i = 0; i < 5; i++)
			Loader.tickServer(world);
		assertTrue(bullet.field_70128_L);
		assertFalse(world.field_72996_f.contains(bullet));
		assertEquals(10F, near.func_110138_aP() - near.func_110143_aJ(), 1e-6);
		assertSame(bullet, near.sources.get(0).func_76364_f());
		assertSame(shooter, near.sources.get(0).func_76346_g());
		assertTrue(far.sources.isEmpty());
	}

	@Test
	void sparesItsShooterForItsFirstThreeTicks() {
		// Fired at z = 0 with speed 0.1, the bullet starts inside its shooter. It survives three
		// ticks with the shooter still at 20 health, and on the fourth it hits it for 10.
		EntityBullet bullet = fire(0, 0.1, 100);
		for (int i = 0; i < 3; i++)
			Loader.tickServer(world);
		assertFalse(bullet.field_70128_L);
		assertEquals(20F, shooter.func_110143_aJ());
		Loader.tickServer(world);
		assertTrue(bullet.field_70128_L);
		assertEquals(10F, shooter.func_110143_aJ());
	}

	@Test
	void aBlockInItsPathKillsItWithoutDamage() {
		// The block at z = 4 lies on the path. After two ticks the bullet is alive at z = 3, and
		// the third tick would carry it into the block, so it dies there and the target behind at
		// z = 6 records no damage.
		Spawns.solid(world, 0, 65, 4);
		Spawns.Target behind = new Spawns.Target(world, 0, 64.5, 6);
		EntityBullet bullet = fire(1, 1.0, 100);
		for (int i = 0; i < 2; i++)
			Loader.tickServer(world);
		assertFalse(bullet.field_70128_L);
		Loader.tickServer(world);
		assertTrue(bullet.field_70128_L);
		assertTrue(behind.sources.isEmpty());
	}

	@Test
	void diesAtTheEndOfItsLifetime() {
		// A lifetime of 5 leaves it alive after four ticks and dead after the fifth.
		EntityBullet bullet = fire(1, 1.0, 5);
		for (int i = 0; i < 4; i++)
			Loader.tickServer(world);
		assertFalse(bullet.field_70128_L);
		Loader.tickServer(world);
		assertTrue(bullet.field_70128_L);
	}

	@Test
	void nbtKeepsOwnerAndRemainingLifetime() {
		// Speed 0 keeps the bullet from hitting anything, so only its lifetime changes: 100 minus
		// 40 ticks leaves 60 in the saved LifeTime.
		EntityBullet bullet = fire(1, 0.0, 100);
		for (int i = 0; i < 40; i++)
			Loader.tickServer(world);
		NBTTagCompound saved = bullet.func_189511_e(new NBTTagCompound());
		assertEquals("shooter", saved.func_74779_i("OwnerName"));
		assertEquals(60, saved.func_74762_e("LifeTime"));

		// A fresh bullet read from that tag counts down from 60, alive after 59 ticks and dead on
		// the 60th, and it writes the same owner name back.
		EntityBullet loaded = Spawns.summon("bullet", world, 0, 70, 0);
		loaded.func_70020_e(saved);
		for (int i = 0; i < 59; i++)
			Loader.tickServer(world);
		assertFalse(loaded.field_70128_L);
		Loader.tickServer(world);
		assertTrue(loaded.field_70128_L);
		assertEquals("shooter", loaded.func_189511_e(new NBTTagCompound()).func_74779_i("OwnerName"));
	}

	@Test
	void spawnDataGivesTheClientCopyItsOwnerAndFullLifetime() {
		EntityBullet bullet = fire(1, 0.0, 100);
		for (int i = 0; i < 40; i++)
			Loader.tickServer(world);
		// Spawn data written after 40 ticks still carries 100, so the copy made from it reports
		// the lifetime it was fired with rather than what is left.
		ByteBuf buf = Unpooled.buffer();
		bullet.writeSpawnData(buf);
		EntityBullet copy = Spawns.summon("bullet", world, 0, 70, 0);
		copy.readSpawnData(buf);
		NBTTagCompound nbt = copy.func_189511_e(new NBTTagCompound());
		assertEquals(100, nbt.func_74762_e("LifeTime"));
		assertEquals("shooter", nbt.func_74779_i("OwnerName"));
	}
}
