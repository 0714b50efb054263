/*
 * Tests the iceburst stone block placed at POS on obsidian at BELOW, driving it through ticks,
 * light changes, loss of support and harvesting. Bright block light must make the stone explode
 * exactly once between tick 10 and tick 59. Dimmer light must restart that wait. Removing its
 * support must remove the stone with no drops, and mining must drop one to three shards, with
 * every count in that range seen across seeds.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.iceburst_stone.TileEntityIceburstStone;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.Explosion;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The iceburst stone's footing, drops and light-timed explosion. */
class IceburstStoneTest {

	private static final BlockPos POS = new BlockPos(3, 20, 3);
	/**
	 * BELOW is POS shifted down one, the cell that must hold a normal cube for the stone to stay.
	 */
	private static final BlockPos BELOW = POS.func_177982_a(0, -1, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private static WorldServer stoneOnObsidian() {
		WorldServer world = new WorldServer();
		// Obsidian goes in before the stone so the stone is set on a valid footing.
		world.func_175656_a(BELOW, Blocks.field_150343_Z.func_176223_P());
		world.func_175656_a(POS, BlockInit.ICEBURST_STONE.func_176223_P());
		return world;
	}

	private static int shardsDropped(WorldServer world) {
		int shards = 0;
		// Sums stack sizes rather than entities, so one item entity carrying three shards counts
		// as three. Item entities of any other kind are skipped.
		for(Entity entity : world.field_72996_f)
			if(entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == ItemInit.ICEBURST_SHARD)
				shards += ((EntityItem) entity).func_92059_d().func_190916_E();
		return shards;
	}

	@Test
	void inBrightBlockLightTheStoneExplodesOnceAfter10To59Ticks() {
		WorldServer world = stoneOnObsidian();
		assertTrue(world.func_175625_s(POS) instanceof TileEntityIceburstStone);
		// A block light of 10 at the stone is enough to start the count.
		world.func_175653_a(EnumSkyBlock.BLOCK, POS, 10);
		int firedAt = -1;
		for(int tick = 1; tick <= 100; tick++) {
			Host.tick(world, 1);
			// Only the first tick with an explosion is recorded. The loop still runs all 100
			// ticks, so a second explosion would show up in the size check below.
			if(firedAt < 0 && !world.explosions.isEmpty())
				firedAt = tick;
		}
		assertTrue(firedAt >= 10 && firedAt <= 59, "fired at " + firedAt);
		assertEquals(1, world.explosions.size());
		Explosion explosion = world.explosions.get(0);
		// The expected blast has strength 3.0 and is centred in x and z (3 + 0.5) but sits at the
		// bottom face in y (20.0).
		assertEquals(3.0F, explosion.size);
		assertEquals(3.5D, explosion.x);
		assertEquals(20.0D, explosion.y);
		assertEquals(3.5D, explosion.z);
	}

	@Test
	void dimmerLightResetsTheCount() {
		WorldServer world = stoneOnObsidian();
		// Each run gives 9 ticks at light 15, then 1 tick at light 9, 50 ticks in all. The
		// earliest allowed explosion is at tick 10, so none may fire if the dim tick resets the
		// count.
		for(int run = 0; run < 5; run++) {
			world.func_175653_a(EnumSkyBlock.BLOCK, POS, 15);
			Host.tick(world, 9);
			world.func_175653_a(EnumSkyBlock.BLOCK, POS, 9);
			Host.tick(world, 1);
		}
		assertTrue(world.explosions.isEmpty());
	}

	@Test
	void theStoneNeedsANormalCubeBelowAndVanishesWithoutDropsWhenItGoes() {
		WorldServer world = stoneOnObsidian();
		assertTrue(BlockInit.ICEBURST_STONE.func_176196_c(world, POS));
		// Five blocks to the side there is only air below, and directly above POS the cell below
		// holds the stone itself, so both spots are refused.
		assertFalse(BlockInit.ICEBURST_STONE.func_176196_c(world, POS.func_177982_a(5, 0, 0)));
		assertFalse(BlockInit.ICEBURST_STONE.func_176196_c(world, POS.func_177982_a(0, 1, 0)));
		// Clearing the obsidian must remove the stone at once, and no shard may be spawned.
		world.func_175656_a(BELOW, Blocks.field_150350_a.func_176223_P());
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		assertEquals(0, shardsDropped(world));
		assertFalse(BlockInit.ICEBURST_STONE.func_149659_a(null));
	}

	@Test
	void harvestingDropsOneToThreeShards() {
		Set<Integer> seen = new HashSet<Integer>();
		for(int i = 0; i < 40; i++) {
			WorldServer world = stoneOnObsidian();
			// Seeding the world's random from Random(i) makes each of the 40 harvests repeatable
			// while still varying the drop count.
			world.field_73012_v.setSeed(new Random(i).nextLong());
			Host.harvest(world, new EntityPlayerMP(world, "miner"), POS);
			int shards = shardsDropped(world);
			assertTrue(shards >= 1 && shards <= 3, "dropped " + shards);
			seen.add(shards);
		}
		// All three counts, 1, 2 and 3, must appear across the 40 seeds, so the drop is not fixed
		// at a single value.
		assertEquals(3, seen.size());
	}
}
