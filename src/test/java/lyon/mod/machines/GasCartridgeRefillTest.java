/*
 * Checks refilling gas cartridges with a right click on the gas tank block, done through
 * Host.activate. setUp gives each test a fresh world, player and tank, fills the tank with the
 * given amount and puts a cartridge with the given damage in the main hand. Each click moves gas
 * from the tank into the held cartridges and lowers their damage by the amount moved.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.init.BlockInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Right-clicking the gas tank refills the gas cartridge in hand. */
class GasCartridgeRefillTest {

	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private WorldServer world;
	private EntityPlayerMP player;
	private IFluidTank tank;

	/**
	 * Fills through the tank's upward-facing fluid capability, cast to IFluidTank so its amount
	 * can be read; a gas of 0 skips the fill.
	 */
	private ItemStack setUp(int gas, int damage) {
		world = new WorldServer();
		player = new EntityPlayerMP(world, "scout");
		world.func_72838_d(player);
		world.func_175656_a(POS, BlockInit.GAS_TANK.func_176223_P());
		tank = (IFluidTank) world.func_175625_s(POS).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
		if(gas > 0)
			tank.fill(new FluidStack(FluidInit.GAS, gas), true);
		ItemStack cartridge = new ItemStack(ItemInit.GAS_CARTRIDGE, 1, damage);
		// The slot written here is the one the tests treat as the main hand.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, cartridge);
		return cartridge;
	}

	@Test
	void eachClickOnEitherCellMovesUpToSixFromTheTankIntoTheCartridge() {
		ItemStack cartridge = setUp(50, 100);
		// With 50 gas and damage 100, a click moves 6: damage becomes 100 - 6 = 94 and the tank 50
		// - 6 = 44.
		assertTrue(Host.activate(world, player, POS));
		assertEquals(94, cartridge.func_77952_i());
		assertEquals(44, tank.getFluidAmount());
		// The block one above the base also accepts the click and moves another 6.
		Host.activate(world, player, POS.func_177982_a(0, 1, 0));
		assertEquals(88, cartridge.func_77952_i());
		assertEquals(38, tank.getFluidAmount());
	}

	@Test
	void anEmptyTankOrAFullCartridgeChangeNothing() {
		ItemStack used = setUp(0, 100);
		Host.activate(world, player, POS);
		// With no gas in the tank, the damage stays at 100.
		assertEquals(100, used.func_77952_i());

		ItemStack full = setUp(50, 0);
		// At damage 0 the cartridge is full, so nothing is taken and the tank stays at 50.
		Host.activate(world, player, POS);
		assertEquals(0, full.func_77952_i());
		assertEquals(50, tank.getFluidAmount());
	}

	@Test
	void withACartridgeInTheOtherHandTooEachClickMovesHalf() {
		ItemStack cartridge = setUp(50, 100);
		// A second cartridge in the off hand splits each click's 6 into 3 per hand, so the main
		// one goes from 100 to 97 and the tank from 50 to 47.
		player.field_71071_by.field_184439_c.set(0, new ItemStack(ItemInit.GAS_CARTRIDGE, 1, 100));
		Host.activate(world, player, POS);
		assertEquals(97, cartridge.func_77952_i());
		assertEquals(47, tank.getFluidAmount());
	}
}
