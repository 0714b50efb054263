/*
 * Fires flares from a shooter in a server world under a client load and ticks them. It reads their
 * motion, the particles in Minecraft's particle manager, the damage recorded and the NBT saved.
 * The particle list outlives each test, so setUp clears it before each one.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.particles.ParticleFlareSmoke;
import lyon.mod.utils.enums.EnumEntitys.Projectiles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The flare's flight, smoke, hit, lifetime and NBT (client load, so the smoke is drawn). */
class FlareTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	private WorldServer world;
	private EntityPlayerMP shooter;
	private List<Particle> particles;

	@BeforeEach
	void setUp() {
		world = new WorldServer();
		shooter = new EntityPlayerMP(world, "signaller");
		world.func_72838_d(shooter);
		particles = Minecraft.func_71410_x().field_71452_i.particles;
		particles.clear();
	}

	/**
	 * Fires from (0, 65, 1) with the given speed, meta and lifetime and no yaw or pitch, and takes
	 * the first spawned entity.
	 */
	private EntityFlare fire(double speed, int meta, int lifeTime) {
		List<Entity> spawned = Spawns.shoot(shooter, Projectiles.FLARE, new Vec3d(0, 65, 1), speed, 0F, 0F, meta, lifeTime);
		return (EntityFlare) spawned.get(0);
	}

	@Test
	void fliesWithGravityAndSmokesEveryTick() {
		EntityFlare flare = fire(1.0, 2, 100);
		// Gravity takes 0.00981 from the vertical motion each tick, twice the bullet's 0.004905,
		// while speed 1.0 moves the flare from z = 1 to 2. Each tick adds one particle, and the
		// second of them is flare smoke.
		Loader.tickServer(world);
		assertEquals(-0.00981, flare.field_70181_x, 1e-9);
		assertEquals(2.0, flare.field_70161_v, 1e-6);
		Loader.tickServer(world);
		assertEquals(-0.01962, flare.field_70181_x, 1e-9);
		assertEquals(2, particles.size());
		assertTrue(particles.get(1) instanceof ParticleFlareSmoke);
	}

	@Test
	void hitsAnEntityForOneAndDies() {
		// From z = 1 at speed 1, the flare reaches the target at z = 4 within three ticks. It
		// deals exactly one hit of 1 from its shooter and dies.
		Spawns.Target target = new Spawns.Target(world, 0, 64.5, 4);
		EntityFlare flare = fire(1.0, 1, 100);
		for (int i = 0; i < 3; i++)
			Loader.tickServer(world);
		assertTrue(flare.field_70128_L);
		assertEquals(1, target.amounts.size());
		assertEquals(1F, target.amounts.get(0), 0F);
		assertSame(shooter, target.sources.get(0).func_76346_g());
	}

	@Test
	void nbtKeepsMetaOwnerAndRemainingLifetimeAndTheFlareDiesWhenItRunsOut() {
		// At speed 0 with a lifetime of 30, ten ticks leave 20 to save, along with meta 4 and the
		// owner's name.
		EntityFlare flare = fire(0.0, 4, 30);
		for (int i = 0; i < 10; i++)
			Loader.tickServer(world);
		NBTTagCompound saved = flare.func_189511_e(new NBTTagCompound());
		assertEquals(4, saved.func_74762_e("Meta"));
		assertEquals("signaller", saved.func_74779_i("OwnerName"));
		assertEquals(20, saved.func_74762_e("LifeTime"));

		EntityFlare loaded = Spawns.summon("flare", world, 0, 70, 0);
		loaded.func_70020_e(saved);
		assertEquals(4, loaded.getMeta());
		// The copy read from the tag dies on the 20th tick; by then the original has also run out
		// its 30.
		for (int i = 0; i < 19; i++)
			Loader.tickServer(world);
		assertFalse(loaded.field_70128_L);
		Loader.tickServer(world);
		assertTrue(loaded.field_70128_L);
		assertTrue(flare.field_70128_L);
	}
}
