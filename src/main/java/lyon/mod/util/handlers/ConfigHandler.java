/*
 * Holds the mod's config flags as static booleans that Forge's config system loads from the config
 * file under this mod ID, and copies edited values back into these fields when a config-changed
 * event for this mod fires.
 */
package lyon.mod.util.handlers;

import lyon.mod.util.Reference;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = Reference.MODID)
public class ConfigHandler {

	@Config.Name("Should High Explosive Shell cause block damage")
	public static boolean shouldShellDestroyBlocks = true;

	@Config.Name("Should use special render")
	public static boolean shouldUseSpecialRender = true;
	
	@Config.Name("Should use special survival inventory")
	public static boolean shouldUseSpecialInv = true;

	@Mod.EventBusSubscriber
	private static class EventHandler
	{
		@SubscribeEvent
		public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
		{
			// Events raised for other mods' config screens fall through, so only this mod's edits
			// trigger the sync.
			if (event.getModID().equals(Reference.MODID)) ConfigManager.sync(Reference.MODID, Config.Type.INSTANCE);
		}
	}
}
