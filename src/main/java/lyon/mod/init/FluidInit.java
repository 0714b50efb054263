/*
 * Holds the mod's fluids, and registerFluids hands each one in FLUIDS to Forge's FluidRegistry; an
 * empty list registers nothing.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.fluids.FluidGas;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class FluidInit {
	
	public static final List<Fluid> FLUIDS = new ArrayList<Fluid>();
	
	public static final Fluid GAS = new FluidGas("gas");

	public static void registerFluids() {
		if (FLUIDS != null && !FLUIDS.isEmpty()) {
			for (final Fluid f : FLUIDS)
				FluidRegistry.registerFluid(f);
		}
	}
	
}
