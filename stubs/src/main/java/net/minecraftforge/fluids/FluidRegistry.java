// Stand-in for the host class net.minecraftforge.fluids.FluidRegistry (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

public class FluidRegistry {

	private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<String, Fluid>();

	/** False, and nothing changes, when a fluid of that name is already registered. */
	public static boolean registerFluid(Fluid fluid)
	{
		if(FLUIDS.containsKey(fluid.getName())) return false;
		FLUIDS.put(fluid.getName(), fluid);
		return true;
	}

	public static Map<String, Fluid> getRegisteredFluids()
	{
		return FLUIDS;
	}

	public static Fluid getFluid(String fluidName)
	{
		return FLUIDS.get(fluidName);
	}
}
