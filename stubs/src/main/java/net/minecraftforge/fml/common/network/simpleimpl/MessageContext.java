// Stand-in for the host class net.minecraftforge.fml.common.network.simpleimpl.MessageContext (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** Side is the receiving side; the net handler is the server connection of the sending player. */
public class MessageContext {

	public final Side side;
	private final Object netHandler;

	public MessageContext(Object netHandler, Side side)
	{
		this.netHandler = netHandler;
		this.side = side;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer) netHandler;
	}
}
