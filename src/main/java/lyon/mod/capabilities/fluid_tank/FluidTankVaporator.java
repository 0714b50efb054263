package lyon.mod.capabilities.fluid_tank;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * The vaporator's tank is filled only from inside, by TileEntityVaporator calling fill; its tank
 * properties therefore report that it cannot be filled, so pipes take it for a producer and drain
 * it instead of treating it as a consumer.
 */
public class FluidTankVaporator extends FluidTank {

	/**
	 * 1000 mB.
	 */
	public FluidTankVaporator() {
		super(1000);
	}
	
	@Override
	public IFluidTankProperties[] getTankProperties() {
		return new IFluidTankProperties[] { new IFluidTankProperties() {
			
			@Override
			public FluidStack getContents() {
				FluidStack fluid = FluidTankVaporator.this.getFluid();
				return fluid == null ? null : new FluidStack(fluid.getFluid(), fluid.amount);
			}
			
			@Override
			public int getCapacity() {
				return FluidTankVaporator.this.getCapacity();
			}
			
			@Override
			public boolean canFill() {
				return false;
			}
			
			@Override
			public boolean canDrain() {
				return true;
			}
			
			@Override
			public boolean canFillFluidType(FluidStack fluidStack) {
				return false;
			}
			
			@Override
			public boolean canDrainFluidType(FluidStack fluidStack) {
				return true;
			}
		}};
	}
}
