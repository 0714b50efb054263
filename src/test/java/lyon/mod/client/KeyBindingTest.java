/*
 * Simulates a key press by marking a code as pressed and posting an input event on the Forge bus.
 * Each test then inspects what the key handler did: the screen it opened, the packets it queued
 * and the ODM gear's blade pointers. lastSent searches the whole sent list, so each test clears
 * the list first and relies on later packets of a type replacing earlier ones. Server-side effects
 * only appear after the server's queued tasks are run.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.handlers.ConfigHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

/** The mod's keys, read by KeyBindingHandler.onKeyInput on each input event. */
class KeyBindingTest {

	/**
	 * These negative codes go through the same press helper as the keyboard codes, and the tests
	 * below treat them as the attack and use inputs.
	 */
	static final int ATTACK = -100, USE = -99;
	Minecraft mc = Minecraft.func_71410_x();
	EntityPlayerSP player;
	EntityPlayerMP serverPlayer;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void worlds() {
		serverPlayer = Players.server("Keys");
		player = Players.client("Keys");
		mc.field_71462_r = null;
		// No ray-trace target is set unless a test sets one, so attack presses in other tests have
		// no entity to hit.
		mc.field_71476_x = null;
		// The setting is static and the dual-wield test turns it on, so every test starts again
		// from the non-inverted mapping.
		ConfigHandler.invertedAttackKeys = false;
		PacketHandler.INSTANCE.sent.clear();
	}

	void press(int key) {
		// Setting the key state alone changes nothing; the handler only reads it when the input
		// event below is posted.
		KeyBinding.func_74507_a(key);
		MinecraftForge.EVENT_BUS.post(new InputEvent());
	}

	<T extends IMessage> T lastSent(Class<T> type) {
		// Keeps the last match rather than the first. For example, with sent holding a main-hand
		// reload and then an off-hand reload, asking for PacketReloadBladeReq returns the off-hand
		// one. It returns null when nothing matches.
		T found = null;
		for(IMessage m : PacketHandler.INSTANCE.sent)
			if(type.isInstance(m))
				found = type.cast(m);
		return found;
	}

	@Test
	void tabbedInventoryKeyOpensScreenAndServerContainer() {
		press(37);
		assertTrue(mc.field_71462_r instanceof GuiTabbedSurvival);
		assertEquals(PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY, lastSent(PacketOpenGuiReq.class).getGuiType());
		assertFalse(serverPlayer.field_71070_bA instanceof ContainerTabbedSurvival, "the network thread leaves the container to the server's thread");
		// The server container only changes once the server's queued tasks are run here.
		Loader.runTasks(Side.SERVER);
		assertTrue(serverPlayer.field_71070_bA instanceof ContainerTabbedSurvival);
	}

	@Test
	void equipHandlesKeySendsRequest() {
		press(35);
		assertNotNull(lastSent(PacketEquipHandlesReq.class));
	}

	@Test
	void reloadKeyWithAttackOrUseMovesThatHandsBladePointer() {
		player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		IODMGear gear = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
		// Code 19 is set to true for the whole test and set back to false in the finally block, so
		// a failing assertion does not leave it set for later tests.
		KeyBinding.func_74510_a(19, true);
		try {
			// With code 19 set, an attack press moves only the main hand's blade pointer, from 0
			// to 1. The reload request then carries MAIN_HAND and slot 1.
			press(ATTACK);
			assertEquals(1, gear.getCurrentBladeSlot(EnumHand.MAIN_HAND));
			assertEquals(0, gear.getCurrentBladeSlot(EnumHand.OFF_HAND));
			assertEquals(EnumHand.MAIN_HAND, lastSent(PacketReloadBladeReq.class).getHand());
			assertEquals(1, lastSent(PacketReloadBladeReq.class).getSlot());
			// The use press does the same for the off hand and leaves the main hand's pointer at
			// 1.
			press(USE);
			assertEquals(1, gear.getCurrentBladeSlot(EnumHand.OFF_HAND));
			assertEquals(EnumHand.OFF_HAND, lastSent(PacketReloadBladeReq.class).getHand());
		} finally {
			KeyBinding.func_74510_a(19, false);
		}
	}

	@Test
	void dualWieldingKeysAttackWithEachHandAndSwapWhenInverted() {
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		// A second client player is added to the client world and made the ray-trace hit. This
		// gives the attack presses an entity whose UUID the request must carry.
		EntityPlayerSP target = new EntityPlayerSP(mc.field_71441_e, "Target");
		mc.field_71441_e.func_72838_d(target);
		mc.field_71476_x = new RayTraceResult(target, new Vec3d(0, 0, 0));

		press(ATTACK);
		assertEquals(EnumHand.MAIN_HAND, lastSent(PacketAttackEntityReq.class).getHand());
		assertEquals(target.func_110124_au(), lastSent(PacketAttackEntityReq.class).getUUID());
		press(USE);
		assertEquals(EnumHand.OFF_HAND, lastSent(PacketAttackEntityReq.class).getHand());

		// With the inverted flag on, the same attack input now sends an off-hand attack.
		ConfigHandler.invertedAttackKeys = true;
		press(ATTACK);
		assertEquals(EnumHand.OFF_HAND, lastSent(PacketAttackEntityReq.class).getHand());
	}
}
