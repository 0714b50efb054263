// Stand-in for the host class net.minecraftforge.fluids.capability.CapabilityFluidHandler (Minecraft/Forge is not available here).
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidTank;

public class CapabilityFluidHandler {

	@CapabilityInject(IFluidHandler.class)
	public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = null;

	/** Registers IFluidHandler (default: a 1000 mB FluidTank); the host calls this once at start-up. */
	@SuppressWarnings("unchecked")
	public static void register()
	{
		CapabilityManager.INSTANCE.register(IFluidHandler.class, new Capability.IStorage<IFluidHandler>() {

			@Override
			public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side)
			{
				NBTTagCompound nbt = new NBTTagCompound();
				if(instance instanceof FluidTank) ((FluidTank) instance).writeToNBT(nbt);
				return nbt;
			}

			@Override
			public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt)
			{
				if(instance instanceof FluidTank && nbt instanceof NBTTagCompound) ((FluidTank) instance).readFromNBT((NBTTagCompound) nbt);
			}
		}, DefaultFluidHandler.class);
		FLUID_HANDLER_CAPABILITY = (Capability<IFluidHandler>) CapabilityManager.INSTANCE.get(IFluidHandler.class.getName());
	}

	private static class DefaultFluidHandler extends FluidTank {

		DefaultFluidHandler()
		{
			super(1000);
		}
	}
}
