// Stand-in for the host class net.minecraft.util.registry.RegistryNamespaced (Minecraft/Forge is not available here).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** Keys to objects, plus a numeric id per object. */
public class RegistryNamespaced<K, V> {

	private final Map<K, V> registryObjects = new HashMap<K, V>();
	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
	private final Map<Integer, V> byId = new HashMap<Integer, V>();
	private int nextId = 0;

	public void func_177775_a(int id, K key, V value)
	{
		registryObjects.put(key, value);
		ids.put(value, id);
		byId.put(id, value);
		nextId = Math.max(nextId, id + 1);
	}

	/** Puts the object under its key; an object without an id gets the next free one. */
	public void func_82595_a(K key, V value)
	{
		if (ids.containsKey(value)) registryObjects.put(key, value);
		else func_177775_a(nextId, key, value);
	}

	public V func_82594_a(K key)
	{
		return registryObjects.get(key);
	}

	public int func_148757_b(V value)
	{
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	public V func_148754_a(int id)
	{
		return byId.get(id);
	}
}
