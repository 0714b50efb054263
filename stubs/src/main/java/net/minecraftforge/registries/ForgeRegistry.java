// Stand-in for the host class net.minecraftforge.registries.ForgeRegistry (Minecraft/Forge is not available here).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name, numbered in registration order (the numeric id). */
public class ForgeRegistry<V> implements IForgeRegistry<V> {

	private final Map<ResourceLocation, V> byName = new LinkedHashMap<ResourceLocation, V>();
	private final List<V> byId = new ArrayList<V>();

	/** Called with the numeric id of every entry as it is added. */
	public interface AddCallback<V> {

		void onAdd(int id, ResourceLocation name, V value);
	}

	private final AddCallback<V> onAdd;

	public ForgeRegistry(AddCallback<V> onAdd)
	{
		this.onAdd = onAdd;
	}

	public void register(V value)
	{
		if(!(value instanceof IForgeRegistryEntry))
			throw new IllegalArgumentException("Not a registry entry: " + value);
		ResourceLocation name = ((IForgeRegistryEntry<?>) value).getRegistryName();
		if(name == null)
			throw new IllegalStateException("Can't register " + value + " without a registry name");
		if(byName.containsKey(name))
			throw new IllegalStateException("Duplicate registry name " + name);
		byName.put(name, value);
		byId.add(value);
		if(onAdd != null)
			onAdd.onAdd(byId.size() - 1, name, value);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values)
	{
		for(V value : values)
			register(value);
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return byName.get(key);
	}

	@Override
	public Collection<V> getValues()
	{
		return Collections.unmodifiableList(byId);
	}

	public int getID(V value)
	{
		return byId.indexOf(value);
	}
}
