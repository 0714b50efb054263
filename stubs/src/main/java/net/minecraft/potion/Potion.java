// Stand-in for the host class net.minecraft.potion.Potion (Minecraft/Forge is not available here).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Potion {

	private static final Map<ResourceLocation, Potion> REGISTRY = new LinkedHashMap<ResourceLocation, Potion>();

	private final ResourceLocation name;

	protected Potion(ResourceLocation name)
	{
		this.name = name;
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
		String[] bad = {"slowness", "mining_fatigue", "blindness", "weakness"};
		for(String s : bad)
			REGISTRY.put(new ResourceLocation("minecraft", s), new Potion(new ResourceLocation("minecraft", s)));
	}
}
