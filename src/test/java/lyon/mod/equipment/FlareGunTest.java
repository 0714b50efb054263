/*
 * Tests the flare gun by calling its right-click handler on a server player. The first use moves
 * one flare from the other hand into slot 0 of the gun's NBT inventory. A second use empties that
 * slot and sends a spawn request through PacketHandler, and the flare appears once the server's
 * queued tasks run. Sneaking instead opens ContainerFlareGun, and closing that container writes
 * its slot back into the gun.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.gui.basic_slots.SlotStatic;
import lyon.mod.gui.flare_gun.ContainerFlareGun;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The flare gun: loading from the other hand, firing through the client's reply, and its GUI. */
class FlareGunTest {

	/**
	 * This is the flare metadata the tests treat as red; it must reach the gun's slot unchanged
	 * and then the spawned flare.
	 */
	private static final int RED = 5;

	@BeforeAll
	static void load() throws Exception {
		// Loads with the client side, because several tests also create the client player of the
		// same name.
		Loader.load(Side.CLIENT);
	}

	private static void use(EntityPlayer player, EnumHand hand) {
		player.func_184586_b(hand).func_77973_b().func_77659_a(player.field_70170_p, player, hand);
	}

	private static long flares(EntityPlayer player) {
		return player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityFlare).count();
	}

	@Test
	void loadsAFlareFromTheOtherHandAndFiresIt() {
		EntityPlayerMP player = Players.server("flarer");
		Players.client("flarer");
		ItemStack gun = new ItemStack(ItemInit.FLARE_GUN);
		player.func_184611_a(EnumHand.MAIN_HAND, gun);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.FLARE, 5, RED));

		// The first use only loads: the off-hand stack drops from 5 to 4, and the gun's slot 0 now
		// holds a red flare.
		use(player, EnumHand.MAIN_HAND);
		assertEquals(4, player.func_184592_cb().func_190916_E());
		assertEquals(RED, UtilsNBTInventory.readNBTInventory(gun, 0).func_77960_j());

		int sent = PacketHandler.INSTANCE.sent.size();
		use(player, EnumHand.MAIN_HAND);
		assertTrue(UtilsNBTInventory.readNBTInventory(gun, 0).func_190926_b());
		// The request is read at the index equal to the list size recorded before the shot, so it
		// is the first packet the shot sent, even if earlier uses already filled the shared list.
		PacketSpawnProjectileReq request = (PacketSpawnProjectileReq) PacketHandler.INSTANCE.sent.get(sent);
		assertEquals(EnumEntitys.Projectiles.FLARE, request.getID());
		assertEquals(Arrays.asList(RED, 125), request.getParams());
		// The flare only enters the world once the server's queued tasks run.
		Loader.runTasks(Side.SERVER);
		EntityFlare flare = null;
		for(Entity e : player.field_70170_p.field_72996_f)
			if(e instanceof EntityFlare)
				flare = (EntityFlare) e;
		assertEquals(RED, flare.getMeta());
	}

	@Test
	void theLoadedFlareKeepsItsOwnTag() {
		EntityPlayerMP player = Players.server("namer");
		ItemStack gun = new ItemStack(ItemInit.FLARE_GUN);
		ItemStack flares = new ItemStack(ItemInit.FLARE, 5, RED);
		// The flares are tagged with Name "Red" before loading, so that later edits can show
		// whether the loaded flare shares that tag.
		flares.func_77982_d(new NBTTagCompound());
		flares.func_77978_p().func_74778_a("Name", "Red");
		player.func_184611_a(EnumHand.MAIN_HAND, gun);
		player.func_184611_a(EnumHand.OFF_HAND, flares);
		use(player, EnumHand.MAIN_HAND);

		// Neither the flares left in the other hand nor a stack read from the slot share its tag.
		player.func_184592_cb().func_77978_p().func_74778_a("Name", "Blue");
		ItemStack loaded = UtilsNBTInventory.readNBTInventory(gun, 0);
		assertEquals("Red", loaded.func_77978_p().func_74779_i("Name"));
		loaded.func_77978_p().func_74778_a("Name", "Green");
		assertEquals("Red", UtilsNBTInventory.readNBTInventory(gun, 0).func_77978_p().func_74779_i("Name"));
	}

	@Test
	void withoutAFlareNothingFires() {
		EntityPlayerMP player = Players.server("unarmed");
		Players.client("unarmed");
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.FLARE_GUN));
		// The gun takes no meta 0 flare, so neither use fires anything and the off-hand count
		// stays at 3.
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.FLARE, 3, 0));
		use(player, EnumHand.MAIN_HAND);
		use(player, EnumHand.MAIN_HAND);
		assertEquals(0, flares(player));
		assertEquals(3, player.func_184592_cb().func_190916_E());
	}

	@Test
	void sneakingOpensTheGunsInventoryAndClosingLoadsIt() {
		EntityPlayerMP player = Players.server("sneaker");
		ItemStack gun = new ItemStack(ItemInit.FLARE_GUN);
		// Selecting hotbar slot 2 puts the gun there, and that choice fixes which container slot
		// must be locked.
		player.field_71071_by.field_70461_c = 2;
		player.func_184611_a(EnumHand.MAIN_HAND, gun);
		player.func_70095_a(true);
		use(player, EnumHand.MAIN_HAND);

		ContainerFlareGun container = (ContainerFlareGun) player.field_71070_bA;
		// The container has 37 slots: the gun's own slot at index 0 plus the player's 36 inventory
		// slots, with hotbar slot n at index 28 + n.
		assertEquals(37, container.field_75151_b.size());
		assertTrue(container.func_75139_a(28 + 2) instanceof SlotStatic);
		// The slot holding the gun itself is a SlotStatic, and the player cannot take the gun out
		// of it while the gun's inventory is open.
		assertFalse(container.func_75139_a(28 + 2).func_82869_a(player));
		// Slot 0 refuses a meta 0 flare; putStack on the next line sets a red flare there
		// directly.
		assertFalse(container.func_75139_a(0).func_75214_a(new ItemStack(ItemInit.FLARE, 1, 0)));
		container.func_75139_a(0).func_75215_d(new ItemStack(ItemInit.FLARE, 1, RED));
		// Closing the container writes slot 0 back into the gun's NBT inventory.
		container.func_75134_a(player);
		assertEquals(RED, UtilsNBTInventory.readNBTInventory(gun, 0).func_77960_j());
	}
}
