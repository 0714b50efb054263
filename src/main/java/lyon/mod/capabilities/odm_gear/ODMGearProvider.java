/*
 * Attaches one IODMGear to whatever the provider is given to, answering only the injected
 * ODMGear_CAP capability and saving or loading its instance through that capability's registered
 * storage with a null side.
 */
package lyon.mod.capabilities.odm_gear;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class ODMGearProvider implements ICapabilitySerializable<NBTBase> {
	
	@CapabilityInject(IODMGear.class)
	public static final Capability<IODMGear> ODMGear_CAP = null;

    /**
     * Built from the capability's default at construction, so ODMGear_CAP must already be injected
     * or this throws a NullPointerException.
     */
    private IODMGear instance = ODMGear_CAP.getDefaultInstance();

	@Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability.equals(ODMGear_CAP);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability.equals(ODMGear_CAP) ? ODMGear_CAP.<T>cast(this.instance) : null;
    }
    
    @Override
    public NBTBase serializeNBT()
    {
        return ODMGear_CAP.getStorage().writeNBT(ODMGear_CAP, instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt)
    {
    	ODMGear_CAP.getStorage().readNBT(ODMGear_CAP, instance, null, nbt);
    }

}
