/*
 * Holds the mod's user options as static fields bound by Forge's config system, and reloads them
 * when this mod's settings change in the config screen.
 */
package lyon.mod.utils.handlers;

import lyon.mod.utils.Reference;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = Reference.MODID)
public class ConfigHandler {


    @Config.Name("Should High Explosive Shell cause block damage")
    public static boolean shouldShellDestroyBlocks = true;
    
    /**
     * Marked as needing a game restart, so a change takes effect only after relaunching.
     */
    @Config.RequiresMcRestart
	@Config.Name("Use special render")
    public static boolean useSpecialRender = true;
      
    @Config.Name("Use special survival inventory")
    public static boolean useSpecialInv = true;
      
    /**
     * When true, KeyBindingHandler swaps which attack binding drives which hand.
     */
    @Config.Name("Invert Dual Wielding Attack Keys")
    public static boolean invertedAttackKeys = false;
    
	  @Mod.EventBusSubscriber
	  private static class EventHandler {
	
	    @SubscribeEvent
	    public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event) {
	      // Ignores change events from other mods.
	      if (event.getModID().equals(Reference.MODID)) {
	        ConfigManager.sync(Reference.MODID, Config.Type.INSTANCE);
	      }
	    }
	  }
}
