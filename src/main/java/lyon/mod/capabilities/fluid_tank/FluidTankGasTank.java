package lyon.mod.capabilities.fluid_tank;

/**
 * The gas tank's tank: pipes fill it with gas and gas cartridges drain it, so it both fills and
 * drains.
 */
public class FluidTankGasTank extends FluidTank {

	/**
	 * 1000 mB.
	 */
	public FluidTankGasTank() {
		super(1000);
	}
}
