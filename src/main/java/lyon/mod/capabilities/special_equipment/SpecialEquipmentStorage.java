/*
 * Saves and loads the equipment purely as the NBT of its ItemStackHandler, with no extra fields.
 */
package lyon.mod.capabilities.special_equipment;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class SpecialEquipmentStorage implements Capability.IStorage<ISpecialEquipment> {

	@Override
	public NBTBase writeNBT(Capability<ISpecialEquipment> capability, ISpecialEquipment instance, EnumFacing side) {
		return instance.getStackHandler().serializeNBT();
	}

	@Override
	public void readNBT(Capability<ISpecialEquipment> capability, ISpecialEquipment instance, EnumFacing side, NBTBase nbt) {
		// Null or non-compound data is skipped, leaving the current stacks and dirty flag
		// unchanged.
		if (nbt != null && nbt instanceof NBTTagCompound) {
			instance.getStackHandler().deserializeNBT((NBTTagCompound) nbt);
		}
	}

}
