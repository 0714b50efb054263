/*
 * Tests the first registered world generator on chunk (0, 0), run over a flat, dark cave between
 * obsidian layers at y 38 and y 40. For dimension 0 the test replays each seed to predict the
 * stone count and the two sizes that split the area into quadrants. It then checks that every
 * stone lies at cave level inside the inner 12 by 12 area, with no two in one quadrant. Dimensions
 * -1 and 1 must get no stones at all.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.init.BlockInit;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Iceburst stones generated on the floor of a cave in chunk (0, 0). */
class OreGeneratorTest {

	private static final int CAVE_Y = 39;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/** A dark cave one block high under an obsidian roof, over the columns the chunk's scan reaches. */
	private static WorldServer cave(int dimension) {
		WorldServer world = new WorldServer();
		world.field_73011_w.setDimension(dimension);
		for(int x = 8; x < 24; x++)
			for(int z = 8; z < 24; z++) {
				world.func_175656_a(new BlockPos(x, CAVE_Y + 1, z), Blocks.field_150343_Z.func_176223_P());
				world.func_175656_a(new BlockPos(x, CAVE_Y - 1, z), Blocks.field_150343_Z.func_176223_P());
				// Sky light 0 at cave level keeps the cave dark.
				world.func_175653_a(EnumSkyBlock.SKY, new BlockPos(x, CAVE_Y, z), 0);
			}
		return world;
	}

	private static Set<BlockPos> stones(WorldServer world) {
		Set<BlockPos> stones = new HashSet<BlockPos>();
		// Scans a 32 by 130 by 32 box, wider than the cave, so stones placed outside the cave are
		// counted too.
		for(int x = 0; x < 32; x++)
			for(int y = 0; y < 130; y++)
				for(int z = 0; z < 32; z++)
					if(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == BlockInit.ICEBURST_STONE)
						stones.add(new BlockPos(x, y, z));
		return stones;
	}

	@Test
	void theOverworldGetsUpToThreeStonesOnTheCaveFloorAtMostOnePerQuadrant() {
		// The generator at index 0 is called directly, with null for the last two arguments.
		IWorldGenerator generator = GameRegistry.getWorldGenerators().get(0);
		for(int i = 0; i < 12; i++) {
			long seed = new Random(i).nextLong();
			WorldServer world = cave(0);
			generator.generate(new Random(seed), 0, 0, world, null, null);
			// Replays the seed to predict the first three draws: a count from 0 to 3, then the
			// first quadrant's size in x and in z, each from 1 to 6.
			Random draws = new Random(seed);
			int count = draws.nextInt(4);
			int q0Width = draws.nextInt(6) + 1;
			int q0Height = draws.nextInt(6) + 1;
			Set<BlockPos> stones = stones(world);
			assertEquals(count, stones.size(), "seed " + seed);
			Set<Integer> quadrants = new HashSet<Integer>();
			for(BlockPos stone : stones) {
				assertEquals(CAVE_Y, stone.func_177956_o());
				// dx and dz are measured from the cave corner at (8, 8), and each must lie between
				// 2 and 13.
				int dx = stone.func_177958_n() - 8, dz = stone.func_177952_p() - 8;
				assertTrue(dx >= 2 && dx < 14 && dz >= 2 && dz < 14, stone.toString());
				// Quadrant id adds 1 when dx is at or past 6 + q0Width and 2 when dz is at or past
				// 6 + q0Height. For example, with q0Width 3 the split is at 9, so dx 10 adds 1.
				quadrants.add((dx >= 6 + q0Width ? 1 : 0) + (dz >= 6 + q0Height ? 2 : 0));
			}
			// The number of distinct quadrants must equal the number of stones, so no quadrant
			// holds two.
			assertEquals(stones.size(), quadrants.size());
		}
	}

	@Test
	void otherDimensionsGetNone() {
		IWorldGenerator generator = GameRegistry.getWorldGenerators().get(0);
		for(int dimension : new int[] {-1, 1}) {
			WorldServer world = cave(dimension);
			// Eight seeds run on the same world for each dimension, so a stone from any one run
			// would fail the check.
			for(int i = 0; i < 8; i++)
				generator.generate(new Random(new Random(i).nextLong()), 0, 0, world, null, null);
			assertTrue(stones(world).isEmpty());
		}
	}
}
