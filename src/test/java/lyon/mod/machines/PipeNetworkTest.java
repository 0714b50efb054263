/*
 * Builds a small line in a server world, with a vaporator holding 300 mB, a gas tank beside it and
 * a pipe above each, and checks the pipe code against it. One test steps the world and, after
 * every step, checks that the four fluid amounts still sum to 300 and change by at most 6 mB. The
 * other tests check three things: that losing a pipe drops the network until the next step
 * rebuilds it, which faces a pipe shows connections on, and that its arms collide.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.pipe.BlockPipe;
import lyon.mod.blocks.pipe.PipeNetwork;
import lyon.mod.blocks.pipe.TileEntityPipe;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.init.BlockInit;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Vaporator, two pipes on top of the machines' upper cells, and a gas tank. */
class PipeNetworkTest {

	private static final BlockPos VAPORATOR = new BlockPos(0, 64, 0);
	private static final BlockPos TANK = new BlockPos(1, 64, 0);
	/**
	 * Both pipes sit at y 66, two above the machines, and PIPE_B is one block EAST of PIPE_A,
	 * which is why the connection test expects PIPE_A to join exactly DOWN and EAST.
	 */
	private static final BlockPos PIPE_A = new BlockPos(0, 66, 0);
	private static final BlockPos PIPE_B = new BlockPos(1, 66, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private static WorldServer line() {
		WorldServer world = new WorldServer();
		world.func_175656_a(VAPORATOR, BlockInit.VAPORATOR.func_176223_P());
		world.func_175656_a(TANK, BlockInit.GAS_TANK.func_176223_P());
		world.func_175656_a(PIPE_A, BlockInit.PIPE.func_176223_P());
		world.func_175656_a(PIPE_B, BlockInit.PIPE.func_176223_P());
		((TileEntityVaporator) world.func_175625_s(VAPORATOR)).setFluidAmount(300);
		return world;
	}

	private static int amount(WorldServer world, BlockPos pos) {
		TileEntity te = world.func_175625_s(pos);
		// Pipes are asked for the capability with a null side and the machines with UP, and the
		// result is cast straight to IFluidTank, so a capability that is missing or not a tank
		// fails the test here.
		return ((IFluidTank) te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, te instanceof TileEntityPipe ? null : EnumFacing.UP)).getFluidAmount();
	}

	@Test
	void gasFlowsFromTheVaporatorThroughOneNetworkIntoTheTank() {
		WorldServer world = line();
		TileEntityPipe a = (TileEntityPipe) world.func_175625_s(PIPE_A);
		TileEntityPipe b = (TileEntityPipe) world.func_175625_s(PIPE_B);
		int lastTank = 0, lastVaporator = 300;
		for(int i = 0; i < 100; i++) {
			Host.tick(world, 1);
			int vaporator = amount(world, VAPORATOR), tank = amount(world, TANK);
			assertEquals(300, vaporator + amount(world, PIPE_A) + amount(world, PIPE_B) + tank);
			// For example, a tank going from 120 to 126 mB in one step passes and 127 fails; both
			// sides are compared with the previous step, not with the start.
			assertTrue(tank - lastTank <= 6 && lastVaporator - vaporator <= 6, "tick " + i);
			lastTank = tank;
			lastVaporator = vaporator;
		}
		assertSame(a.getNetwork(), b.getNetwork());
		// The order matters: asList compares in order, so getPipes must list PIPE_A before PIPE_B.
		assertEquals(Arrays.asList(a, b), a.getNetwork().getPipes());
		assertTrue(lastTank > 0);
		assertTrue(lastVaporator < 300);
	}

	@Test
	void breakingOrBlowingUpAPipeResetsTheNetwork() {
		for(boolean blast : new boolean[] {false, true}) {
			WorldServer world = line();
			Host.tick(world, 5);
			TileEntityPipe b = (TileEntityPipe) world.func_175625_s(PIPE_B);
			PipeNetwork old = b.getNetwork();
			if(blast)
				world.func_72876_a(null, 0.5D, 66.5D, 0.5D, 0.5F, true);
			else
				Host.harvest(world, new EntityPlayerMP(world, "breaker"), PIPE_A);
			// This is checked before any step, so the removal itself must detach PIPE_B; the
			// single step after it must build a new network holding only PIPE_B and leave the old
			// one empty.
			assertFalse(b.hasNetwork(), "blast " + blast);
			Host.tick(world, 1);
			assertEquals(Arrays.asList(b), b.getNetwork().getPipes());
			assertTrue(old.getPipes().isEmpty());
		}
	}

	@Test
	void aPipeShowsConnectionsOnlyTowardNeighboursItCanExchangeWith() {
		WorldServer world = line();
		BlockPos beside = VAPORATOR.func_177982_a(-1, 0, 0);
		world.func_175656_a(beside, BlockInit.PIPE.func_176223_P());
		IBlockState a = BlockInit.PIPE.func_176221_a(world.func_180495_p(PIPE_A), world, PIPE_A);
		IBlockState side = BlockInit.PIPE.func_176221_a(world.func_180495_p(beside), world, beside);
		for(EnumFacing facing : EnumFacing.values()) {
			// PIPE_A must connect only DOWN and EAST. The pipe beside the vaporator touches only
			// its lower cell at y 64 and must show no connection on any face.
			assertEquals(facing == EnumFacing.DOWN || facing == EnumFacing.EAST, a.func_177229_b(BlockPipe.CONNECTIONS.get(facing)), facing.toString());
			assertFalse(side.func_177229_b(BlockPipe.CONNECTIONS.get(facing)), facing.toString());
		}
	}

	@Test
	void aPipeJoinedOnBothSidesOfAnAxisCollidesWithBothArms() {
		WorldServer world = new WorldServer();
		for(int z = -1; z <= 1; z++)
			world.func_175656_a(new BlockPos(0, 70, z), BlockInit.PIPE.func_176223_P());
		// Both thin boxes lie inside the middle pipe's cell, one near its north face (z 0.05 to
		// 0.15) and one near its south face (0.85 to 0.95), away from the centre, so each one
		// collides only if that arm is part of the collision shape.
		for(double z : new double[] {0.05D, 0.85D})
			assertFalse(world.func_184144_a(null, new AxisAlignedBB(0.45D, 70.45D, z, 0.55D, 70.55D, z + 0.1D)).isEmpty(), "z " + z);
	}
}
