// Stand-in for the host class net.minecraft.world.WorldServer (Minecraft/Forge is not available here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.entity.Entity;
import net.minecraft.util.IThreadListener;

public class WorldServer extends World implements IThreadListener {

	/** Work handed to the server's thread; Loader.tickServer runs it before the worlds tick. */
	public static final Queue<FutureTask<Object>> TASKS = new ConcurrentLinkedQueue<FutureTask<Object>>();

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

	/** All worlds share the server's one thread and its queue. */
	@Override
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule)
	{
		ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
		TASKS.add(task);
		return task;
	}
}
