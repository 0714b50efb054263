/*
 * Checks TileEntityBlastFurnace after a server-side load. Its item handler holds two inputs in
 * slots 0 and 1, fuel in slot 2 and output in slot 3. Each test makes a new world, places the
 * block, fills the handler and runs world ticks through Host.tick. The results show a 1200-tick
 * smelt that turns one of each input into one ultrahard steel ingot, swaps the fuel item and
 * lights the block. They also show that a smelt which empties an input stores experience, paid out
 * as orbs when the output is taken through the block's container.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.blast_furnace.BlockBlastFurnace;
import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.ItemStackHandler;

/** Smelting in the blast furnace, and the experience a smelt stores. */
class BlastFurnaceTest {

	/**
	 * The single block position every test uses, each in a fresh world.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/**
	 * Places the furnace block, takes the tile entity that placement created and fills the input
	 * and fuel slots, leaving slot 3 for the output.
	 */
	private static TileEntityBlastFurnace furnace(WorldServer world, ItemStack in0, ItemStack in1, ItemStack fuel) {
		world.func_175656_a(POS, BlockInit.BLAST_FURNACE.func_176223_P());
		TileEntityBlastFurnace te = (TileEntityBlastFurnace) world.func_175625_s(POS);
		ItemStackHandler handler = te.getItemHandler();
		handler.setStackInSlot(0, in0);
		handler.setStackInSlot(1, in1);
		handler.setStackInSlot(2, fuel);
		return te;
	}

	@Test
	void smeltsObsidianAndIronIntoSteelIn1200Updates() {
		WorldServer world = new WorldServer();
		TileEntityBlastFurnace te = furnace(world, new ItemStack(Blocks.field_150343_Z), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151129_at));
		// After 1199 ticks the output is still empty and the 1200th tick produces the ingot, which
		// fixes the smelt time at exactly 1200 updates.
		Host.tick(world, 1199);
		assertTrue(te.getItemHandler().getStackInSlot(3).func_190926_b());
		Host.tick(world, 1);
		ItemStackHandler handler = te.getItemHandler();
		assertSame(ItemInit.ULTRAHARD_STEEL_INGOT, handler.getStackInSlot(3).func_77973_b());
		assertEquals(1, handler.getStackInSlot(3).func_190916_E());
		assertTrue(handler.getStackInSlot(0).func_190926_b());
		assertTrue(handler.getStackInSlot(1).func_190926_b());
		assertSame(Items.field_151133_ar, handler.getStackInSlot(2).func_77973_b());
		// The block stays lit after the smelt, and changing its lit state must not replace the
		// tile entity, as assertSame checks.
		assertTrue(world.func_180495_p(POS).func_177229_b(BlockBlastFurnace.LIT));
		assertSame(te, world.func_175625_s(POS));
	}

	@Test
	void theSmeltThatEmptiesAnInputStoresTheRecipeExperienceAndTakingTheOutputPaysItOut() {
		WorldServer world = new WorldServer();
		// Two of the first input and one of the second: the smelt empties slot 1, and that smelt
		// stores the recipe's experience of 1.
		TileEntityBlastFurnace te = furnace(world, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z), 2), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151129_at));
		Host.tick(world, 1200);
		assertEquals(1, te.getExperienceStored());

		EntityPlayerMP player = new EntityPlayerMP(world, "smith");
		world.func_72838_d(player);
		// The right click opens the furnace container; shift-clicking its index 3 moves the output
		// into the player's inventory.
		Host.activate(world, player, POS);
		player.field_71070_bA.func_82846_b(player, 3);
		assertTrue(te.getItemHandler().getStackInSlot(3).func_190926_b());
		assertEquals(1, Host.count(player, ItemInit.ULTRAHARD_STEEL_INGOT));
		int orbs = 0;
		// Sums the experience value of every orb in the world, so the total is 1 even if it were
		// split across several orbs.
		for(Entity entity : world.field_72996_f)
			if(entity instanceof EntityXPOrb)
				orbs += ((EntityXPOrb) entity).field_70530_e;
		assertEquals(1, orbs);
		assertEquals(0, te.getExperienceStored());
	}

	@Test
	void wrongInputsOrNoFuelDoNothing() {
		WorldServer world = new WorldServer();
		// With the inputs in swapped slots no recipe matches, so nothing is made and the fuel is
		// neither lit nor used.
		TileEntityBlastFurnace swapped = furnace(world, new ItemStack(Items.field_151042_j), new ItemStack(Blocks.field_150343_Z), new ItemStack(Items.field_151129_at));
		Host.tick(world, 1200);
		assertTrue(swapped.getItemHandler().getStackInSlot(3).func_190926_b());
		assertSame(Items.field_151129_at, swapped.getItemHandler().getStackInSlot(2).func_77973_b());
		assertFalse(swapped.isBurning());

		WorldServer world2 = new WorldServer();
		// Matching inputs with an empty fuel slot leave the inputs untouched and the block unlit.
		TileEntityBlastFurnace unfuelled = furnace(world2, new ItemStack(Blocks.field_150343_Z), new ItemStack(Items.field_151042_j), ItemStack.field_190927_a);
		Host.tick(world2, 1200);
		assertTrue(unfuelled.getItemHandler().getStackInSlot(3).func_190926_b());
		assertEquals(1, unfuelled.getItemHandler().getStackInSlot(0).func_190916_E());
		assertFalse(world2.func_180495_p(POS).func_177229_b(BlockBlastFurnace.LIT));
	}

	@Test
	void aFullOutputStopsSmeltingWithoutLightingTheFuel() {
		WorldServer world = new WorldServer();
		TileEntityBlastFurnace te = furnace(world, new ItemStack(Blocks.field_150343_Z), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151129_at));
		// A full output stack of 64 leaves no room, so even 1300 ticks, past the 1200 needed,
		// neither smelt nor use up the fuel.
		te.getItemHandler().setStackInSlot(3, new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT, 64));
		Host.tick(world, 1300);
		assertEquals(64, te.getItemHandler().getStackInSlot(3).func_190916_E());
		assertSame(Items.field_151129_at, te.getItemHandler().getStackInSlot(2).func_77973_b());
		assertEquals(1, te.getItemHandler().getStackInSlot(0).func_190916_E());
	}
}
