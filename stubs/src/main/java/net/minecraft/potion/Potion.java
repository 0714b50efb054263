// Stand-in for the host class net.minecraft.potion.Potion (Minecraft/Forge is not available here).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Potion {

	private static final Map<ResourceLocation, Potion> REGISTRY = new LinkedHashMap<ResourceLocation, Potion>();

	private final ResourceLocation name;
	private final boolean isBadEffect;

	protected Potion(ResourceLocation name, boolean isBadEffect)
	{
		this.name = name;
		this.isBadEffect = isBadEffect;
	}

	/** The vanilla effect of that name ("minecraft:blindness"), or null. */
	public static Potion func_180142_b(String location)
	{
		return REGISTRY.get(new ResourceLocation(location));
	}

	@Override
	public String toString()
	{
		return name.toString();
	}

	static
	{
		String[] good = {"speed", "haste", "strength", "instant_health", "jump_boost", "regeneration", "resistance", "fire_resistance", "water_breathing", "invisibility", "night_vision", "health_boost", "absorption", "saturation", "glowing", "levitation", "luck"};
		String[] bad = {"slowness", "mining_fatigue", "instant_damage", "nausea", "blindness", "hunger", "weakness", "poison", "wither", "unluck"};
		for(String s : good)
			REGISTRY.put(new ResourceLocation("minecraft", s), new Potion(new ResourceLocation("minecraft", s), false));
		for(String s : bad)
			REGISTRY.put(new ResourceLocation("minecraft", s), new Potion(new ResourceLocation("minecraft", s), true));
	}
}
