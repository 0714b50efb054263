package lyon.mod.capabilities.fluid_tank;

/**
 * A pipe's tank fills and drains both ways; TileEntityPipe moves up to 6 mB in and 6 mB out of it
 * per tick.
 */
public class FluidTankPipe extends FluidTank {

	/**
	 * 100 mB, from TileEntityPipe's comment on the drain budget ("capacity 100 holding 97").
	 */
	public FluidTankPipe() {
		super(100);
	}
}
