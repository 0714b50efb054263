// Stand-in for the host class net.minecraftforge.fluids.FluidStack (Minecraft/Forge is not available here).
package net.minecraftforge.fluids;

public class FluidStack {

	public int amount;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount)
	{
		if(fluid == null) throw new IllegalArgumentException("A fluid stack needs a fluid");
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.getFluid(), amount);
	}

	public final Fluid getFluid()
	{
		return fluid;
	}

	public FluidStack copy()
	{
		return new FluidStack(fluid, amount);
	}

	/** Same fluid; the amount is not compared. */
	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && fluid == other.fluid;
	}
}
