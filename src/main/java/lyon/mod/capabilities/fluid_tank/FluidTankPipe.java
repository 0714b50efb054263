package lyon.mod.capabilities.fluid_tank;

/**
 * A pipe's tank fills and drains both ways; TileEntityPipe moves up to 6 mB in and 6 mB out of it
 * per tick.
 */
public class FluidTankPipe extends FluidTank {

	/**
	 * 100 mB.
	 */
	public FluidTankPipe() {
		super(100);
	}
}
