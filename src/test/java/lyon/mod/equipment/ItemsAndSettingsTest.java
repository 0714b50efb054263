/*
 * Checks items and settings without any player. names lists, through getSubItems, the translation
 * keys that an item adds to a given creative tab. The rifle test reads the rifle's name as its
 * State tag changes. The settings test posts config-changed events on the Forge bus and then reads
 * which mod ids ConfigManager has synced.
 */
package lyon.mod.equipment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The equipment items as ItemInit builds them, the mod's creative tab, and the settings. */
class ItemsAndSettingsTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private static List<String> names(Item item, CreativeTabs tab) {
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		// Fills stacks with the item's variants for that tab only, so a tab the item does not
		// belong to gets none.
		item.func_150895_a(tab, stacks);
		List<String> names = new ArrayList<String>();
		for(ItemStack stack : stacks)
			names.add(item.func_77667_c(stack));
		return names;
	}

	@Test
	void metaItemsListTheirVariantsInTheModsTabOnly() {
		assertEquals(Arrays.asList("item.flare.empty", "item.flare.black", "item.flare.blue", "item.flare.green", "item.flare.purple", "item.flare.red", "item.flare.yellow"),
				names(ItemInit.FLARE, Main.AOMTAB));
		assertEquals(Arrays.asList("item.syringe.empty", "item.syringe.filled"), names(ItemInit.SYRINGE, Main.AOMTAB));
		// A throwaway tab with an empty icon, used to show that the flare lists nothing outside
		// the mod's tab.
		CreativeTabs other = new CreativeTabs("other") {
			@Override
			public ItemStack func_78016_d() {
				return ItemStack.field_190927_a;
			}
		};
		assertTrue(names(ItemInit.FLARE, other).isEmpty());
		assertEquals(ItemInit.SCOUTS_EMBLEM, Main.AOMTAB.func_78016_d().func_77973_b());
	}

	@Test
	void theRifleIsNamedLoadedOnlyWhenLoaded() {
		ItemStack rifle = new ItemStack(ItemInit.RIFLE);
		assertEquals("item.rifle.empty", ItemInit.RIFLE.func_77667_c(rifle));
		rifle.func_77982_d(new NBTTagCompound());
		// The values 39 and 40 sit on either side of the State value at which the name turns to
		// loaded.
		rifle.func_77978_p().func_74768_a("State", 39);
		assertEquals("item.rifle.empty", ItemInit.RIFLE.func_77667_c(rifle));
		rifle.func_77978_p().func_74768_a("State", 40);
		assertEquals("item.rifle.loaded", ItemInit.RIFLE.func_77667_c(rifle));
	}

	@Test
	void settingsAreSyncedForThisModOnly() {
		MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
		// An event for another mod id syncs nothing.
		assertTrue(ConfigManager.getSyncedMods().isEmpty());
		MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("aom"));
		// The old version's handler (util.handlers.ConfigHandler, still in the build) syncs too.
		assertTrue(ConfigManager.getSyncedMods().contains("aom"));
	}
}
