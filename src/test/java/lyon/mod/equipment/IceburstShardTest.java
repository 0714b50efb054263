/*
 * Checks when iceburst shards burst by ticking a server world and watching its recorded
 * explosions. carrier puts 64 shards in a player's inventory under a chosen block light.
 * ticksToExplosion then ticks up to TICKS times and returns the first tick that has an explosion.
 * At light 12 a carried stack bursts and at 9 none does; at light 15 a dropped stack bursts and
 * its item entity dies.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.init.ItemInit;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Iceburst shards burst in bright block light, whether carried or lying on the ground. */
class IceburstShardTest {

	/** At a few per cent per tick, a burst within this many ticks is all but certain. */
	private static final int TICKS = 2000;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/** Ticks the world until something explodes; returns the number of ticks, or -1. */
	private static int ticksToExplosion(World world) {
		for(int i = 1; i <= TICKS; i++) {
			Loader.tickServer(world);
			// explosions is the test world's record of explosions, and it is only checked for
			// being non-empty.
			if(!world.explosions.isEmpty())
				return i;
		}
		return -1;
	}

	private static EntityPlayerMP carrier(String name, int blockLight) {
		EntityPlayerMP player = Players.server(name);
		player.func_70107_b(4.5D, 70.0D, 4.5D);
		// The light is set at the player's own block, (4, 70, 4), which contains the position
		// (4.5, 70, 4.5).
		player.field_70170_p.func_175653_a(EnumSkyBlock.BLOCK, new BlockPos(4, 70, 4), blockLight);
		player.field_71071_by.func_70299_a(5, new ItemStack(ItemInit.ICEBURST_SHARD, 64));
		return player;
	}

	@Test
	void aCarriedShardBurstsInBrightLight() {
		EntityPlayerMP player = carrier("lit", 12);
		assertTrue(ticksToExplosion(player.field_70170_p) > 0);
		// The burst is centred at y 71.25, which is 1.25 above the carrier's feet at y 70.
		assertEquals(71.25D, player.field_70170_p.explosions.get(0).y, 1.0E-6D);
	}

	@Test
	void belowBlockLightTenNothingBursts() {
		EntityPlayerMP player = carrier("dark", 9);
		assertEquals(-1, ticksToExplosion(player.field_70170_p));
		// After all TICKS in the dark, the shard stack in slot 5 still holds 64.
		assertEquals(64, player.field_71071_by.func_70301_a(5).func_190916_E());
	}

	@Test
	void aShardOnTheGroundBurstsAndIsGone() {
		EntityPlayerMP player = Players.server("dropper");
		World world = player.field_70170_p;
		world.func_175653_a(EnumSkyBlock.BLOCK, new BlockPos(0, 64, 0), 15);
		EntityItem item = new EntityItem(world, 0.5D, 64.0D, 0.5D, new ItemStack(ItemInit.ICEBURST_SHARD, 64));
		world.func_72838_d(item);
		assertTrue(ticksToExplosion(world) > 0);
		assertTrue(item.field_70128_L);
	}
}
