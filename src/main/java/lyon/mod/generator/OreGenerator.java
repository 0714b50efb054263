package lyon.mod.generator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lyon.mod.init.BlockInit;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class OreGenerator implements IWorldGenerator
{

	private final int maxLevelCave = 128;

	private ChunkGeneratorSettings generatorSettingOverworld;
	private String generatorOptionsOverworld;


	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		switch(world.field_73011_w.getDimension())
		{
			case 0:
				generateOverworld(world, random, chunkX, chunkZ);
				break;
		}
	}

	private void generateOverworld(World world, Random random, int chunkX, int chunkZ)
	{
		generateIceBurstStones(world, random, chunkX, chunkZ, 64, 8);
	}

	private void generateIceBurstStones(World world, Random random, int chunkX, int chunkZ, int maxY, int minY)
	{
		// The overworld settings are parsed once per generator options and then cached for every
		// later chunk, until a world with other options is seen.
		String generatorOptions = world.func_72912_H().func_82571_y();
		if(generatorSettingOverworld == null || !generatorOptions.equals(generatorOptionsOverworld))
		{
			generatorOptionsOverworld = generatorOptions;
			generatorSettingOverworld = ChunkGeneratorSettings.Factory.func_177865_a(generatorOptions).func_177864_b();
		}

		if(generatorSettingOverworld.field_177839_r)
		{
			// Offsets of 2..13 added to the chunk centre reach into the neighbouring chunks to the
			// east and south.
			int x0 = (chunkX * 16) + 8; // Centro do chunk: eixo X
			int z0 = (chunkZ * 16) + 8; // Centro do chunk : eixo Z

			int count = random.nextInt(4); // Number of iceburst stones max to spawn

			int q0Width = (random.nextInt(6) + 1); // Width of the quadrant 0
			int q0Height = (random.nextInt(6) + 1); // Height of the quadrant 0

			List<List<BlockPos>> possiblePositions = new ArrayList<List<BlockPos>>(); // The positions for spawn that are valids
			/*
			 * QUADRANT 2 | QUADRANT 3
			 * -----------------------------
			 * QUADRANT 0 | QUADRANT 1
			 */

			// Initialize the quadrants
			for(int i = 0; i < 4; i++)
			{
				possiblePositions.add(new ArrayList<BlockPos>());
			}

			// Find all possible positions for all 4 quadrants of the chunk
			for(int a = 0; a < 4; a++)
			{
				// Quadrants split the 2..13 offset range at q0Width and q0Height; with q0Width=3,
				// quadrant 0 covers x 2..4 and quadrant 1 covers x 9..13, so 5..8 is always
				// skipped.
				for(int x = (((a % 2) > 0) ? (6 + q0Width) : 2); x < (((a % 2) > 0) ? 14 : (2 + q0Width)); x++)
				{ // Para cada bloco na largura
					for(int z = ((a > 1) ? (6 + q0Height) : 2); z < (((a > 1) ? 14 : (2 + q0Height))); z++)
					{ // Para cada bloco na altura
						int yBegin = maxLevelCave;
						boolean foundTop = false;
						// The scan starts at 128 whatever maxY is, so the surface is found first
						// and only air below it counts as cave.
						for(int y = yBegin; y >= minY; y--)
						{
							BlockPos currentPos = new BlockPos(x0 + x, y, z0 + z);
							if(!foundTop && (world.func_180495_p(currentPos).func_177230_c() != Blocks.field_150350_a)) // Procura o ponto mais alto
							{
								foundTop = true;
							} else if(foundTop && // Procura apenas abaixo de si
									(y <= maxY) && // Procura dentro de uma dada altura ideal
									(world.func_180495_p(currentPos).func_177230_c() == Blocks.field_150350_a) && // Dentro da caverna
									(world.func_180495_p(currentPos.func_177977_b()).func_185904_a() == Material.field_151576_e) && // Sobre pedra
									(world.func_175642_b(EnumSkyBlock.SKY, currentPos) <= 10) &&
									(world.func_175642_b(EnumSkyBlock.BLOCK, currentPos) == 0)
							) // Pouca luz do ceu e nenhuma luz de blocos
							{
								possiblePositions.get(a).add(currentPos);
							}
						}
					}
				}
			}

			// Posicione
			if(!possiblePositions.isEmpty())
			{
				// Each pass takes one quadrant out, so at most one stone lands per quadrant and at
				// most three per chunk, since count is 0 to 3.
				for(int i = 0; i < count && !possiblePositions.isEmpty(); i++)
				{
					int qIndex = random.nextInt(possiblePositions.size()); // Posicao do quadrante
					if(!possiblePositions.get(qIndex).isEmpty())
					{
						int pIndex = random.nextInt(possiblePositions.get(qIndex).size()); // Posicao do ponto
						world.func_175656_a(
								new BlockPos(possiblePositions.get(qIndex).get(pIndex).func_177958_n(), possiblePositions.get(qIndex).get(pIndex).func_177956_o(),
										possiblePositions.get(qIndex).get(pIndex).func_177952_p()),
								BlockInit.ICEBURST_STONE.func_176223_P());
					}
					// The quadrant is removed even when it held no positions, so an empty quadrant
					// still uses up one of the count attempts.
					possiblePositions.remove(qIndex); // Esse quadrante nao preenche mais
				}
			}
		}

	}

}
