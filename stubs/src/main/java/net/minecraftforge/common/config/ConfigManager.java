// Stand-in for the host class net.minecraftforge.common.config.ConfigManager (Minecraft/Forge is not available here).
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** No config file exists here: sync only records which mod asked for it. */
public class ConfigManager {

	private static final List<String> synced = new ArrayList<String>();

	public static void sync(String modid, Config.Type type)
	{
		synced.add(modid);
	}

	public static List<String> getSyncedMods()
	{
		return Collections.unmodifiableList(synced);
	}
}
