/*
 * Gives its holder one ISpecialEquipment instance, exposed only for SPECIAL_EQUIPMENT_CAP, and
 * saves and loads it through the capability's registered storage.
 */
package lyon.mod.capabilities.special_equipment;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * This class provides an {@link ISpecialEquipment} capability.
 * 
 *
 */
public class SpecialEquipmentProvider implements ICapabilitySerializable<NBTBase> {

	@CapabilityInject(ISpecialEquipment.class)
	public static final Capability<ISpecialEquipment> SPECIAL_EQUIPMENT_CAP = null;

	/**
	 * Runs at construction, so a provider built before the capability is registered throws a
	 * NullPointerException.
	 */
	private ISpecialEquipment instance = SPECIAL_EQUIPMENT_CAP.getDefaultInstance();

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The facing is ignored, so the capability is reported for every side and for null.
		return capability.equals(SPECIAL_EQUIPMENT_CAP);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability.equals(SPECIAL_EQUIPMENT_CAP) ? SPECIAL_EQUIPMENT_CAP.<T> cast(this.instance) : null;
	}

	@Override
	public NBTBase serializeNBT() {
		return SPECIAL_EQUIPMENT_CAP.getStorage().writeNBT(SPECIAL_EQUIPMENT_CAP, this.instance, null);
	}

	@Override
	public void deserializeNBT(NBTBase nbt) {
		// Reads into the existing instance, so the object handed out by getCapability is still the
		// same one after loading.
		SPECIAL_EQUIPMENT_CAP.getStorage().readNBT(SPECIAL_EQUIPMENT_CAP, this.instance, null, nbt);
	}

}
