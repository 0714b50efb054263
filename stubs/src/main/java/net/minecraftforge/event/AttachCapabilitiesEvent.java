// Stand-in for the host class net.minecraftforge.event.AttachCapabilitiesEvent (Minecraft/Forge is not available here).
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;

/** Fired with the base type (Entity, ItemStack, TileEntity, ...) as generic type. */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {

	private final T obj;
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<ResourceLocation, ICapabilityProvider>();

	public AttachCapabilitiesEvent(Class<T> type, T obj)
	{
		super(type);
		this.obj = obj;
	}

	public T getObject()
	{
		return obj;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider cap)
	{
		if(caps.containsKey(key))
			throw new IllegalStateException("Duplicate capability key: " + key + " " + cap);
		caps.put(key, cap);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities()
	{
		return Collections.unmodifiableMap(caps);
	}
}
