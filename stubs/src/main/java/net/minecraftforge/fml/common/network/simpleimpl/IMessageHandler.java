// Stand-in for the host class net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {

	REPLY onMessage(REQ message, MessageContext ctx);
}
