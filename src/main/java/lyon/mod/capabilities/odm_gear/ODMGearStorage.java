/*
 * Converts ODM gear state to and from NBT: the serialized inventory and both blade pointers sit in
 * a compound nested under the key NBT, and readNBT unwraps that key before reading the three
 * entries.
 */
package lyon.mod.capabilities.odm_gear;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.capabilities.Capability;

public class ODMGearStorage implements Capability.IStorage<IODMGear> {
	@Override
	public NBTBase writeNBT(Capability<IODMGear> capability, IODMGear instance, EnumFacing side)
	{
		NBTTagCompound data = new NBTTagCompound();
		data.func_74782_a("stackHandler", instance.getStackHandler().serializeNBT());
		data.func_74768_a("mainHandBladeSlot", instance.getCurrentBladeSlot(EnumHand.MAIN_HAND));
		data.func_74768_a("offHandBladeSlot", instance.getCurrentBladeSlot(EnumHand.OFF_HAND));
		
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("NBT", data);
		return root;
	}

	@Override
	public void readNBT(Capability<IODMGear> capability, IODMGear instance, EnumFacing side, NBTBase nbt)
	{
		// Null or non-compound input leaves the instance untouched.
		if (nbt != null && nbt instanceof NBTTagCompound) {
			final NBTTagCompound tag = ((NBTTagCompound) nbt).func_74775_l("NBT");
			instance.getStackHandler().deserializeNBT(tag.func_74775_l("stackHandler"));
			// Pointers pass through setCurrentBladeSlot, so a saved value outside 0 to 3 keeps the
			// instance's current pointer.
			instance.setCurrentBladeSlot(tag.func_74762_e("mainHandBladeSlot"), EnumHand.MAIN_HAND);
			instance.setCurrentBladeSlot(tag.func_74762_e("offHandBladeSlot"), EnumHand.OFF_HAND);
		}
	}
}
