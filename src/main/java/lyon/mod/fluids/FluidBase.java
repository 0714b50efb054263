package lyon.mod.fluids;

import lyon.mod.init.FluidInit;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid that adds itself to FluidInit.FLUIDS when built, so FluidInit.registerFluids registers it.
 */
public class FluidBase extends Fluid
{
	public FluidBase(String name, ResourceLocation still, ResourceLocation flowing)
	{
		super(name, still, flowing);
		FluidInit.FLUIDS.add(this);
	}
}
