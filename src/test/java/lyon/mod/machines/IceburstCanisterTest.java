/*
 * Checks the iceburst canister item once the server side has loaded. It covers the ten-slot shard
 * handler and how the shard count survives a full NBT write and read and the share-tag transfer.
 * It also covers the shard container, which opens only for a single canister held while sneaking,
 * and the stack limit, which drops to one once shards are inside. Each GUI test builds its own
 * WorldServer, and holding() puts the canister in the selected hotbar slot so the MAIN_HAND call
 * acts on exactly that stack.
 */
package lyon.mod.machines;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.gui.iceburst_canister.ContainerIceburstCanister;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The iceburst canister's shard inventory, its GUI and its stack limits. */
class IceburstCanisterTest {

	@BeforeAll
	static void load() throws Exception {
		// Runs once before any test, so every test can read the ItemInit and BlockInit instances.
		Loader.load(Side.SERVER);
	}

	private static EntityPlayerMP holding(WorldServer world, ItemStack stack) {
		EntityPlayerMP player = new EntityPlayerMP(world, "carrier");
		world.func_72838_d(player);
		// Stores the stack at the index held in field_70461_c. The container test later adds this
		// same index to 10 + 27 to find the slot that shows the held canister.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
		return player;
	}

	@Test
	void theCanisterHoldsTenShardsAndKeepsThemThroughNbt() {
		ItemStack stack = Host.canister(10);
		assertEquals(10, ItemIceburstCanister.getHandler(stack).getSlots());
		assertEquals(10, ItemIceburstCanister.getShardCount(stack));
		// Writes the whole stack to a fresh compound and rebuilds it, so the ten shards must
		// travel inside the stack's own NBT.
		ItemStack restored = new ItemStack(stack.func_77955_b(new NBTTagCompound()));
		assertEquals(10, ItemIceburstCanister.getShardCount(restored));
		ItemStack onClient = new ItemStack(ItemInit.ICEBURST_CANISTER);
		// onClient starts empty and only receives the share tag, so reading ten shards here means
		// the share tag carries the inventory as well.
		ItemInit.ICEBURST_CANISTER.readNBTShareTag(onClient, ItemInit.ICEBURST_CANISTER.getNBTShareTag(stack));
		assertEquals(10, ItemIceburstCanister.getShardCount(onClient));
		// A canister that never held shards must still count zero after the same write and read,
		// so a missing inventory counts as empty.
		assertEquals(0, ItemIceburstCanister.getShardCount(new ItemStack(new ItemStack(ItemInit.ICEBURST_CANISTER).func_77955_b(new NBTTagCompound()))));

		ItemStack one = new ItemStack(ItemInit.ICEBURST_CANISTER);
		// With one shard in slot 4 the count is 1, not 5, so getShardCount counts occupied slots
		// rather than using the highest index.
		ItemIceburstCanister.setShardInSlot(4, one, new ItemStack(ItemInit.ICEBURST_SHARD));
		assertSame(ItemInit.ICEBURST_SHARD, ItemIceburstCanister.getShardInSlot(4, one).func_77973_b());
		assertEquals(1, ItemIceburstCanister.getShardCount(one));
	}

	@Test
	void sneakRightClickWithOneCanisterOpensItsShardContainer() {
		WorldServer world = new WorldServer();
		ItemStack stack = Host.canister(3);
		EntityPlayerMP player = holding(world, stack);
		player.func_70095_a(true);
		// Sneaking is set true and the main hand holds a single canister, so this call must
		// replace the player's open container.
		ItemInit.ICEBURST_CANISTER.func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(player.field_71070_bA instanceof ContainerIceburstCanister);
		Container container = player.field_71070_bA;
		// 46 slots = 10 shard slots + 27 main inventory slots + 9 hotbar slots, matching the 10 +
		// 27 offset used below.
		assertEquals(46, container.field_75151_b.size());

		Slot shardSlot = container.func_75139_a(5);
		assertTrue(shardSlot.func_75214_a(new ItemStack(ItemInit.ICEBURST_SHARD)));
		assertFalse(shardSlot.func_75214_a(new ItemStack(Item.func_150898_a(BlockInit.ICEBURST_STONE))));
		// Even when offered a stack of 64 shards, a shard slot reports a limit of 1, so each of
		// the ten slots holds at most one shard.
		assertEquals(1, shardSlot.func_178170_b(new ItemStack(ItemInit.ICEBURST_SHARD, 64)));
		Slot held = container.func_75139_a(10 + 27 + player.field_71071_by.field_70461_c);
		assertSame(stack, held.func_75211_c());
		// The held canister's slot refuses both being taken and taking a shard, so the canister
		// being edited cannot be moved or filled through its own slot.
		assertFalse(held.func_82869_a(player));
		assertFalse(held.func_75214_a(new ItemStack(ItemInit.ICEBURST_SHARD)));

		player.field_71071_by.func_70299_a(9, new ItemStack(ItemInit.ICEBURST_SHARD, 4));
		// Container index 10 is inventory index 9, the first main slot after the ten shard slots.
		// Shift-clicking it moves all four shards in, 3 + 4 = 7, and leaves that slot empty.
		container.func_82846_b(player, 10);
		assertEquals(7, ItemIceburstCanister.getShardCount(stack));
		assertTrue(player.field_71071_by.func_70301_a(9).func_190926_b());
	}

	@Test
	void noGuiWithoutSneakingOrForAStackOfCanisters() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = holding(world, Host.canister(3));
		ItemInit.ICEBURST_CANISTER.func_77659_a(world, player, EnumHand.MAIN_HAND);
		// The open container must still be the same object as field_71069_bz, so the call without
		// sneaking opened nothing.
		assertSame(player.field_71069_bz, player.field_71070_bA);

		// A stack of two canisters is refused even while sneaking.
		EntityPlayerMP sneaking = holding(world, new ItemStack(ItemInit.ICEBURST_CANISTER, 2));
		sneaking.func_70095_a(true);
		ItemInit.ICEBURST_CANISTER.func_77659_a(world, sneaking, EnumHand.MAIN_HAND);
		assertSame(sneaking.field_71069_bz, sneaking.field_71070_bA);
	}

	@Test
	void aCanisterWithShardsStacksToOneAndAnEmptyOneTo64() {
		// Any shard inside caps the stack at one, while an empty canister keeps a limit of 64.
		assertEquals(1, Host.canister(1).func_77976_d());
		assertEquals(64, new ItemStack(ItemInit.ICEBURST_CANISTER).func_77976_d());
	}
}
