// Stand-in for the host class net.minecraftforge.fluids.capability.IFluidHandler (Minecraft/Forge is not available here).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {

	IFluidTankProperties[] getTankProperties();

	int fill(FluidStack resource, boolean doFill);

	FluidStack drain(FluidStack resource, boolean doDrain);
}
