// Stand-in for the host class net.minecraftforge.fml.common.registry.EntityEntryBuilder (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public final class EntityEntryBuilder<E extends Entity> {

	private Class<? extends E> entity;
	private ResourceLocation id;
	private String name;

	private EntityEntryBuilder()
	{
	}

	public static <E extends Entity> EntityEntryBuilder<E> create()
	{
		return new EntityEntryBuilder<E>();
	}

	public EntityEntryBuilder<E> entity(Class<? extends E> entity)
	{
		this.entity = entity;
		return this;
	}

	/**
	 * The network id here, like every tracker argument below, is dropped; Forge stores both for
	 * registration.
	 */
	public EntityEntryBuilder<E> id(ResourceLocation id, int network)
	{
		this.id = id;
		return this;
	}

	public EntityEntryBuilder<E> name(String name)
	{
		this.name = name;
		return this;
	}

	public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates)
	{
		return this;
	}

	public EntityEntry build()
	{
		if(entity == null || id == null || name == null)
			throw new IllegalStateException("EntityEntryBuilder needs entity, id and name");
		EntityEntry entry = new EntityEntry(entity, name);
		entry.setRegistryName(id);
		return entry;
	}
}
