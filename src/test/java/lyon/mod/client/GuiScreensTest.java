/*
 * Drives the GUI handler through openGui on the client player. For each id it checks the screen
 * and container built, the texture bound when drawn and, except for the tabbed inventory, that
 * some foreground text is drawn. The tab test also opens id 2 on the server player and clicks a
 * tab through the non-public mouse handler by reflection. It then follows the resulting request to
 * the server, which only changes its container once queued server tasks run. The current screen
 * and the sent-packet list are shared across tests and are reset before each one.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.Main;
import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.basic_slots.SlotStatic;
import lyon.mod.gui.blast_furnace.ContainerBlastFurnace;
import lyon.mod.gui.blast_furnace.GuiBlastFurnace;
import lyon.mod.gui.flare_gun.ContainerFlareGun;
import lyon.mod.gui.flare_gun.GuiFlareGun;
import lyon.mod.gui.iceburst_canister.ContainerIceburstCanister;
import lyon.mod.gui.iceburst_canister.GuiIceburstCanister;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.gui.vaporator.ContainerVaporator;
import lyon.mod.gui.vaporator.GuiVaporator;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The GUI handler's client screens, their drawing, and the tabbed inventory's tab buttons. */
class GuiScreensTest {

	Minecraft mc = Minecraft.func_71410_x();
	WorldServer server;
	WorldClient world;
	EntityPlayerSP player;
	EntityPlayerMP serverPlayer;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void worlds() {
		serverPlayer = Players.server("Gui");
		server = (WorldServer) serverPlayer.field_70170_p;
		player = Players.client("Gui");
		world = (WorldClient) player.field_70170_p;
		// Clearing the current screen means that the screen read back after openGui can only be
		// the one this call opened.
		mc.field_71462_r = null;
		// The tab test reads the newest sent packet, so packets queued by earlier tests must not
		// remain in the list.
		PacketHandler.INSTANCE.sent.clear();
	}

	/** Opens the GUI through the player as the mod does, draws the screen and returns it. */
	GuiContainer openAndDraw(int id, BlockPos pos, Class<?> screen, Class<?> container, String texture) {
		// On the client, openGui leaves the built screen in the Minecraft instance, and the next
		// line reads it back from there as a GuiContainer.
		player.openGui(Main.instance, id, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		GuiContainer gui = (GuiContainer) mc.field_71462_r;
		assertTrue(screen.isInstance(gui), "screen of id " + id);
		assertTrue(container.isInstance(gui.field_147002_h), "container of id " + id);
		// Clearing the bound texture and counting the strings drawn so far lets the checks below
		// see only what this one draw call produced.
		mc.field_71446_o.bound = null;
		int strings = mc.field_71466_p.drawn.size();
		gui.func_73863_a(10, 10, 0.5F);
		assertEquals("aom:textures/gui/" + texture, mc.field_71446_o.bound.toString());
		// The tabbed inventory is exempt from the foreground-text check and is checked only for
		// its texture.
		if(!(gui instanceof GuiTabbedSurvival))
			assertTrue(mc.field_71466_p.drawn.size() > strings, "foreground of id " + id);
		return gui;
	}

	@Test
	void handlerBuildsEachScreenOverItsContainerAndDrawsIt() {
		BlockPos pos = new BlockPos(1, 2, 3);
		world.func_175690_a(pos, new TileEntityBlastFurnace());
		openAndDraw(0, pos, GuiBlastFurnace.class, ContainerBlastFurnace.class, "blast_furnace.png");
		// Both block GUIs share one position: the vaporator replaces the blast furnace there
		// before id 4 is opened.
		world.func_175690_a(pos, new TileEntityVaporator());
		openAndDraw(4, pos, GuiVaporator.class, ContainerVaporator.class, "vaporator.png");

		// The flare gun goes in the off hand while the main hand is still empty, so the slot loop
		// below covers the off-hand case.
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.FLARE_GUN));
		GuiContainer gun = openAndDraw(1, pos, GuiFlareGun.class, ContainerFlareGun.class, "flare_gun.png");
		for(Slot slot : gun.field_147002_h.field_75151_b)
			assertFalse(slot instanceof SlotStatic, "only a gun in the main hand is held in place");
		// The canister goes in the main hand while the flare gun from above is still in the off
		// hand, and id 2 is then opened with both held.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ICEBURST_CANISTER));
		openAndDraw(5, pos, GuiIceburstCanister.class, ContainerIceburstCanister.class, "iceburst_canister.png");
		openAndDraw(2, pos, GuiTabbedSurvival.class, ContainerTabbedSurvival.class, "special_equipment_inventory.png");
	}

	@Test
	void tabButtonMakesTabActiveOnBothSides() throws Exception {
		// Both players wear ODM gear before their tabbed containers are built, so the client and
		// server containers come from the same equipment.
		player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		serverPlayer.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		// The server container has to exist before the click, because the check after runTasks
		// reads the active tab from the server player's container.
		serverPlayer.openGui(Main.instance, 2, server, 0, 0, 0);
		GuiContainer gui = openAndDraw(2, new BlockPos(0, 0, 0), GuiTabbedSurvival.class, ContainerTabbedSurvival.class, "special_equipment_inventory.png");

		// The second tab's button sits right of the first one, above the window.
		Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		click.setAccessible(true);
		// The click lands 34 pixels right of the window's left edge and 20 pixels above its top,
		// with mouse button 0. Reflection is used because the click handler is not public.
		click.invoke(gui, gui.getGuiLeft() + 29 + 5, gui.getGuiTop() - 20, 0);
		assertEquals("odm_gear", ((ContainerTabbedSurvival) gui.field_147002_h).getActiveTab().getLabel());
		// One click both switches the client container's tab and leaves a PacketSetActiveTabReq
		// with the same label as the newest packet sent.
		assertEquals("odm_gear", ((PacketSetActiveTabReq) PacketHandler.INSTANCE.sent.get(PacketHandler.INSTANCE.sent.size() - 1)).getLabel());
		// The request changes the server container only when the server's queued tasks are run
		// here.
		Loader.runTasks(Side.SERVER);
		assertEquals("odm_gear", ((ContainerTabbedSurvival) serverPlayer.field_71070_bA).getActiveTab().getLabel());
		// Redrawing after the switch must bind the tab's own texture in place of the inventory
		// texture bound earlier.
		gui.func_73863_a(10, 10, 0.5F);
		assertEquals("aom:textures/gui/odm_gear.png", mc.field_71446_o.bound.toString());
	}
}
