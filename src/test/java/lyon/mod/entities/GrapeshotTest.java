/*
 * Checks grapeshot damage in server worlds, with pellets either fired from a cannon readied by
 * Spawns.loadedCannon or summoned bare with only a z motion. The assertions show that the damage
 * from pellets hitting one target is collected and dealt as one summed hit when the pellets' world
 * finishes its tick. That hit names the shooter as attacker when there is one.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Grapeshot pellets queue their damage and it is dealt once per target at the tick's end. */
class GrapeshotTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private WorldServer world;
	private EntityPlayerMP gunner;

	@BeforeEach
	void setUp() {
		world = new WorldServer();
		gunner = new EntityPlayerMP(world, "gunner");
		gunner.func_70107_b(3, 64, 0);
		world.func_72838_d(gunner);
	}

	/**
	 * The tests use a pellet summoned this way as one with no living shooter.
	 */
	private EntityGrapeshot summonPellet(double x, double y, double z, double motionZ) {
		EntityGrapeshot pellet = Spawns.summon("grapeshot", world, x, y, z);
		pellet.func_70016_h(0, 0, motionZ);
		return pellet;
	}

	@Test
	void aVolleyIntoOneTargetIsDealtAsOneSummedHitFromTheShooter() {
		EntityCannon cannon = Spawns.loadedCannon(world, gunner, ItemInit.GRAPESHOT);
		// The target stands 2.5 blocks past z = 1.69, the muzzle's z for a shell fired from this
		// cannon. Its health is raised to 100, so the volley's 72 leaves it alive.
		Spawns.Target target = new Spawns.Target(world, 0.5, 64, 1.69 + 2.5);
		target.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100);
		target.func_70606_j(100);
		cannon.func_184230_a(gunner, EnumHand.MAIN_HAND);

		// Nothing is dealt after the first tick. After the second, every pellet is gone and the
		// target has a single hit of 12 pellets times 6, from the gunner with a pellet as direct
		// source, leaving 28 health.
		Loader.tickServer(world);
		assertTrue(target.amounts.isEmpty());
		Loader.tickServer(world);
		assertTrue(Spawns.all(world, EntityGrapeshot.class).isEmpty());
		assertEquals(1, target.amounts.size());
		assertEquals(12 * 6F, target.amounts.get(0), 0F);
		assertTrue(target.sources.get(0).func_76364_f() instanceof EntityGrapeshot);
		assertSame(gunner, target.sources.get(0).func_76346_g());
		assertEquals(100F - 72F, target.func_110143_aJ(), 1e-4);
	}

	@Test
	void withoutALivingShooterTheDamageIsGeneric() {
		Spawns.Target target = new Spawns.Target(world, 0.5, 64, 1.5);
		// A bare pellet at z = 1 moving 0.5 reaches the target at z = 1.5 in one tick and deals 6,
		// as the shared field_76377_j source.
		summonPellet(0.5, 64.5, 1, 0.5);
		Loader.tickServer(world);
		assertEquals(6F, target.amounts.get(0), 0F);
		assertSame(DamageSource.field_76377_j, target.sources.get(0));
	}

	@Test
	void pelletsNeverHitEachOther() {
		// Two pellets 0.1 apart, moving together, overlap for three ticks, and neither dies.
		EntityGrapeshot a = summonPellet(0.5, 64.5, 1, 0.2);
		EntityGrapeshot b = summonPellet(0.5, 64.5, 1.1, 0.2);
		for (int i = 0; i < 3; i++)
			Loader.tickServer(world);
		assertFalse(a.field_70128_L);
		assertFalse(b.field_70128_L);
	}

	@Test
	void damageQueuedForAnotherWorldWaitsForThatWorldsTick() {
		WorldServer other = new WorldServer();
		Spawns.Target target = new Spawns.Target(other, 0.5, 64, 1.5);
		EntityGrapeshot pellet = Spawns.summon("grapeshot", other, 0.5, 64.5, 1);
		pellet.func_70016_h(0, 0, 0.5);
		// Updating only the other world's entities kills the pellet. A full tick of the first
		// world deals nothing, and the 6 lands when the other world ticks, so pending damage is
		// kept apart per world.
		other.func_72939_s();
		assertTrue(pellet.field_70128_L);
		Loader.tickServer(world);
		assertTrue(target.amounts.isEmpty());
		Loader.tickServer(other);
		assertEquals(6F, target.amounts.get(0), 0F);
	}
}
