// Stand-in for the host class net.minecraft.network.play.server.SPacketSetSlot (Minecraft/Forge is not available here).
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class SPacketSetSlot implements Packet<INetHandlerPlayClient> {

	public SPacketSetSlot(int windowId, int slot, ItemStack item)
	{
	}
}
