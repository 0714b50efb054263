// Stand-in for the host class net.minecraftforge.fluids.capability.IFluidTankProperties (Minecraft/Forge is not available here).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {

	FluidStack getContents();

	int getCapacity();

	boolean canFill();

	boolean canDrain();

	boolean canFillFluidType(FluidStack fluidStack);

	boolean canDrainFluidType(FluidStack fluidStack);
}
