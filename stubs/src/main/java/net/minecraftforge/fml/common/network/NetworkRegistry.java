// Stand-in for the host class net.minecraftforge.fml.common.network.NetworkRegistry (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {

	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public static class TargetPoint {

		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		if(channels.containsKey(name))
			throw new IllegalStateException("Channel " + name + " already exists");
		SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper(name);
		channels.put(name, wrapper);
		return wrapper;
	}

	public Map<String, SimpleNetworkWrapper> getChannels()
	{
		return channels;
	}

	/**
	 * Keys the handler by the object itself, accepting any object; Forge looks up the mod's
	 * container and throws if there is none.
	 */
	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}
}
