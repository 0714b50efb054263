/*
 * Checks the belt and ODM gear slots each player keeps in an ISpecialEquipment, read through
 * Players.equipment. Using a belt or gear in hand moves it into its slot, and the tests show gear
 * goes in only once a belt is worn, while creative players keep the held copy. Server changes
 * reach a client as PacketSyncSpecialEquipmentReq messages, counted in PacketHandler.INSTANCE.sent
 * and handled only when that side's queued tasks run. Death and clone events posted on the Forge
 * event bus show when equipment drops, stays or carries over under keepInventory.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReq;
import lyon.mod.packets.client.sync_odm_gear_req.PacketSyncODMGearReq;
import lyon.mod.utils.enums.EnumEntitys.SpecialEquipmentSlot;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The belt and ODM gear slots: equipping by right-click, syncing to clients, death and cloning. */
class SpecialEquipmentTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/**
	 * Uses whatever item is in the given hand, so off-hand use can be tested as well.
	 */
	private static void use(EntityPlayer player, EnumHand hand) {
		player.func_184586_b(hand).func_77973_b().func_77659_a(player.field_70170_p, player, hand);
	}

	/**
	 * Counts all equipment sync messages recorded so far; tests compare a count taken before an
	 * action with one taken after.
	 */
	private static long syncs() {
		return PacketHandler.INSTANCE.sent.stream().filter(m -> m instanceof PacketSyncSpecialEquipmentReq).count();
	}

	@Test
	void rightClickEquipsTheBeltThenTheGear() {
		EntityPlayerMP player = Players.server("wearer");
		ISpecialEquipment equipment = Players.equipment(player);
		ItemStack gear = new ItemStack(ItemInit.ODM_GEAR);
		// A blade in slot 3 of the gear's own inventory lets the last assertion show that the
		// equipped gear still holds it.
		gear.getCapability(lyon.mod.capabilities.odm_gear.ODMGearProvider.ODMGear_CAP, null).setStackInSlot(3, new ItemStack(ItemInit.BLADE));
		player.func_184611_a(EnumHand.MAIN_HAND, gear);

		// With no belt worn the gear is refused: its slot stays empty and the same stack stays in
		// the hand.
		use(player, EnumHand.MAIN_HAND);
		assertTrue(equipment.getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_190926_b());
		assertSame(gear, player.func_184614_ca());

		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.BELT));
		use(player, EnumHand.OFF_HAND);
		assertEquals(ItemInit.BELT, equipment.getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		assertTrue(player.func_184592_cb().func_190926_b());

		// A belt is now worn, so the same use equips the gear and empties the hand.
		use(player, EnumHand.MAIN_HAND);
		assertEquals(ItemInit.ODM_GEAR, equipment.getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(ItemInit.BLADE, Players.gear(player).getStackInSlot(3).func_77973_b());
	}

	@Test
	void creativePlayersKeepTheBelt() {
		EntityPlayerMP player = Players.server("creative");
		// In creative mode, equipping fills the slot but leaves the held belt in place.
		player.field_71075_bZ.field_75098_d = true;
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.BELT));
		use(player, EnumHand.MAIN_HAND);
		assertEquals(ItemInit.BELT, Players.equipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		assertEquals(ItemInit.BELT, player.func_184614_ca().func_77973_b());
	}

	@Test
	void aChangeReachesTheClientOnceAtTheEndOfTheNextTick() {
		EntityPlayerMP player = Players.server("synced");
		EntityPlayerSP client = Players.client("synced");
		// A tick is run before the change, so the sync counted below comes from the tick after the
		// change.
		Loader.tickServer(player.field_70170_p);
		Players.equipment(player).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		// Setting equipment on the server does not alter the client's copy directly.
		assertTrue(Players.equipment(client).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());
		long before = syncs();

		// The next tick sends exactly one sync for the change.
		Loader.tickServer(player.field_70170_p);
		assertEquals(before + 1, syncs());
		assertTrue(Players.equipment(client).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b(), "the network thread leaves the equipment to the client's thread");
		Loader.runTasks(Side.CLIENT);
		assertEquals(ItemInit.BELT, Players.equipment(client).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
		// A further tick with no change sends nothing more, so a change is synced once rather than
		// every tick.
		Loader.tickServer(player.field_70170_p);
		assertEquals(before + 1, syncs());

		// A player who starts tracking this one gets its equipment at once.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(Players.server("watcher"), player));
		assertEquals(before + 2, syncs());
	}

	@Test
	void theServerTakesNoEquipmentFromAClient() {
		EntityPlayerMP player = Players.server("honest");
		EntityPlayerSP client = Players.client("honest");
		Players.equipment(client).setEquipment(SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));

		// The client sends its own equipment to the server. Once the server runs the queued
		// handler, its belt slot is still empty, so this message does not set the server's
		// equipment.
		PacketHandler.INSTANCE.sendToServer(new PacketSyncSpecialEquipmentReq(client, Players.equipment(client)));
		Loader.runTasks(Side.SERVER);
		assertTrue(Players.equipment(player).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());
	}

	@Test
	void theClientCopiesTheGearStateOntoItsEquippedGear() {
		EntityPlayerMP player = Players.server("geared");
		EntityPlayerSP client = Players.client("geared");
		// wearGear equips gear on each side and returns its capability; only the server's copy is
		// changed before the sync message is sent.
		IODMGear serverGear = Players.wearGear(player);
		IODMGear clientGear = Players.wearGear(client);
		serverGear.setStackInSlot(2, new ItemStack(ItemInit.BLADE, 1, 7));
		serverGear.setCurrentBladeSlot(1, EnumHand.MAIN_HAND);

		PacketHandler.INSTANCE.sendTo(new PacketSyncODMGearReq(player, serverGear), player);
		Loader.runTasks(Side.CLIENT);
		// After the client runs the queued handler, its equipped gear holds the blade from slot 2
		// with damage 7, copied from the server's gear.
		assertEquals(7, clientGear.getStackInSlot(2).func_77952_i());
		assertEquals(ItemInit.BLADE, clientGear.getStackInSlot(2).func_77973_b());
	}

	/**
	 * Collects the item of each dropped item entity in the player's world, in world list order;
	 * the death test compares this as an ordered list.
	 */
	private static List<Item> drops(EntityPlayer player) {
		List<Item> items = new ArrayList<Item>();
		for(Entity e : player.field_70170_p.field_72996_f)
			if(e instanceof EntityItem)
				items.add(((EntityItem) e).func_92059_d().func_77973_b());
		return items;
	}

	@Test
	void deathDropsTheEquipmentUnlessKeepInventory() {
		EntityPlayerMP player = Players.server("dying");
		Players.wearGear(player);
		// Posting the death event directly runs the equipment handlers; the belt drops first, then
		// the gear.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, DamageSource.field_76377_j));
		assertEquals(java.util.Arrays.asList(ItemInit.BELT, ItemInit.ODM_GEAR), drops(player));

		EntityPlayerMP keeper = Players.server("keeper");
		// With keepInventory true, the same kind of death drops nothing.
		keeper.field_70170_p.func_82736_K().func_82764_b("keepInventory", "true");
		Players.wearGear(keeper);
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(keeper, DamageSource.field_76377_j));
		assertTrue(drops(keeper).isEmpty());
	}

	@Test
	void aCloneKeepsTheEquipmentWithKeepInventoryOrWhenNotADeath() {
		EntityPlayerMP original = Players.server("cloned");
		Players.wearGear(original);
		EntityPlayerMP afterDeath = new EntityPlayerMP(original.field_70170_p, "cloned");
		// A clone marked as a death, without keepInventory, gets an empty belt slot.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(afterDeath, original, true));
		assertTrue(Players.equipment(afterDeath).getEquipment(SpecialEquipmentSlot.BELT).func_190926_b());

		EntityPlayerMP fromTheEnd = new EntityPlayerMP(original.field_70170_p, "cloned");
		// A clone not caused by death, as on leaving the End, keeps the gear.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fromTheEnd, original, false));
		assertEquals(ItemInit.ODM_GEAR, Players.equipment(fromTheEnd).getEquipment(SpecialEquipmentSlot.ODM_GEAR).func_77973_b());

		// With keepInventory on, a death clone keeps the belt as well.
		original.field_70170_p.func_82736_K().func_82764_b("keepInventory", "true");
		EntityPlayerMP kept = new EntityPlayerMP(original.field_70170_p, "cloned");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(kept, original, true));
		assertEquals(ItemInit.BELT, Players.equipment(kept).getEquipment(SpecialEquipmentSlot.BELT).func_77973_b());
	}
}
