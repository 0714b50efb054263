// Stand-in for the host class net.minecraftforge.fluids.FluidTank (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * One tank of a fixed capacity holding a single fluid. fill/drain go through canFillFluidType /
 * canDrainFluidType; the *Internal variants skip those checks. A tank drained to 0 holds null.
 */
public class FluidTank implements IFluidTank, IFluidHandler {

	protected FluidStack fluid;
	protected int capacity;
	protected boolean canFill = true;
	protected boolean canDrain = true;

	public FluidTank(int capacity)
	{
		this(null, capacity);
	}

	public FluidTank(FluidStack fluidStack, int capacity)
	{
		this.fluid = fluidStack;
		this.capacity = capacity;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt)
	{
		setFluid(nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt));
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		if(fluid != null) fluid.writeToNBT(nbt);
		else nbt.func_74778_a("Empty", "");
		return nbt;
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

	public boolean canFill()
	{
		return canFill;
	}

	public boolean canDrain()
	{
		return canDrain;
	}

	public boolean canFillFluidType(FluidStack fluid)
	{
		return canFill();
	}

	public boolean canDrainFluidType(FluidStack fluid)
	{
		return fluid != null && canDrain();
	}

	/** One live view of this tank. */
	@Override
	public IFluidTankProperties[] getTankProperties()
	{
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
				return FluidTank.this.canFill();
			}

			@Override
			public boolean canDrain()
			{
				return FluidTank.this.canDrain();
			}

			@Override
			public boolean canFillFluidType(FluidStack fluidStack)
			{
				return FluidTank.this.canFillFluidType(fluidStack);
			}

			@Override
			public boolean canDrainFluidType(FluidStack fluidStack)
			{
				return FluidTank.this.canDrainFluidType(fluidStack);
			}
		}};
	}

	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if(!canFillFluidType(resource)) return 0;
		return fillInternal(resource, doFill);
	}

	public int fillInternal(FluidStack resource, boolean doFill)
	{
		if(resource == null || resource.amount <= 0) return 0;
		if(fluid != null && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if(filled <= 0) return 0;
		if(doFill)
		{
			if(fluid == null) fluid = new FluidStack(resource, filled);
			else fluid.amount += filled;
			onContentsChanged();
		}
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		if(!canDrainFluidType(getFluid())) return null;
		return drainInternal(resource, doDrain);
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if(!canDrainFluidType(fluid)) return null;
		return drainInternal(maxDrain, doDrain);
	}

	public FluidStack drainInternal(FluidStack resource, boolean doDrain)
	{
		if(resource == null || !resource.isFluidEqual(getFluid())) return null;
		return drainInternal(resource.amount, doDrain);
	}

	public FluidStack drainInternal(int maxDrain, boolean doDrain)
	{
		if(fluid == null || maxDrain <= 0) return null;
		int drained = Math.min(fluid.amount, maxDrain);
		FluidStack stack = new FluidStack(fluid, drained);
		if(doDrain)
		{
			fluid.amount -= drained;
			if(fluid.amount <= 0) fluid = null;
			onContentsChanged();
		}
		return stack;
	}

	protected void onContentsChanged()
	{
	}
}
