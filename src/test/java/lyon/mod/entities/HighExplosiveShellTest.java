/*
 * Tests the high-explosive shell in server worlds, either fired from a cannon readied at the
 * origin by Spawns.loadedCannon or summoned with only a z motion. Each test ticks until the shell
 * dies and reads the damage recorded, the world's explosions and the blocks left.
 * ConfigHandler.shouldShellDestroyBlocks is static, so restoreConfig sets it back to true after
 * every test, keeping one test's setting out of the next.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.handlers.ConfigHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The high-explosive shell's hits and explosions. */
class HighExplosiveShellTest {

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

	@AfterEach
	void restoreConfig() {
		ConfigHandler.shouldShellDestroyBlocks = true;
	}

	/** A cannon at the origin facing +z fires a shell, as a player loads and fires it. */
	private EntityHighExplosiveShell fireFromCannon() {
		// One interact from the gunner fires, and the first shell in the world's list is the one
		// just fired.
		EntityCannon cannon = Spawns.loadedCannon(world, gunner, ItemInit.HIGH_EXPLOSIVE_SHELL);
		cannon.func_184230_a(gunner, EnumHand.MAIN_HAND);
		return Spawns.all(world, EntityHighExplosiveShell.class).get(0);
	}

	private EntityHighExplosiveShell summonFlying(double x, double y, double z, double motionZ) {
		EntityHighExplosiveShell shell = Spawns.summon("high_explosive_shell", world, x, y, z);
		shell.func_70016_h(0, 0, motionZ);
		return shell;
	}

	@Test
	void anEntityHitDealsTenAndExplodesWithStrengthFour() {
		// The target at z = 6 lies ahead of the muzzle, and the loop stops early once the shell
		// dies, after at most five ticks.
		Spawns.Target target = new Spawns.Target(world, 0.5, 64, 6);
		EntityHighExplosiveShell shell = fireFromCannon();
		for (int i = 0; i < 5 && !shell.field_70128_L; i++)
			Loader.tickServer(world);
		assertTrue(shell.field_70128_L);
		// The hit deals 10, with the shell as direct source and the gunner as true source. An
		// explosion of size 4 follows, with the shell as exploder and terrain damage on.
		assertEquals(10F, target.amounts.get(0), 0F);
		assertSame(shell, target.sources.get(0).func_76364_f());
		assertSame(gunner, target.sources.get(0).func_76346_g());
		Explosion blast = world.explosions.get(0);
		assertEquals(4F, blast.size, 0F);
		assertSame(shell, blast.exploder);
		assertTrue(blast.damagesTerrain);
	}

	@Test
	void itsOwnCannonIsSparedForThreeTicks() {
		EntityHighExplosiveShell shell = fireFromCannon();
		// Stopped at the muzzle, the shell stays by its own cannon: three ticks pass with no
		// explosion, and the fourth kills it with exactly one.
		shell.func_70016_h(0, 0, 0);
		for (int i = 0; i < 3; i++)
			Loader.tickServer(world);
		assertFalse(shell.field_70128_L);
		assertTrue(world.explosions.isEmpty());
		Loader.tickServer(world);
		assertTrue(shell.field_70128_L);
		assertEquals(1, world.explosions.size());
	}

	@Test
	void aBlockHitAfterTheFirstTickExplodesAndBreaksBlocks() {
		// The block at (0, 64, 1) is half a block ahead of a shell at z = 0.5 moving 0.3 per tick.
		// The shell survives the first tick, explodes on the second, and leaves field_150350_a
		// where the block was.
		Spawns.solid(world, 0, 64, 1);
		EntityHighExplosiveShell shell = summonFlying(0.5, 64.25, 0.5, 0.3);
		Loader.tickServer(world);
		assertFalse(shell.field_70128_L);
		Loader.tickServer(world);
		assertTrue(shell.field_70128_L);
		assertEquals(4F, world.explosions.get(0).size, 0F);
		assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(0, 64, 1)).func_177230_c());
	}

	@Test
	void blocksStayWhenTheConfigSaysSo() {
		// With the flag off, the shell still explodes once, but the block placed by Spawns.solid
		// is still field_150343_Z.
		ConfigHandler.shouldShellDestroyBlocks = false;
		Spawns.solid(world, 0, 64, 1);
		EntityHighExplosiveShell shell = summonFlying(0.5, 64.25, 0.5, 0.3);
		Loader.tickServer(world);
		Loader.tickServer(world);
		assertTrue(shell.field_70128_L);
		assertEquals(1, world.explosions.size());
		assertSame(Blocks.field_150343_Z, world.func_180495_p(new BlockPos(0, 64, 1)).func_177230_c());
	}
}
