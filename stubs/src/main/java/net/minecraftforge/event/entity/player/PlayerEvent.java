// Stand-in for the host class net.minecraftforge.event.entity.player.PlayerEvent (Minecraft/Forge is not available here).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
	}

	/** Fired when a player is re-created, after death or when coming back from the End. */
	public static class Clone extends PlayerEvent {

		private final EntityPlayer original;
		private final boolean wasDeath;

		public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath)
		{
			super(newPlayer);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public EntityPlayer getOriginal()
		{
			return original;
		}

		public boolean isWasDeath()
		{
			return wasDeath;
		}
	}

	/** Fired when the player starts tracking (receiving updates of) the target entity. */
	public static class StartTracking extends PlayerEvent {

		private final Entity target;

		public StartTracking(EntityPlayer player, Entity target)
		{
			super(player);
			this.target = target;
		}

		public Entity getTarget()
		{
			return target;
		}
	}
}
