// Stand-in for the host class net.minecraft.world.GameRules (Minecraft/Forge is not available here).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {

	private final Map<String, String> rules = new HashMap<String, String>();

	public GameRules()
	{
		rules.put("keepInventory", "false");
		rules.put("doLimitedCrafting", "false");
	}

	public void func_82764_b(String key, String value)
	{
		rules.put(key, value);
	}

	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(rules.get(name));
	}
}
