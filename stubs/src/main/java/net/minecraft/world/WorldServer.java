// Stand-in for the host class net.minecraft.world.WorldServer (Minecraft/Forge is not available here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;

public class WorldServer extends World {

	/** The worlds the server runs; the network finds the players of the server side here. */
	public static final List<WorldServer> WORLDS = new ArrayList<WorldServer>();

	public WorldServer()
	{
		super(false);
		WORLDS.add(this);
	}

	public Entity func_175733_a(UUID uuid)
	{
		for(Entity entity : field_72996_f)
		{
			if(uuid.equals(entity.func_110124_au())) return entity;
		}
		return null;
	}
}
