/*
 * Opens the vanilla inventory screen through the Minecraft instance and checks whether it is
 * replaced. In survival with the special-inventory flag on, the tabbed screen appears and an
 * open-GUI request goes to the server. The server's container changes once its queued tasks run.
 * With the player's creative flag set, or with the config flag off, the vanilla screen stays and
 * nothing is sent.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.utils.handlers.ConfigHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** InventoryHandler swaps the vanilla inventory screen for the tabbed one in survival. */
class InventorySwapTest {

	Minecraft mc = Minecraft.func_71410_x();
	EntityPlayerSP player;
	EntityPlayerMP serverPlayer;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void worlds() {
		serverPlayer = Players.server("Inv");
		player = Players.client("Inv");
		mc.field_71462_r = null;
		PacketHandler.INSTANCE.sent.clear();
	}

	@AfterEach
	void reset() {
		// useSpecialInv is static and shared by every test class, so it is restored after each
		// test even when an assertion fails.
		ConfigHandler.useSpecialInv = true;
	}

	@Test
	void survivalInventoryBecomesTabbedAndServerOpensItsContainer() {
		mc.func_147108_a(new GuiInventory(player));
		assertTrue(mc.field_71462_r instanceof GuiTabbedSurvival);
		assertTrue(PacketHandler.INSTANCE.sent.get(0) instanceof PacketOpenGuiReq);
		Loader.runTasks(Side.SERVER);
		assertTrue(serverPlayer.field_71070_bA instanceof ContainerTabbedSurvival);
	}

	@Test
	void creativeOrFlagOffKeepsVanillaScreen() {
		// The first case sets the player's capability flag and the second clears it again, so the
		// second case is decided by the config flag alone.
		player.field_71075_bZ.field_75098_d = true;
		mc.func_147108_a(new GuiInventory(player));
		assertTrue(mc.field_71462_r instanceof GuiInventory);

		player.field_71075_bZ.field_75098_d = false;
		ConfigHandler.useSpecialInv = false;
		mc.func_147108_a(new GuiInventory(player));
		assertTrue(mc.field_71462_r instanceof GuiInventory);
		// The sent list is not cleared between the two cases, so an empty list shows that neither
		// case sent a packet.
		assertTrue(PacketHandler.INSTANCE.sent.isEmpty());
	}
}
