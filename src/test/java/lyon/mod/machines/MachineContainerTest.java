/*
 * Tests the furnace and vaporator containers, each opened with Host.activate in a fresh world.
 * open() stores that world and player in fields the tests then read. The tests cover slot count
 * and order, where shift-click sends player stacks, which canisters the vaporator takes and gives
 * back, and how tracked integer fields reach an attached listener. The Fields listener keeps only
 * the latest value for each id, so clearing it shows whether a later pass sent anything new.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator.VaporatorFields;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.SlotItemHandler;

/** The furnace and vaporator containers: slot layout, shift-click and field sync. */
class MachineContainerTest {

	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/** Remembers the last value sent for each field id. */
	private static class Fields implements IContainerListener {
		final Map<Integer, Integer> sent = new LinkedHashMap<Integer, Integer>();
		public void func_71110_a(Container container, NonNullList<ItemStack> items) {}
		public void func_71111_a(Container container, int slot, ItemStack stack) {}
		/**
		 * Only this callback records anything; the other two leave the map unchanged.
		 */
		public void func_71112_a(Container container, int id, int value) { sent.put(id, value); }
	}

	private WorldServer world;
	private EntityPlayerMP player;

	private Container open(Block machine) {
		world = new WorldServer();
		player = new EntityPlayerMP(world, "operator");
		// Places the player at x 0.5, y 64, z 2, near POS, before the machine is set down and
		// activated.
		player.func_70012_b(0.5D, 64.0D, 2.0D, 0.0F, 0.0F);
		world.func_72838_d(player);
		world.func_175656_a(POS, machine.func_176223_P());
		// The result of activate is not checked; open() returns whatever container the player has
		// afterwards.
		Host.activate(world, player, POS);
		return player.field_71070_bA;
	}

	@Test
	void furnaceShiftClickSendsEachItemToTheSlotThatTakesIt() {
		Container container = open(BlockInit.BLAST_FURNACE);
		TileEntityBlastFurnace te = (TileEntityBlastFurnace) world.func_175625_s(POS);
		// 40 slots = 4 machine slots + 36 player slots.
		assertEquals(40, container.field_75151_b.size());
		for(int i = 0; i < 4; i++)
			assertEquals(i, ((SlotItemHandler) container.func_75139_a(i)).getSlotIndex());
		// Container slot 4 is inventory index 9, the first main slot, and slot 39 is index 8, the
		// last hotbar slot. So the main inventory comes before the hotbar.
		assertEquals(9, container.func_75139_a(4).getSlotIndex());
		assertEquals(8, container.func_75139_a(39).getSlotIndex());

		te.getItemHandler().setStackInSlot(0, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z), 10));
		player.field_71071_by.func_70299_a(9, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z), 60));
		player.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151042_j, 3));
		player.field_71071_by.func_70299_a(11, new ItemStack(Items.field_151129_at));
		player.field_71071_by.func_70299_a(12, new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT, 2));
		// Shift-clicks container slots 4 to 7, which show inventory indices 9 to 12.
		for(int index = 4; index < 8; index++)
			container.func_82846_b(player, index);
		// Obsidian fills slot 0 from 10 up to 64, so 60 - 54 = 6 stay at inventory index 9.
		assertEquals(64, te.getItemHandler().getStackInSlot(0).func_190916_E());
		assertEquals(3, te.getItemHandler().getStackInSlot(1).func_190916_E());
		assertSame(Items.field_151129_at, te.getItemHandler().getStackInSlot(2).func_77973_b());
		// The ingot is never moved into output slot 3, and both stay at index 12.
		assertTrue(te.getItemHandler().getStackInSlot(3).func_190926_b());
		assertEquals(2, player.field_71071_by.func_70301_a(12).func_190916_E());
		assertEquals(6, player.field_71071_by.func_70301_a(9).func_190916_E());
	}

	@Test
	void furnaceFieldsGoToEveryListenerAndBackIntoTheTileEntity() {
		Container container = open(BlockInit.BLAST_FURNACE);
		TileEntityBlastFurnace te = (TileEntityBlastFurnace) world.func_175625_s(POS);
		Fields fields = new Fields();
		// Adding a listener sends every field at once, with field 3 at 1200 and field 2 at 0.
		container.func_75132_a(fields);
		assertEquals(1200, (int) fields.sent.get(3));
		assertEquals(0, (int) fields.sent.get(2));
		te.setField(2, 300);
		// After setField(2, 300) on the tile entity, the next func_75142_b call must send the new
		// value.
		container.func_75142_b();
		assertEquals(300, (int) fields.sent.get(2));
		// An update through the container must write through to the tile entity's field 0.
		container.func_75137_b(0, 777);
		assertEquals(777, te.getField(0));
	}

	@Test
	void vaporatorShiftClickTakesOnlyAFilledCanisterAndGivesOutEmptyOnes() {
		Container container = open(BlockInit.VAPORATOR);
		TileEntityVaporator te = (TileEntityVaporator) world.func_175625_s(POS);
		// 38 slots = 2 machine slots + 36 player slots, so container slots 2 and 3 show inventory
		// indices 9 and 10.
		assertEquals(38, container.field_75151_b.size());
		player.field_71071_by.func_70299_a(9, new ItemStack(ItemInit.ICEBURST_CANISTER, 3));
		player.field_71071_by.func_70299_a(10, Host.canister(4));
		// Shift-clicking the three empty canisters moves nothing, while the filled one goes into
		// slot 1.
		container.func_82846_b(player, 2);
		container.func_82846_b(player, 3);
		assertEquals(4, ItemIceburstCanister.getShardCount(te.getItemHandler().getStackInSlot(1)));
		assertTrue(te.getItemHandler().getStackInSlot(0).func_190926_b());
		// All three empty canisters are still with the player.
		assertEquals(3, Host.count(player, ItemInit.ICEBURST_CANISTER));

		te.getItemHandler().setStackInSlot(0, new ItemStack(ItemInit.ICEBURST_CANISTER, 2));
		// Shift-clicking output slot 0 returns both empty canisters, 3 + 2 = 5.
		container.func_82846_b(player, 0);
		assertTrue(te.getItemHandler().getStackInSlot(0).func_190926_b());
		assertEquals(5, Host.count(player, ItemInit.ICEBURST_CANISTER));
	}

	@Test
	void vaporatorSendsAllFieldsToANewListenerThenOnlyChangedOnes() {
		Container container = open(BlockInit.VAPORATOR);
		TileEntityVaporator te = (TileEntityVaporator) world.func_175625_s(POS);
		Fields fields = new Fields();
		container.func_75132_a(fields);
		// A new listener receives all six fields, including the two fixed values checked next.
		assertEquals(6, fields.sent.size());
		assertEquals(30, (int) fields.sent.get(VaporatorFields.GAS_PER_SHARD.getID()));
		assertEquals(2000, (int) fields.sent.get(VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID()));
		fields.sent.clear();
		// With nothing changed, the pass sends nothing.
		container.func_75142_b();
		assertTrue(fields.sent.isEmpty());
		te.setFluidAmount(60);
		container.func_75142_b();
		// Setting the stored gas to 60 sends that one field alone.
		assertEquals(1, fields.sent.size());
		assertEquals(60, (int) fields.sent.get(VaporatorFields.STORED_GAS.getID()));
	}
}
