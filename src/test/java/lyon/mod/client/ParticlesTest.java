/*
 * Spawns the mod's particles and reads Particle's non-public fields by reflection to check colour,
 * position and lifetime as the particle manager ticks them. Flare smoke comes from a ticking flare
 * entity, and gas comes straight from the client proxy. expire ticks until the list is empty or a
 * tick budget runs out, and then requires the list to be empty. The last test covers id lookup in
 * both particle enums.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.Main;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.particles.ParticleFlareSmoke;
import lyon.mod.particles.ParticleGas;
import lyon.mod.utils.enums.EnumParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The client proxy's particles go to the particle manager, move and expire. */
class ParticlesTest {

	Minecraft mc = Minecraft.func_71410_x();
	WorldClient world;
	EntityPlayerSP player;
	/**
	 * Holds the particle manager's own list, and world() clears it so each test sees only the
	 * particles it spawns.
	 */
	List<Particle> particles = mc.field_71452_i.particles;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void world() {
		player = Players.client("Particles");
		world = (WorldClient) player.field_70170_p;
		particles.clear();
	}

	static double get(Particle particle, String name) throws Exception {
		Field f = Particle.class.getDeclaredField(name);
		f.setAccessible(true);
		// Any numeric field, float or double, is widened to double so the checks can compare it
		// with a tolerance.
		return ((Number) f.get(particle)).doubleValue();
	}

	void expire(int ticks) {
		// Stops early once the list is empty. For example, expire(61) allows at most 61 manager
		// ticks before the assertion requires every particle to be gone.
		for(int i = 0; i < ticks && !particles.isEmpty(); i++)
			mc.field_71452_i.func_78868_a();
		assertTrue(particles.isEmpty());
	}

	@Test
	void flareSmokeTakesFlareColourSinksAndExpires() throws Exception {
		// Meta 5 is the red flare.
		EntityFlare flare = new EntityFlare(world, 0, 64, 0, 0.5, 0F, 0F, 100, 5, player);
		world.func_72838_d(flare);
		// One client tick lets the flare emit smoke, and removing the flare straight afterwards
		// keeps the list at exactly one particle.
		Loader.tickClient();
		world.func_72900_e(flare);
		assertEquals(1, particles.size());
		Particle smoke = particles.get(0);
		assertTrue(smoke instanceof ParticleFlareSmoke);
		assertEquals(122 / 255.0F, get(smoke, "field_70552_h"), 1e-6);
		assertEquals(7 / 255.0F, get(smoke, "field_70553_i"), 1e-6);
		// y is read before one manager tick, and a lower value afterwards shows that the smoke
		// moves down.
		double y = get(smoke, "field_187127_g");
		mc.field_71452_i.func_78868_a();
		assertTrue(get(smoke, "field_187127_g") < y);
		expire(801);
	}

	@Test
	void gasMovesWithItsSpeedAndExpires() throws Exception {
		// Starting at (0, 64, 0) with speeds 0.1 and 0.2, one manager tick moves the gas to x 0.1
		// and y 64.2, so each tick adds the speed once.
		Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.GAS, world, 0, 64, 0, 0.1F, 0.2F, 0F);
		Particle gas = particles.get(0);
		assertTrue(gas instanceof ParticleGas);
		mc.field_71452_i.func_78868_a();
		assertEquals(0.1, get(gas, "field_187126_f"), 1e-6);
		assertEquals(64.2, get(gas, "field_187127_g"), 1e-6);
		expire(61);
	}

	@Test
	void particleTypesAreFoundByTheirDeclaredIds() {
		assertSame(EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE, EnumParticles.EnumAOMParticleTypes.getParticleFromID(30));
		assertSame(EnumParticles.EnumAOMParticleTypes.GAS, EnumParticles.EnumAOMParticleTypes.getParticleFromID(31));
		// Id 0 matches no mod particle type, so getParticleFromID returns null for it.
		assertNull(EnumParticles.EnumAOMParticleTypes.getParticleFromID(0));
		assertSame(lyon.mod.util.handlers.EnumParticles.EnumAOMParticleTypes.GAS, lyon.mod.util.handlers.EnumParticles.EnumAOMParticleTypes.getParticleFromID(31));
	}
}
