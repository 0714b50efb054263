/*
 * Attaches one IIceburstCanister to whatever the provider is given to, answering capability
 * queries for the injected canister capability only and saving or loading the instance through the
 * storage registered for it. Every provider owns its own instance, created at construction from
 * the capability's default.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class IceburstCanisterProvider implements ICapabilitySerializable<NBTBase> {
	
	@CapabilityInject(IIceburstCanister.class)
	public static final Capability<IIceburstCanister> ICEBURST_CANISTER_CAP = null;

    /**
     * Reads the injected field at construction, so building a provider before the capability is
     * registered fails with a NullPointerException.
     */
    private IIceburstCanister instance = ICEBURST_CANISTER_CAP.getDefaultInstance();

	@Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability.equals(ICEBURST_CANISTER_CAP);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability.equals(ICEBURST_CANISTER_CAP) ? ICEBURST_CANISTER_CAP.<T>cast(this.instance) : null;
    }
    
    @Override
    public NBTBase serializeNBT()
    {
        return ICEBURST_CANISTER_CAP.getStorage().writeNBT(ICEBURST_CANISTER_CAP, instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt)
    {
    	ICEBURST_CANISTER_CAP.getStorage().readNBT(ICEBURST_CANISTER_CAP, instance, null, nbt);
    }

}
