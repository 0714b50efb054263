// Stand-in for the host class net.minecraftforge.event.entity.player.PlayerContainerEvent (Minecraft/Forge is not available here).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class PlayerContainerEvent extends PlayerEvent {

	public PlayerContainerEvent(EntityPlayer player)
	{
		super(player);
	}

	public static class Open extends PlayerContainerEvent {

		public Open(EntityPlayer player, Container container)
		{
			super(player);
		}
	}
}
