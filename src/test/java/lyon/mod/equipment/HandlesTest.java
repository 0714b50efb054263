/*
 * Covers the ODM gear's handles and blades, using a server player who also has a client player of
 * the same name. Requests go through PacketHandler.INSTANCE.sendToServer, and their effects appear
 * only after Loader.runTasks(Side.SERVER) runs the queued server work. The gear capability holds
 * blades and handles in numbered slots, and a handle's item damage carries the damage of the blade
 * it holds. damage and state read a handle's attack modifiers and its state property for the wear
 * test.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.common.collect.Multimap;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Handles and blades of the ODM gear: drawing and stowing, reloading, and attacking with them. */
class HandlesTest {

	/**
	 * This is the handle damage the tests treat as bare: reloading from an empty slot leaves this
	 * value, and wear stops at it.
	 */
	private static final int BARE = 1580;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/** A server player wearing gear, and the client player of the same name. */
	private static EntityPlayerMP geared(String name) {
		EntityPlayerMP player = Players.server(name);
		Players.client(name);
		// wearGear gives the player the gear capability that Players.gear later reads back.
		Players.wearGear(player);
		return player;
	}

	@Test
	void equipRequestDrawsBothHandlesWithTheirBladesAndASecondStowsThem() {
		EntityPlayerMP player = geared("drawer");
		IODMGear gear = Players.gear(player);
		// The handles go in gear slots 10 and 11, and the blades in slots 0 and 4, the first slot
		// of each hand's blade group.
		gear.setStackInSlot(10, new ItemStack(ItemInit.HANDLE, 1, BARE));
		gear.setStackInSlot(11, new ItemStack(ItemInit.HANDLE, 1, BARE));
		gear.setStackInSlot(0, new ItemStack(ItemInit.BLADE, 1, 100));
		gear.setStackInSlot(4, new ItemStack(ItemInit.BLADE, 1, 200));

		PacketHandler.INSTANCE.sendToServer(new PacketEquipHandlesReq());
		assertTrue(player.func_184614_ca().func_190926_b(), "the network thread leaves the handles to the server's thread");
		Loader.runTasks(Side.SERVER);
		// Each handle takes on the damage of its blade: 100 from slot 0 in the main hand and 200
		// from slot 4 in the off hand.
		assertEquals(ItemInit.HANDLE, player.func_184614_ca().func_77973_b());
		assertEquals(100, player.func_184614_ca().func_77952_i());
		assertEquals(200, player.func_184592_cb().func_77952_i());
		for(int slot : new int[] {0, 4, 10, 11})
			assertTrue(gear.getStackInSlot(slot).func_190926_b(), "slot " + slot);

		// A second request undoes the draw: each blade's damage goes back into its slot, and each
		// handle returns to its own slot as BARE.
		PacketHandler.INSTANCE.sendToServer(new PacketEquipHandlesReq());
		Loader.runTasks(Side.SERVER);
		assertTrue(player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b());
		assertEquals(100, gear.getStackInSlot(0).func_77952_i());
		assertEquals(200, gear.getStackInSlot(4).func_77952_i());
		assertEquals(BARE, gear.getStackInSlot(10).func_77952_i());
		assertEquals(ItemInit.HANDLE, gear.getStackInSlot(11).func_77973_b());
	}

	@Test
	void withoutGearTheEquipRequestDoesNothing() {
		EntityPlayerMP player = Players.server("gearless");
		Players.client("gearless");
		ItemStack handle = new ItemStack(ItemInit.HANDLE, 1, 100);
		player.func_184611_a(EnumHand.MAIN_HAND, handle);
		PacketHandler.INSTANCE.sendToServer(new PacketEquipHandlesReq());
		Loader.runTasks(Side.SERVER);
		// Without gear, the very same stack object stays in the hand and its damage is unchanged.
		assertSame(handle, player.func_184614_ca());
		assertEquals(100, handle.func_77952_i());
	}

