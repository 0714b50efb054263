/*
 * Runs a vaporator in a server world, with a mirror at the same position in a client world, and
 * checks four things: shard use, gas output, the empty canister left in slot 0, and that the
 * progress fields reach the client. The expected numbers work out to 30 mB and 200 steps per
 * shard, so ten shards give 300 mB after 2000 steps. The second test covers a canister without
 * shards and a tank preset to 980 mB, and neither may change anything.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator.VaporatorFields;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The vaporator turns the shards of a canister into gas and keeps clients in step. */
class VaporatorTest {

	private static final BlockPos POS = new BlockPos(2, 70, 2);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	private static TileEntityVaporator vaporator(World world, ItemStack input) {
		world.func_175656_a(POS, BlockInit.VAPORATOR.func_176223_P());
		TileEntityVaporator te = (TileEntityVaporator) world.func_175625_s(POS);
		te.getItemHandler().setStackInSlot(1, input);
		return te;
	}

	/**
	 * Each step ticks the server before the client, so what a server step sends is handled on the
	 * client in the same step. The second test has no client world and calls Host.tick instead.
	 */
	private static void tick(WorldServer server, int times) {
		for(int i = 0; i < times; i++) {
			Loader.tickServer(server);
			Loader.tickClient();
		}
	}

	@Test
	void tenShardsBecome300mBOfGasAndTheProgressReachesTheClient() {
		WorldServer server = new WorldServer();
		WorldClient client = new WorldClient();
		// Both singleton fields are set before the mirror is placed. The mirror's input slot stays
		// empty, so any gas or progress it shows must come from the server.
		Minecraft.func_71410_x().field_71441_e = client;
		Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(client, "watcher");
		TileEntityVaporator te = vaporator(server, Host.canister(10));
		TileEntityVaporator mirror = vaporator(client, ItemStack.field_190927_a);

		tick(server, 200);
		assertEquals(30, te.getField(VaporatorFields.STORED_GAS.getID()));
		assertEquals(9, ItemIceburstCanister.getShardCount(te.getItemHandler().getStackInSlot(1)));
		tick(server, 50);
		assertEquals(30, mirror.getField(VaporatorFields.STORED_GAS.getID()));
		assertEquals(49, mirror.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()));

		tick(server, 1750);
		assertEquals(300, te.getField(VaporatorFields.STORED_GAS.getID()));
		assertTrue(te.getItemHandler().getStackInSlot(1).func_190926_b());
		ItemStack output = te.getItemHandler().getStackInSlot(0);
		assertSame(ItemInit.ICEBURST_CANISTER, output.func_77973_b());
		assertEquals(1, output.func_190916_E());
		assertEquals(0, ItemIceburstCanister.getShardCount(output));
		// The client lags by a step: the 300 mB that the server already holds shows on the mirror
		// only after one more step.
		tick(server, 1);
		assertEquals(300, mirror.getField(VaporatorFields.STORED_GAS.getID()));
	}

	@Test
	void noShardsOrAFullTankStopTheVaporator() {
		WorldServer server = new WorldServer();
		TileEntityVaporator empty = vaporator(server, new ItemStack(ItemInit.ICEBURST_CANISTER));
		Host.tick(server, 200);
		assertEquals(0, empty.getField(VaporatorFields.STORED_GAS.getID()));
		assertEquals(0, empty.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()));

		WorldServer server2 = new WorldServer();
		TileEntityVaporator full = vaporator(server2, Host.canister(10));
		// Over 400 steps, twice the 200 a shard takes, 980 mB must leave the canister untouched,
		// so this tank counts as too full for another 30 mB.
		full.setFluidAmount(980);
		Host.tick(server2, 400);
		assertEquals(980, full.getField(VaporatorFields.STORED_GAS.getID()));
		assertEquals(10, ItemIceburstCanister.getShardCount(full.getItemHandler().getStackInSlot(1)));
		assertTrue(full.getItemHandler().getStackInSlot(0).func_190926_b());
	}
}
