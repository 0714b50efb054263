// Stand-in for the host class net.minecraftforge.fluids.FluidTank (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/** One tank of a fixed capacity holding a single fluid; it fills and drains any fluid. A tank drained to 0 holds null. */
public class FluidTank implements IFluidTank, IFluidHandler {

	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity)
	{
		this.capacity = capacity;
	}

	@Override
	public FluidStack getFluid()
	{
		return fluid;
	}

	public void setFluid(FluidStack fluid)
	{
		this.fluid = fluid;
	}

	@Override
	public int getFluidAmount()
	{
		return fluid == null ? 0 : fluid.amount;
	}

	@Override
	public int getCapacity()
	{
		return capacity;
	}

	/** One live view of this tank. */
	@Override
	public IFluidTankProperties[] getTankProperties()
	{
		// Forge's tank has canFill and canDrain switches that these answers follow; here all four
		// checks are fixed at true.
		return new IFluidTankProperties[] { new IFluidTankProperties() {

			@Override
			public FluidStack getContents()
			{
				return fluid == null ? null : fluid.copy();
			}

			@Override
			public int getCapacity()
			{
				return capacity;
			}

			@Override
			public boolean canFill()
			{
				return true;
			}

			@Override
			public boolean canDrain()
			{
				return true;
			}

			@Override
			public boolean canFillFluidType(FluidStack fluidStack)
			{
				return true;
			}

			@Override
			public boolean canDrainFluidType(FluidStack fluidStack)
			{
				return true;
			}
		}};
	}

	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if(resource == null || resource.amount <= 0 || fluid != null && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if(filled <= 0) return 0;
		// Forge calls onContentsChanged after each real fill or drain; this stub has no such hook.
		if(doFill)
		{
			if(fluid == null) fluid = new FluidStack(resource, filled);
			else fluid.amount += filled;
		}
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		if(resource == null || !resource.isFluidEqual(fluid)) return null;
		return drain(resource.amount, doDrain);
	}

	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if(fluid == null || maxDrain <= 0) return null;
		int drained = Math.min(fluid.amount, maxDrain);
		FluidStack stack = new FluidStack(fluid, drained);
		if(doDrain)
		{
			fluid.amount -= drained;
			if(fluid.amount <= 0) fluid = null;
		}
		return stack;
	}
}
