// Stand-in for the host class net.minecraftforge.fluids.Fluid (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {

	protected final String fluidName;
	protected final ResourceLocation still;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
	{
		this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
		this.still = still;
	}

	public final String getName()
	{
		return fluidName;
	}

	public ResourceLocation getStill()
	{
		return still;
	}

	public boolean isGaseous(FluidStack stack)
	{
		// Always false here; Forge returns the flag set by setGaseous.
		return false;
	}
}
