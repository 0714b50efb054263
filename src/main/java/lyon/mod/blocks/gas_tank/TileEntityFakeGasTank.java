/*
 * Forwards capability checks and lookups to a TileEntityGasTank at the func_177977_b neighbour of
 * its own position. This lets the upper block of the structure expose the same fluid tank, still
 * limited to the UP face by TileEntityGasTank. If no tank is found there, it falls back to the
 * default TileEntity behaviour.
 */
package lyon.mod.blocks.gas_tank;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class TileEntityFakeGasTank extends TileEntity {

	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		if(this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()) != null &&
				this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()) instanceof TileEntityGasTank) {
			return ((TileEntityGasTank) this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()))
					.hasCapability(capability, facing);
		}
		return super.hasCapability(capability, facing);
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if(this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()) != null &&
				this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()) instanceof TileEntityGasTank) {
			return ((TileEntityGasTank) this.field_145850_b.func_175625_s(this.field_174879_c.func_177977_b()))
					.getCapability(capability, facing);
		}
		return super.getCapability(capability, facing);
	}

}
