/*
 * Tests the blast furnace, vaporator and gas tank as two-cell blocks, each a main block at POS
 * with a fake block one cell above. Placing one must fill both cells, record the facing chosen
 * from the placer's yaw, and fail without using the item if either cell is occupied.
 * Right-clicking either cell must open a container over the main tile entity's own item handler,
 * and harvesting or exploding either cell must clear both cells. Drops are read from item entities
 * in the world, and a gas tank's fluid must survive being dropped and placed again through the
 * item's TileEntity tag.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.gas_tank.TileEntityFakeGasTank;
import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.vaporator.TileEntityFakeVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.blast_furnace.ContainerBlastFurnace;
import lyon.mod.gui.vaporator.ContainerVaporator;
import lyon.mod.init.BlockInit;
import lyon.mod.init.FluidInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.SlotItemHandler;

/** Placing the two-cell machines, opening their GUIs from either cell, breaking them. */
class MachineBlocksTest {

	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private static EntityPlayerMP player(WorldServer world, float yaw) {
		EntityPlayerMP player = new EntityPlayerMP(world, "builder");
		// Places the player at x 0.5, y 64, z -3 with the given yaw and zero pitch. The yaw
		// decides the facing recorded when a machine is placed.
		player.func_70012_b(0.5D, 64.0D, -3.0D, yaw, 0.0F);
		world.func_72838_d(player);
		return player;
	}

	private static IFluidTank tank(TileEntity te) {
		// Takes the fluid capability from the top side and casts it to IFluidTank, so these tests
		// expect the handler to be a tank as well.
		return (IFluidTank) te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
	}

