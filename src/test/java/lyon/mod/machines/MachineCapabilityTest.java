/*
 * Tests the item capability that machines offer to automation, as distinct from the raw handler
 * from getItemHandler() that the tests use to seed slots directly. On the blast furnace each input
 * slot accepts only its own kind of item, and only slot 2 and the output slot 3 give items back.
 * On the vaporator the upper cell's capability reaches the same inventory. Slot 1 accepts only a
 * filled canister and never gives it back, and slot 0 gives out empty canisters but takes none in.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/** Automation through the item capability of the furnace and of both vaporator cells. */
class MachineCapabilityTest {

	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private static IItemHandler items(WorldServer world, BlockPos pos, EnumFacing side) {
		// Asks the tile entity at pos for its item capability on the given side. A null side is
		// also used below.
		return world.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side);
	}

	@Test
	void theFurnaceTakesEachInputInItsOwnSlotAndGivesOnlyItsOutput() {
		WorldServer world = new WorldServer();
		world.func_175656_a(POS, BlockInit.BLAST_FURNACE.func_176223_P());
		IItemHandler items = items(world, POS, EnumFacing.NORTH);
		ItemStack obsidian = new ItemStack(Item.func_150898_a(Blocks.field_150343_Z), 3);
		ItemStack iron = new ItemStack(Items.field_151042_j, 2);
		// insertItem returns the leftover, so getting the same iron object back means slot 0
		// refused all of it.
		assertSame(iron, items.insertItem(0, iron, false));
		// Obsidian fits slot 0, iron fits slot 1 and Items.field_151129_at fits slot 2, each taken
		// in full.
		assertTrue(items.insertItem(0, obsidian, false).func_190926_b());
		assertTrue(items.insertItem(1, iron, false).func_190926_b());
		assertTrue(items.insertItem(2, new ItemStack(Items.field_151129_at), false).func_190926_b());
		// Slot 3 returns the ingot unchanged, so the output slot accepts nothing from outside.
		assertEquals(1, items.insertItem(3, new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT), false).func_190916_E());
		// Slots 0 and 2 give nothing back even when filled.
		assertTrue(items.extractItem(0, 1, false).func_190926_b());
		assertTrue(items.extractItem(2, 1, false).func_190926_b());

		TileEntityBlastFurnace te = (TileEntityBlastFurnace) world.func_175625_s(POS);
		assertEquals(3, te.getItemHandler().getStackInSlot(0).func_190916_E());
		te.getItemHandler().setStackInSlot(2, new ItemStack(Items.field_151133_ar));
		te.getItemHandler().setStackInSlot(3, new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT, 4));
		// Items.field_151133_ar, seeded into slot 2 through the raw handler, can be taken out
		// through the capability.
		assertSame(Items.field_151133_ar, items.extractItem(2, 1, false).func_77973_b());
		// Asking the output for 64 returns the 4 that are present.
		assertEquals(4, items.extractItem(3, 64, false).func_190916_E());
	}

	@Test
	void bothVaporatorCellsTakeOneFilledCanisterAndGiveOnlyEmptyOnes() {
		WorldServer world = new WorldServer();
		world.func_175656_a(POS, BlockInit.VAPORATOR.func_176223_P());
		IItemHandler top = items(world, POS.func_177982_a(0, 1, 0), EnumFacing.WEST);
		ItemStack empty = new ItemStack(ItemInit.ICEBURST_CANISTER);
		// An empty canister is refused by slot 1 and handed back as the same object.
		assertSame(empty, top.insertItem(1, empty, false));
		assertTrue(top.insertItem(1, Host.canister(3), false).func_190926_b());
		TileEntityVaporator te = (TileEntityVaporator) world.func_175625_s(POS);
		assertEquals(3, ItemIceburstCanister.getShardCount(te.getItemHandler().getStackInSlot(1)));

		// A null side still yields a handler, used here for the main cell.
		IItemHandler main = items(world, POS, null);
		// The filled canister in slot 1 cannot be pulled out again.
		assertTrue(main.extractItem(1, 1, false).func_190926_b());
		// Slot 0 takes no input, so the empty canister offered to it comes back whole.
		assertEquals(1, main.insertItem(0, new ItemStack(ItemInit.ICEBURST_CANISTER), false).func_190916_E());
		te.getItemHandler().setStackInSlot(0, new ItemStack(ItemInit.ICEBURST_CANISTER, 2));
		assertEquals(2, main.extractItem(0, 64, false).func_190916_E());

		// A full output slot leaves no room for the canister the input becomes.
		te.getItemHandler().setStackInSlot(1, ItemStack.field_190927_a);
		te.getItemHandler().setStackInSlot(0, new ItemStack(ItemInit.ICEBURST_CANISTER, 64));
		// The filled canister comes back with its count of 1, and slot 1 stays empty.
		assertEquals(1, main.insertItem(1, Host.canister(3), false).func_190916_E());
		assertTrue(te.getItemHandler().getStackInSlot(1).func_190926_b());
	}
}
