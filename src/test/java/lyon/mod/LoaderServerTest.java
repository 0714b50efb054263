/*
 * Boots the mod once as a dedicated server, then checks what registration produced in each
 * registry. It checks the blocks, items, entities, tile entities, sounds, fluid, packet channel,
 * GUI handler and world generator. It also checks that three capabilities are injected and give a
 * new player an empty two-slot equipment handler. Last, it checks that the proxy's one-tick
 * storage keeps values through a tick's start and drops them at its end.
 */
package lyon.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.capabilities.iceburst_container.IceburstCanisterProvider;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.proxy.ClientProxy;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** The start on the server side: every registration happens through RegistryHandler. */
class LoaderServerTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/**
	 * Collects registry names as strings such as "aom:pipe", in the order the registry returns its
	 * values.
	 */
	private static List<String> names(IForgeRegistry<?> registry) {
		List<String> names = new ArrayList<String>();
		for(Object value : registry.getValues())
			names.add(((IForgeRegistryEntry<?>) value).getRegistryName().toString());
		return names;
	}

	@Test
	void registersEverything() throws Exception {
		assertFalse(Main.proxy instanceof ClientProxy);
		// containsAll only checks these names, so other blocks may sit alongside them.
		assertTrue(names(ForgeRegistries.BLOCKS).containsAll(Arrays.asList("aom:blast_furnace", "aom:iceburst_stone", "aom:titan_wall", "aom:vaporator", "aom:pipe", "aom:gas_tank",
				"aom:block_fake_blast_furnace", "aom:block_fake_vaporator", "aom:block_fake_gas_tank")));
		List<String> items = names(ForgeRegistries.ITEMS);
		// Items are compared by count here; their names are only spot-checked below.
		assertEquals(ItemInit.ITEMS.size(), items.size());
		assertTrue(items.containsAll(Arrays.asList("aom:handle", "aom:odm_gear", "aom:scouts_chestplate", "aom:blast_furnace", "aom:gas_tank")));
		// Entities are compared as an exact ordered list, so registering one more, one fewer or in
		// another order fails this.
		assertEquals(Arrays.asList("aom:bullet", "aom:lightning_bolt_orange", "aom:cannon", "aom:mobile_cannon", "aom:flare", "aom:high_explosive_shell", "aom:grapeshot",
				"aom:armored_titan", "aom:colossal_titan", "aom:attack_titan"), names(ForgeRegistries.ENTITIES));
		// Tile entity keys must match this list exactly, order included.
		assertEquals(Arrays.asList("aom:blast_furnace", "aom:iceburst_stone", "aom:vaporator", "aom:fake_vaporator", "aom:pipe", "aom:gas_tank", "aom:fake_gas_tank"),
				GameRegistry.getTileEntities().keySet().stream().map(ResourceLocation::toString).collect(Collectors.toList()));
		for(String sound : Arrays.asList("rifle.shot", "rifle.reload", "blade.equip", "vaporator.burning", "iceburst_stone.steaming")) {
			SoundEvent event = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aom", sound));
			// Each sound must be found under the "aom" domain and hold an id of zero or more in
			// the sound id map.
			assertTrue(SoundEvent.field_187505_a.func_148757_b(event) >= 0, sound);
		}
		// assertSame requires the registry to return the very object FluidInit.GAS holds, not an
		// equal copy.
		assertSame(FluidInit.GAS, FluidRegistry.getFluid("gas"));
		assertSame(PacketHandler.INSTANCE, NetworkRegistry.INSTANCE.getChannels().get("aom"));
		// Counts the message types PacketHandler.init registered; adding or removing a packet
		// means changing 22.
		assertEquals(22, PacketHandler.INSTANCE.getMessageTypes().size());
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(Main.instance) instanceof lyon.mod.gui.GuiHandler);
		// The ore generator must be the first world generator in the returned collection.
		assertTrue(GameRegistry.getWorldGenerators().get(0) instanceof lyon.mod.generator.OreGenerator);
	}

	@Test
	void capabilitiesAreInjectedAndAttachedToPlayers() {
		assertNotNull(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP);
		assertNotNull(ODMGearProvider.ODMGear_CAP);
		assertNotNull(IceburstCanisterProvider.ICEBURST_CANISTER_CAP);
		// The capability is read straight from a newly built player, so it must be attached when
		// the player is created.
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(), "player");
		ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
		// Two slots, both empty on a new player.
		assertEquals(2, equipment.getStackHandler().getSlots());
		assertTrue(equipment.getStackHandler().getStackInSlot(0).func_190926_b());
		assertTrue(equipment.getStackHandler().getStackInSlot(1).func_190926_b());
	}

	@Test
	void oneTickStorageIsWipedAtTheEndOfTheTick() {
		Main.proxy.ONE_TICK_STORAGE.addToStorage("offset", 1);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// The value survives the START phase, so clearing happens only when the tick ends.
		assertEquals(1, Main.proxy.ONE_TICK_STORAGE.getValue("offset"));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		// After END the key is gone and the lookup returns null.
		assertNull(Main.proxy.ONE_TICK_STORAGE.getValue("offset"));
	}
}