	private static List<ItemStack> drops(WorldServer world) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// Collects each item entity's stack in the world's entity order. The breaking tests depend
		// on that order, expecting the inventory stack before the block item.
		for(Entity entity : world.field_72996_f)
			if(entity instanceof EntityItem)
				drops.add(((EntityItem) entity).func_92059_d());
		return drops;
	}

	@Test
	void placingAMachineBuildsBothCellsFacingThePlacer() {
		Block[] machines = {BlockInit.BLAST_FURNACE, BlockInit.VAPORATOR, BlockInit.GAS_TANK};
		// Registry names expected for the fake upper cell, matched by index to machines and tiles.
		String[] fakes = {"aom:block_fake_blast_furnace", "aom:block_fake_vaporator", "aom:block_fake_gas_tank"};
		Class<?>[] tiles = {TileEntityBlastFurnace.class, TileEntityVaporator.class, TileEntityGasTank.class};
		for(int i = 0; i < machines.length; i++) {
			WorldServer world = new WorldServer();
			// Each machine gets a fresh world and a player at yaw 90, so every placement must
			// record EAST.
			EntityPlayerMP player = player(world, 90.0F);
			assertTrue(Host.place(world, player, new ItemStack(Item.func_150898_a(machines[i])), POS));
			assertSame(machines[i], world.func_180495_p(POS).func_177230_c());
			assertEquals(EnumFacing.EAST, world.func_180495_p(POS).func_177229_b(BlockHorizontal.field_185512_D));
			// The cell above POS must hold the fake block that matches the machine.
			assertEquals(fakes[i], world.func_180495_p(POS.func_177982_a(0, 1, 0)).func_177230_c().getRegistryName().toString());
			assertTrue(tiles[i].isInstance(world.func_175625_s(POS)));
		}
	}

	@Test
	void aGasTankItemWithSavedGasPlacesAFilledTank() {
		WorldServer world = new WorldServer();
		ItemStack stack = new ItemStack(Item.func_150898_a(BlockInit.GAS_TANK));
		// Builds the TileEntity sub-tag for the item: fluid name "gas" and an amount of 120.
		NBTTagCompound te = new NBTTagCompound();
		te.func_74778_a("Fluid", "gas");
		te.func_74768_a("Amount", 120);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("TileEntity", te);
		stack.func_77982_d(tag);
		assertTrue(Host.place(world, player(world, 90.0F), stack, POS));
		// The placed tank must hold exactly the 120 units and the GAS fluid named in the item's
		// tag.
		assertEquals(120, tank(world.func_175625_s(POS)).getFluidAmount());
		assertSame(FluidInit.GAS, tank(world.func_175625_s(POS)).getFluid().getFluid());
		// The gas tank's upper cell gets its own fake tile entity.
		assertTrue(world.func_175625_s(POS.func_177982_a(0, 1, 0)) instanceof TileEntityFakeGasTank);
	}

	@Test
	void placementIsRefusedWhenEitherCellIsTaken() {
		WorldServer world = new WorldServer();
		// Obsidian in the upper cell must block the vaporator even though POS itself is empty.
		world.func_175656_a(POS.func_177982_a(0, 1, 0), Blocks.field_150343_Z.func_176223_P());
		ItemStack stack = new ItemStack(Item.func_150898_a(BlockInit.VAPORATOR));
		assertFalse(Host.place(world, player(world, 0.0F), stack, POS));
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		// A refused placement must leave the count at 1, so the item is not used up.
		assertEquals(1, stack.func_190916_E());
		world.func_175656_a(POS.func_177982_a(0, 1, 0), Blocks.field_150350_a.func_176223_P());
		// Water in the lower cell, with air above, is enough for the furnace to refuse the spot.
		world.func_175656_a(POS, Blocks.field_150355_j.func_176223_P());
		assertFalse(BlockInit.BLAST_FURNACE.func_176196_c(world, POS));
	}

	@Test
	void rightClickingEitherCellOpensTheMachineContainer() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = player(world, 0.0F);
		world.func_175656_a(POS, BlockInit.BLAST_FURNACE.func_176223_P());
		// The vaporator sits at x = 5, so inside the loop x = 0 marks the furnace cells.
		BlockPos vaporator = new BlockPos(5, 64, 0);
		world.func_175656_a(vaporator, BlockInit.VAPORATOR.func_176223_P());
		BlockPos[] cells = {POS, POS.func_177982_a(0, 1, 0), vaporator, vaporator.func_177982_a(0, 1, 0)};
		for(BlockPos cell : cells) {
			// Resets the open container to the player's own before each click, so each click must
			// open a fresh container.
			player.field_71070_bA = player.field_71069_bz;
			assertTrue(Host.activate(world, player, cell));
			boolean furnace = cell.func_177958_n() == 0;
			assertTrue(furnace ? player.field_71070_bA instanceof ContainerBlastFurnace : player.field_71070_bA instanceof ContainerVaporator, cell.toString());
			Object handler = furnace ? ((TileEntityBlastFurnace) world.func_175625_s(POS)).getItemHandler() : ((TileEntityVaporator) world.func_175625_s(vaporator)).getItemHandler();
			// Slot 0 of the opened container must wrap the main tile entity's own handler, even
			// when the click landed on the upper cell.
			assertSame(handler, ((SlotItemHandler) player.field_71070_bA.func_75139_a(0)).getItemHandler());
		}
		// The vaporator's upper cell holds a fake tile entity of its own.
		assertTrue(world.func_175625_s(vaporator.func_177982_a(0, 1, 0)) instanceof TileEntityFakeVaporator);
	}

	@Test
	void breakingEitherCellTearsDownTheFurnaceAndDropsItsInventoryAndItself() {
		BlockPos[] broken = {POS, POS.func_177982_a(0, 1, 0)};
		for(BlockPos cell : broken) {
			WorldServer world = new WorldServer();
			world.func_175656_a(POS, BlockInit.BLAST_FURNACE.func_176223_P());
			((TileEntityBlastFurnace) world.func_175625_s(POS)).getItemHandler().setStackInSlot(1, new ItemStack(Items.field_151042_j, 5));
			// The loop harvests the lower cell in one fresh world and the upper cell in another,
			// each with five of Items.field_151042_j in furnace slot 1. Either way both cells must
			// end up as air.
			Host.harvest(world, player(world, 0.0F), cell);
			assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c(), cell.toString());
			assertSame(Blocks.field_150350_a, world.func_180495_p(POS.func_177982_a(0, 1, 0)).func_177230_c(), cell.toString());
			List<ItemStack> drops = drops(world);
			// Exactly two drops are expected: first the inventory stack, then the furnace item.
			// The fake cell adds no drop of its own.
			assertEquals(2, drops.size(), cell.toString());
			assertEquals(5, drops.get(0).func_190916_E());
			assertSame(Items.field_151042_j, drops.get(0).func_77973_b());
			assertSame(Item.func_150898_a(BlockInit.BLAST_FURNACE), drops.get(1).func_77973_b());
		}
	}

	@Test
	void anExplosionAtEitherCellTearsDownTheFurnaceAndDropsItsInventory() {
		BlockPos[] blown = {POS, POS.func_177982_a(0, 1, 0)};
		for(BlockPos cell : blown) {
			WorldServer world = new WorldServer();
			world.func_175656_a(POS, BlockInit.BLAST_FURNACE.func_176223_P());
			((TileEntityBlastFurnace) world.func_175625_s(POS)).getItemHandler().setStackInSlot(1, new ItemStack(Items.field_151042_j, 5));
			// A strength 0.5 explosion centred on the chosen cell, +0.5 on each axis.
			world.func_72876_a(null, cell.func_177958_n() + 0.5D, cell.func_177956_o() + 0.5D, cell.func_177952_p() + 0.5D, 0.5F, true);
			assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c(), cell.toString());
			assertSame(Blocks.field_150350_a, world.func_180495_p(POS.func_177982_a(0, 1, 0)).func_177230_c(), cell.toString());
			List<ItemStack> drops = drops(world);
			// Only the inventory stack drops here, so the blast, unlike harvesting, leaves no
			// furnace item.
			assertEquals(1, drops.size(), cell.toString());
			assertEquals(5, drops.get(0).func_190916_E());
		}
	}

	@Test
	void breakingTheVaporatorDropsItsCanisterAndItself() {
		WorldServer world = new WorldServer();
		world.func_175656_a(POS, BlockInit.VAPORATOR.func_176223_P());
		((TileEntityVaporator) world.func_175625_s(POS)).getItemHandler().setStackInSlot(1, Host.canister(4));
		// A canister holding four shards sits in vaporator slot 1 before the harvest.
		Host.harvest(world, player(world, 0.0F), POS);
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS.func_177982_a(0, 1, 0)).func_177230_c());
		List<ItemStack> drops = drops(world);
		assertEquals(2, drops.size());
		// The dropped canister must still count four shards, so its contents come through the
		// drop.
		assertEquals(4, ItemIceburstCanister.getShardCount(drops.get(0)));
		assertSame(Item.func_150898_a(BlockInit.VAPORATOR), drops.get(1).func_77973_b());
	}

	@Test
	void aBrokenGasTankDropsAnItemThatKeepsAndRestoresItsGas() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = player(world, 0.0F);
		world.func_175656_a(POS, BlockInit.GAS_TANK.func_176223_P());
		// Fills 250 units through the capability, with true so the fill takes effect.
		tank(world.func_175625_s(POS)).fill(new FluidStack(FluidInit.GAS, 250), true);
		// Breaking only the upper cell must still remove the main tank at POS.
		Host.harvest(world, player, POS.func_177982_a(0, 1, 0));
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		List<ItemStack> drops = drops(world);
		// Only the tank item drops, with the gas saved in its tag.
		assertEquals(1, drops.size());
		NBTTagCompound saved = drops.get(0).func_77978_p().func_74775_l("TileEntity");
		assertEquals("gas", saved.func_74779_i("Fluid"));
		assertEquals(250, saved.func_74762_e("Amount"));
		// Capacity 1000 is saved alongside the fluid name and amount.
		assertEquals(1000, saved.func_74762_e("Capacity"));

		BlockPos elsewhere = new BlockPos(4, 64, 4);
		// Placing the dropped item elsewhere must give a tank that holds the same 250 units.
		assertTrue(Host.place(world, player, drops.get(0), elsewhere));
		assertEquals(250, tank(world.func_175625_s(elsewhere)).getFluidAmount());
	}
}
