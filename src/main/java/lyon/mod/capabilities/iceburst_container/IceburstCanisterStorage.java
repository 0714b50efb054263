/*
 * Converts a canister's inventory to and from NBT as a compound holding the handler's serialized
 * data under the key stackHandler.
 */
package lyon.mod.capabilities.iceburst_container;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class IceburstCanisterStorage implements Capability.IStorage<IIceburstCanister> {
	@Override
	public NBTBase writeNBT(Capability<IIceburstCanister> capability, IIceburstCanister instance, EnumFacing side)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("stackHandler", instance.getStackHandler().serializeNBT());
		return nbt;
	}

	@Override
	public void readNBT(Capability<IIceburstCanister> capability, IIceburstCanister instance, EnumFacing side, NBTBase nbt)
	{
		// Null or non-compound input is skipped, leaving the inventory as it was; unlike the ODM
		// gear storage, the key sits at the top level of the compound.
		if (nbt != null && nbt instanceof NBTTagCompound) {
			final NBTTagCompound tag = (NBTTagCompound) nbt;
			instance.getStackHandler().deserializeNBT(tag.func_74775_l("stackHandler"));
		}
	}
}
