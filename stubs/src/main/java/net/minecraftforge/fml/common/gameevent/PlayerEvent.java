// Stand-in for the host class net.minecraftforge.fml.common.gameevent.PlayerEvent (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {

	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {

		public PlayerLoggedOutEvent(EntityPlayer player)
		{
			super(player);
		}
	}
}
