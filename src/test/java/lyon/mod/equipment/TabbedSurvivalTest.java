/*
 * Checks ContainerTabbedSurvival, an inventory screen whose tabs each own a set of slots. Only the
 * active tab's slots are enabled, while the player's inventory slots stay active in every tab.
 * Tests either build the container directly on a server player or open it with PacketOpenGuiReq,
 * and they switch tabs through PacketSetActiveTabReq or setActiveTab. Shift-clicks from the
 * player's first main slot show where items are routed: armour, shield, belt, gear or ODM gear
 * slots, following rules that depend on what is already equipped.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The tabbed survival inventory: 12 default-tab slots (crafting result, grid, armour, shield, belt,
 * gear), 16 ODM gear tab slots, then the player's 27 main and 9 hotbar slots.
 */
class TabbedSurvivalTest {

	/**
	 * Container index of the player's first main slot: the 12 default-tab slots and 16 ODM gear
	 * slots come first, so 12 + 16 = 28.
	 */
	private static final int PLAYER_MAIN = 28;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@Test
	void openRequestOpensTheContainerAndTabRequestsSwitchItsActiveSlots() {
		EntityPlayerMP player = Players.server("opener");
		EntityPlayerSP client = Players.client("opener");
		PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(client, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
		// The open request takes effect only once the server's queued tasks run; after that, the
		// player's open container is the tabbed one.
		Loader.runTasks(Side.SERVER);

		ContainerTabbedSurvival container = (ContainerTabbedSurvival) player.field_71070_bA;
		// The total is 12 + 16 + 27 + 9 = 64.
		assertEquals(64, container.field_75151_b.size());
		assertEquals("default", container.getActiveTab().getLabel());
		// Hotbar slots start at 28 + 27 = 55, so index 63 is the last one.
		Slot hotbar = container.field_75151_b.get(63);
		// Index 10 of the default tab is the belt slot and index 14 of the ODM gear tab is the
		// handle slot. Default starts active, so the belt is enabled and the handle is not.
		Slot belt = container.getTabWithLabel("default").getSlots().get(10);
		Slot handle = container.getTabWithLabel("odm_gear").getSlots().get(14);
		assertTrue(container.isSlotActive(hotbar));
		assertTrue(container.isSlotActive(belt) && belt.func_111238_b());
		assertFalse(container.isSlotActive(handle) || handle.func_111238_b());
		assertActiveSlotsAreTheEnabledOnes(container);

		// An unknown tab label is ignored and the default tab stays active.
		PacketHandler.INSTANCE.sendToServer(new PacketSetActiveTabReq("no_such_tab", client.func_110124_au()));
		Loader.runTasks(Side.SERVER);
		assertEquals("default", container.getActiveTab().getLabel());

		// Switching to the ODM gear tab enables its slots and disables the default tab's slots,
		// while the hotbar stays active.
		PacketHandler.INSTANCE.sendToServer(new PacketSetActiveTabReq("odm_gear", client.func_110124_au()));
		Loader.runTasks(Side.SERVER);
		assertEquals("odm_gear", container.getActiveTab().getLabel());
		assertTrue(container.isSlotActive(handle) && handle.func_111238_b());
		assertFalse(container.isSlotActive(belt) || belt.func_111238_b());
		assertTrue(container.isSlotActive(hotbar));
		assertActiveSlotsAreTheEnabledOnes(container);
	}

	/** The screen shows the enabled slots; they must be the ones the container calls active. */
	private static void assertActiveSlotsAreTheEnabledOnes(ContainerTabbedSurvival container) {
		// Every slot is checked, and a slot whose enabled flag and active status disagree is named
		// by its number in the failure message.
		for(Slot slot : container.field_75151_b)
			assertEquals(slot.func_111238_b(), container.isSlotActive(slot), "slot " + slot.field_75222_d);
	}

	@Test
	void defaultTabCraftsAndClosingGivesTheGridBack() {
		// A test recipe: an ultrahard steel ingot in the first grid cell yields 9 ultrahard steel
		// nuggets.
		CraftingManager.func_193372_a(new ResourceLocation("aom", "test_nuggets"), new IRecipe() {
			@Override
			public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
				return inv.func_70301_a(0).func_77973_b() == ItemInit.ULTRAHARD_STEEL_INGOT;
			}

			@Override
			public ItemStack func_77572_b(InventoryCrafting inv) {
				return new ItemStack(ItemInit.ULTRAHARD_STEEL_NUGGET, 9);
			}
		});
		EntityPlayerMP player = Players.server("crafter");
		ContainerTabbedSurvival container = new ContainerTabbedSurvival(player.field_71071_by, true, player);

		// Slot 1 is the first crafting grid cell and slot 0 is the result; placing the ingot
		// updates the result at once.
		container.func_75139_a(1).func_75215_d(new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT));
		assertEquals(ItemInit.ULTRAHARD_STEEL_NUGGET, container.func_75139_a(0).func_75211_c().func_77973_b());
		assertEquals(9, container.func_75139_a(0).func_75211_c().func_190916_E());

