// Stand-in for the host class net.minecraftforge.items.CapabilityItemHandler (Minecraft/Forge is not available here).
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {

	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

	/** The mod only names this capability; it never asks it for a storage or a default instance. */
	@SuppressWarnings("unchecked")
	public static void register()
	{
		CapabilityManager.INSTANCE.register(IItemHandler.class, null, ItemStackHandler.class);
		ITEM_HANDLER_CAPABILITY = (Capability<IItemHandler>) CapabilityManager.INSTANCE.get(IItemHandler.class.getName());
	}
}
