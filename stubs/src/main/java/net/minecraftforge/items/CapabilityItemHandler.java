// Stand-in for the host class net.minecraftforge.items.CapabilityItemHandler (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {

	@CapabilityInject(IItemHandler.class)
	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

	/** Registers IItemHandler (default ItemStackHandler); the host calls this once at start-up. */
	@SuppressWarnings("unchecked")
	public static void register()
	{
		CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>() {

			@Override
			public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side)
			{
				NBTTagList list = new NBTTagList();
				for(int i = 0; i < instance.getSlots(); ++i)
				{
					ItemStack stack = instance.getStackInSlot(i);
					if(!stack.func_190926_b())
					{
						NBTTagCompound itemTag = new NBTTagCompound();
						itemTag.func_74768_a("Slot", i);
						stack.func_77955_b(itemTag);
						list.func_74742_a(itemTag);
					}
				}
				return list;
			}

			@Override
			public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase base)
			{
				IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
				NBTTagList list = (NBTTagList) base;
				for(int i = 0; i < list.func_74745_c(); ++i)
				{
					NBTTagCompound itemTag = list.func_150305_b(i);
					int slot = itemTag.func_74762_e("Slot");
					if(slot >= 0 && slot < handler.getSlots())
						handler.setStackInSlot(slot, new ItemStack(itemTag));
				}
			}
		}, ItemStackHandler.class);
		ITEM_HANDLER_CAPABILITY = (Capability<IItemHandler>) CapabilityManager.INSTANCE.get(IItemHandler.class.getName());
	}
}
