// Stand-in for the host class net.minecraftforge.fml.common.gameevent.TickEvent (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {

	public enum Type {
		WORLD, PLAYER, CLIENT, SERVER, RENDER;
	}

	public enum Phase {
		START, END;
	}

	/**
	 * Forge's TickEvent also carries a side field, set by each subclass; this stub has none.
	 */
	public final Type type;
	public final Phase phase;

	public TickEvent(Type type, Phase phase)
	{
		this.type = type;
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent {

		public ServerTickEvent(Phase phase)
		{
			super(Type.SERVER, phase);
		}
	}

	public static class ClientTickEvent extends TickEvent {

		public ClientTickEvent(Phase phase)
		{
			super(Type.CLIENT, phase);
		}
	}

	public static class WorldTickEvent extends TickEvent {

		public final World world;

		public WorldTickEvent(Phase phase, World world)
		{
			super(Type.WORLD, phase);
			this.world = world;
		}
	}

	public static class PlayerTickEvent extends TickEvent {

		public final EntityPlayer player;

		public PlayerTickEvent(Phase phase, EntityPlayer player)
		{
			super(Type.PLAYER, phase);
			this.player = player;
		}
	}
}
