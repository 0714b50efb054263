/*
 * Tile entity for the upper, fake part; it stores nothing of its own and answers capability
 * queries by forwarding them, with the same facing, to the TileEntityVaporator at
 * field_174879_c.func_177977_b(), falling back to super when none is there.
 */
package lyon.mod.blocks.vaporator;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class TileEntityFakeVaporator extends TileEntity {

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {

        // The lookup runs on every call, so a removed or replaced main block makes queries fall
        // back to super rather than reach an old tile entity.
        if (field_145850_b.func_175625_s(field_174879_c.func_177977_b()) != null && field_145850_b.func_175625_s(field_174879_c.func_177977_b()) instanceof TileEntityVaporator) {
            return ((TileEntityVaporator)field_145850_b.func_175625_s(field_174879_c.func_177977_b())).hasCapability(capability, facing);
        }

        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {

        if (field_145850_b.func_175625_s(field_174879_c.func_177977_b()) != null && field_145850_b.func_175625_s(field_174879_c.func_177977_b()) instanceof TileEntityVaporator) {
            // facing passes through unchanged, so the tank is reachable through this part only
            // when asked with UP, just as on the main block.
            return ((TileEntityVaporator)field_145850_b.func_175625_s(field_174879_c.func_177977_b())).getCapability(capability, facing);
        }

        return super.getCapability(capability, facing);
    }
}
