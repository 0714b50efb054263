// Stand-in for the host class net.minecraft.network.NetHandlerPlayServer (Minecraft/Forge is not available here).
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** The server's connection to one player; there is no client on the other end, so sent packets go nowhere. */
public class NetHandlerPlayServer implements INetHandler {

	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
	}

	public void func_147359_a(Packet<?> packet)
	{
	}
}