	@Test
	void reloadRequestSwapsTheHandlesBladeForTheNextOne() {
		EntityPlayerMP player = geared("reloader");
		IODMGear gear = Players.gear(player);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE, 1, 100));
		gear.setStackInSlot(5, new ItemStack(ItemInit.BLADE, 1, 50));

		// Off-hand blade index 1 is gear slot 5 (4 + 1). The handle's current blade, 100, goes
		// back to slot 4 (index 0), and the handle takes 50.
		PacketHandler.INSTANCE.sendToServer(new PacketReloadBladeReq(EnumHand.OFF_HAND, 1));
		Loader.runTasks(Side.SERVER);
		assertEquals(50, player.func_184592_cb().func_77952_i());
		assertEquals(100, gear.getStackInSlot(4).func_77952_i());
		assertTrue(gear.getStackInSlot(5).func_190926_b());
		assertEquals(1, gear.getCurrentBladeSlot(EnumHand.OFF_HAND));

		// The next slot is empty: the old blade goes back and the handle is left bare.
		PacketHandler.INSTANCE.sendToServer(new PacketReloadBladeReq(EnumHand.OFF_HAND, 2));
		Loader.runTasks(Side.SERVER);
		assertEquals(BARE, player.func_184592_cb().func_77952_i());
		assertEquals(50, gear.getStackInSlot(5).func_77952_i());
		// The pointer still moves on to index 2, even though that slot was empty.
		assertEquals(2, gear.getCurrentBladeSlot(EnumHand.OFF_HAND));
	}

	@Test
	void theClientsReloadWrapsItsPointerAndTheServerFollows() {
		EntityPlayerMP player = geared("wrapper");
		IODMGear gear = Players.gear(player);
		// The client player needs gear of its own, because equipNextBladeHand runs on the client
		// and moves the client's pointer as well as the server's.
		IODMGear clientGear = Players.wearGear(Minecraft.func_71410_x().field_71439_g);
		gear.setCurrentBladeSlot(3, EnumHand.MAIN_HAND);
		clientGear.setCurrentBladeSlot(3, EnumHand.MAIN_HAND);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE, 1, 10));
		gear.setStackInSlot(0, new ItemStack(ItemInit.BLADE, 1, 20));

		// Both pointers start at 3, the last main-hand index, so the next one wraps to 0. The
		// server then puts the handle's 10 into slot 3, and the handle takes blade 20 from slot 0.
		ODMGearHandler.equipNextBladeHand(Minecraft.func_71410_x().field_71439_g, EnumHand.MAIN_HAND);
		Loader.runTasks(Side.SERVER);
		assertEquals(0, clientGear.getCurrentBladeSlot(EnumHand.MAIN_HAND));
		assertEquals(0, gear.getCurrentBladeSlot(EnumHand.MAIN_HAND));
		assertEquals(20, player.func_184614_ca().func_77952_i());
		assertEquals(10, gear.getStackInSlot(3).func_77952_i());
	}

	@Test
	void attackRequestHitsTheTargetWithThatHandsHandle() {
		EntityPlayerMP player = Players.server("fighter");
		Players.client("fighter");
		EntityPlayerMP target = new EntityPlayerMP(player.field_70170_p, "target");
		player.field_70170_p.func_72838_d(target);
		target.func_70107_b(1.5D, 0.0D, 0.0D);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE, 1, 400));

		PacketHandler.INSTANCE.sendToServer(new PacketAttackEntityReq(target, EnumHand.OFF_HAND));
		assertEquals(20.0F, target.func_110143_aJ(), 1.0E-4F, "the network thread leaves the attack to the server's thread");
		Loader.runTasks(Side.SERVER);
		// A handle at 400 deals 7, which lies between the 8 of a new handle and the 6 at 790
		// checked in the wear test; the hit also wears it by one, to 401.
		assertEquals(20.0F - 7.0F, target.func_110143_aJ(), 1.0E-4F);
		assertEquals(401, player.func_184592_cb().func_77952_i());

		// A hand without a dual-wieldable weapon does not attack.
		PacketHandler.INSTANCE.sendToServer(new PacketAttackEntityReq(target, EnumHand.MAIN_HAND));
		Loader.runTasks(Side.SERVER);
		assertEquals(20.0F - 7.0F, target.func_110143_aJ(), 1.0E-4F);

		// An entity that is not in the attacker's world is not found.
		EntityPlayerMP elsewhere = Players.server("elsewhere");
		PacketHandler.INSTANCE.sendToServer(new PacketAttackEntityReq(elsewhere, EnumHand.OFF_HAND));
		Loader.runTasks(Side.SERVER);
		assertEquals(20.0F, elsewhere.func_110143_aJ(), 1.0E-4F);
		// The handle's wear stays at 401, which shows that the failed lookup made no attack.
		assertEquals(401, player.func_184592_cb().func_77952_i());
	}

	/**
	 * Adds up the amounts of the handle's modifiers stored under the attribute's name for the
	 * given slot.
	 */
	private static double damage(ItemStack stack, EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> modifiers = ItemInit.HANDLE.getAttributeModifiers(slot, stack);
		double sum = 0;
		for(AttributeModifier modifier : modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
			sum += modifier.func_111164_d();
		return sum;
	}

	@SuppressWarnings("unchecked")
	private static float state(ItemStack stack) throws Exception {
		// Item keeps its property getters in a private field named properties, read here by
		// reflection; the state getter is then called with no world and no entity.
		Field properties = Item.class.getDeclaredField("properties");
		properties.setAccessible(true);
		return ((Map<ResourceLocation, IItemPropertyGetter>) properties.get(stack.func_77973_b())).get(new ResourceLocation("state")).func_185085_a(stack, null, null);
	}

	@Test
	void theHandleHitsForEightLessItsWearAndWearsDownToBare() throws Exception {
		assertEquals(8.0D, damage(new ItemStack(ItemInit.HANDLE), EntityEquipmentSlot.MAINHAND));
		// At 790 wear the handle hits for 6, and at BARE it still hits for 1; in the off hand it
		// gives no modifier at all.
		assertEquals(6.0D, damage(new ItemStack(ItemInit.HANDLE, 1, 790), EntityEquipmentSlot.MAINHAND));
		assertEquals(1.0D, damage(new ItemStack(ItemInit.HANDLE, 1, BARE), EntityEquipmentSlot.MAINHAND));
		assertEquals(0.0D, damage(new ItemStack(ItemInit.HANDLE), EntityEquipmentSlot.OFFHAND));
		// The values 394 and 395 sit on the edge between state 4 and state 3.
		assertEquals(4.0F, state(new ItemStack(ItemInit.HANDLE, 1, 394)));
		assertEquals(3.0F, state(new ItemStack(ItemInit.HANDLE, 1, 395)));

		EntityPlayerMP player = Players.server("wearing");
		ItemStack handle = new ItemStack(ItemInit.HANDLE, 1, BARE - 1);
		// There are two hits starting one below BARE: the first reaches BARE and the second leaves
		// it there, and the stack stays a single item.
		ItemInit.HANDLE.func_77644_a(handle, player, player);
		ItemInit.HANDLE.func_77644_a(handle, player, player);
		assertEquals(BARE, handle.func_77952_i());
		assertEquals(1, handle.func_190916_E());
	}
}
