// Stand-in for the host class net.minecraft.network.datasync.EntityDataManager (Minecraft/Forge is not available here).
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Tracked values of one entity, keyed by the parameters made with func_187226_a. */
public class EntityDataManager {

	private static final Map<Class<? extends Entity>, Integer> NEXT_IDS = new HashMap<Class<? extends Entity>, Integer>();

	private final Entity entity;
	private final Map<Integer, Object> entries = new HashMap<Integer, Object>();

	public EntityDataManager(Entity entity)
	{
		this.entity = entity;
	}

	/** Ids continue after those of the nearest superclass that made keys. */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		int id;
		synchronized (NEXT_IDS)
		{
			Integer next = NEXT_IDS.get(clazz);
			if (next == null)
			{
				next = 0;
				for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
				{
					if (NEXT_IDS.containsKey(c))
					{
						next = NEXT_IDS.get(c);
						break;
					}
				}
			}
			id = next;
			// This stub puts no cap on ids, while Minecraft throws once an id passes 254.
			NEXT_IDS.put(clazz, id + 1);
		}
		return new DataParameter<T>(id);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if (entries.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " in " + entity.getClass());
		entries.put(key.func_187155_a(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key)
	{
		if (!entries.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a() + " in " + entity.getClass());
		return (T) entries.get(key.func_187155_a());
	}

	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		if (!entries.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a() + " in " + entity.getClass());
		// This stub only stores the value, while Minecraft also marks a changed value dirty and
		// notifies the entity.
		entries.put(key.func_187155_a(), value);
	}
}
