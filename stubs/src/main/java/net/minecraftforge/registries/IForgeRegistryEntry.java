// Stand-in for the host class net.minecraftforge.registries.IForgeRegistryEntry (Minecraft/Forge is not available here).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {

	ResourceLocation getRegistryName();

	public static class Impl<T> implements IForgeRegistryEntry<T> {

		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public T setRegistryName(ResourceLocation name)
		{
			if(registryName != null)
				throw new IllegalStateException("Registry name already set to " + registryName + ", cannot set to " + name);
			this.registryName = name;
			return (T) this;
		}

		/** A name without a domain gets the id of the mod being loaded. */
		public T setRegistryName(String name)
		{
			return setRegistryName(name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(Loader.getActiveModId(), name));
		}

		public T setRegistryName(String modID, String name)
		{
			return setRegistryName(new ResourceLocation(modID, name));
		}

		@Override
		public ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