		// Closing the container returns the grid contents to the player, so the ingot lands in
		// inventory slot 0 and both the grid and the result end empty.
		container.func_75134_a(player);
		assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());
		assertEquals(ItemInit.ULTRAHARD_STEEL_INGOT, player.field_71071_by.func_70301_a(0).func_77973_b());
	}

	@Test
	void shiftClickingAnEmptyCraftingResultUsesUpNoIngredient() {
		EntityPlayerMP player = Players.server("idler");
		ContainerTabbedSurvival container = new ContainerTabbedSurvival(player.field_71071_by, true, player);
		// This item matches no recipe here, so the result slot stays empty.
		container.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151042_j));
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());
		// Shift-clicking the empty result must not use up the grid item, so its count stays at 1.
		container.func_82846_b(player, 0);
		assertEquals(1, container.func_75139_a(1).func_75211_c().func_190916_E());
	}

	/** Puts the stack into the player's first main slot and shift-clicks it. */
	private static void shiftClick(ContainerTabbedSurvival container, EntityPlayerMP player, ItemStack stack) {
		// Inventory slot 9 is shown by the container at index 28.
		player.field_71071_by.func_70299_a(9, stack);
		container.func_82846_b(player, PLAYER_MAIN);
	}

	@Test
	void shiftClickRoutesEquipmentToTheActiveTabsSlots() {
		EntityPlayerMP player = Players.server("shifter");
		ContainerTabbedSurvival container = new ContainerTabbedSurvival(player.field_71071_by, true, player);
		SurvivalTab def = container.getTabWithLabel("default");

		// The chestplate goes to default-tab index 6, its chest armour slot.
		shiftClick(container, player, new ItemStack(ItemInit.SCOUTS_CHESTPLATE));
		assertEquals(ItemInit.SCOUTS_CHESTPLATE, def.getSlots().get(6).func_75211_c().func_77973_b());
		// An anonymous item that reports itself as a shield is routed to the off hand.
		Item shield = new Item() {
			@Override
			public boolean isShield(ItemStack stack, EntityLivingBase entity) {
				return true;
			}
		};
		shiftClick(container, player, new ItemStack(shield));
		assertEquals(shield, player.func_184592_cb().func_77973_b());
		// The gear waits for a belt: without one it only moves on to the hotbar.
		shiftClick(container, player, new ItemStack(ItemInit.ODM_GEAR));
		assertTrue(Players.equipment(player).getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b());
		assertEquals(ItemInit.ODM_GEAR, player.field_71071_by.func_70301_a(0).func_77973_b());
		// Clears hotbar slot 0, where the refused gear landed, before the belt and gear are tried
		// again.
		player.field_71071_by.func_70299_a(0, ItemStack.field_190927_a);
		shiftClick(container, player, new ItemStack(ItemInit.BELT));
		// A belt is now worn, so this gear moves into its slot.
		shiftClick(container, player, new ItemStack(ItemInit.ODM_GEAR));
		assertEquals(ItemInit.BELT, Players.equipment(player).getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b());
		assertEquals(ItemInit.ODM_GEAR, Players.equipment(player).getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b());

		// From here on, routing follows the ODM gear tab's slots.
		container.setActiveTab(container.getTabWithLabel("odm_gear"));
		IODMGear gear = Players.gear(player);
		// The main hand's current blade slot (0) is kept free while its handle is drawn.
		shiftClick(container, player, new ItemStack(ItemInit.BLADE));
		assertTrue(gear.getStackInSlot(0).func_190926_b());
		assertEquals(ItemInit.BLADE, gear.getStackInSlot(1).func_77973_b());
		// A gas cartridge goes to gear slot 8.
		shiftClick(container, player, new ItemStack(ItemInit.GAS_CARTRIDGE));
		assertEquals(ItemInit.GAS_CARTRIDGE, gear.getStackInSlot(8).func_77973_b());
		// Only a bare handle (damage = max) goes in.
		shiftClick(container, player, new ItemStack(ItemInit.HANDLE));
		assertTrue(gear.getStackInSlot(10).func_190926_b());
		// An undamaged handle was refused just above; at damage 1580 the handle counts as bare and
		// goes into slot 10.
		shiftClick(container, player, new ItemStack(ItemInit.HANDLE, 1, 1580));
		assertEquals(ItemInit.HANDLE, gear.getStackInSlot(10).func_77973_b());
		// With the handle stored, blade slot 0 takes a blade again.
		assertTrue(container.getTabWithLabel("odm_gear").getSlots().get(4).func_75214_a(new ItemStack(ItemInit.BLADE)));
	}

	@Test
	void theBeltStaysWhileTheGearIsOn() {
		EntityPlayerMP player = Players.server("belted");
		ContainerTabbedSurvival container = new ContainerTabbedSurvival(player.field_71071_by, true, player);
		// Default-tab indices 10 and 11 are the belt and gear slots.
		Slot belt = container.getTabWithLabel("default").getSlots().get(10);
		Slot gear = container.getTabWithLabel("default").getSlots().get(11);
		// The gear slot refuses gear while no belt is worn, and it never takes a belt.
		assertFalse(gear.func_75214_a(new ItemStack(ItemInit.ODM_GEAR)));
		belt.func_75215_d(new ItemStack(ItemInit.BELT));
		assertFalse(gear.func_75214_a(new ItemStack(ItemInit.BELT)));
		assertTrue(gear.func_75214_a(new ItemStack(ItemInit.ODM_GEAR)));
		// The belt can be taken out only until gear occupies the gear slot.
		assertTrue(belt.func_82869_a(player));
		gear.func_75215_d(new ItemStack(ItemInit.ODM_GEAR));
		assertFalse(belt.func_82869_a(player));
	}
}
