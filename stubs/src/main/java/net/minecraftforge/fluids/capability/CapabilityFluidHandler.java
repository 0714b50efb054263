// Stand-in for the host class net.minecraftforge.fluids.capability.CapabilityFluidHandler (Minecraft/Forge is not available here).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidTank;

public class CapabilityFluidHandler {

	public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = null;

	/** The mod only names this capability; it never asks it for a storage or a default instance. */
	@SuppressWarnings("unchecked")
	public static void register()
	{
		CapabilityManager.INSTANCE.register(IFluidHandler.class, null, FluidTank.class);
		FLUID_HANDLER_CAPABILITY = (Capability<IFluidHandler>) CapabilityManager.INSTANCE.get(IFluidHandler.class.getName());
	}
}
