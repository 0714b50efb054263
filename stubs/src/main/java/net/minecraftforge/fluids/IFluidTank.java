// Stand-in for the host class net.minecraftforge.fluids.IFluidTank (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

public interface IFluidTank {

	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	int fill(FluidStack resource, boolean doFill);
}
