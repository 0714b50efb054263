// Stand-in for the host class net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Every send encodes the message through a ByteBuf (discriminator byte, then toBytes), decodes a
 * fresh instance (fromBytes) and hands it to the handler registered for the receiving side; a
 * non-null reply goes back the same way to the other side.
 */
public class SimpleNetworkWrapper {

	private final String channelName;
	private final Map<Integer, Class<? extends IMessage>> messageByDiscriminator = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> discriminatorByMessage = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>>();

	private final List<String> registrations = new ArrayList<String>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		if(discriminator < 0 || discriminator > 255)
			throw new IllegalArgumentException("discriminator out of range: " + discriminator);
		if(messageByDiscriminator.containsKey(discriminator) && messageByDiscriminator.get(discriminator) != requestMessageType)
			throw new IllegalArgumentException("discriminator " + discriminator + " already used by " + messageByDiscriminator.get(discriminator).getName());
		IMessageHandler<REQ, REPLY> handler = create(messageHandler);
		messageByDiscriminator.put(discriminator, requestMessageType);
		discriminatorByMessage.put(requestMessageType, discriminator);
		handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) (IMessageHandler<?, ?>) handler);
		registrations.add(discriminator + " " + requestMessageType.getSimpleName() + " -> " + side);
	}

	/** One line per registerMessage call, in order. */
	public List<String> getMessageTypes()
	{
		return registrations;
	}

	/** Every message that went out, in order, for a look at what was sent. */
	public final List<IMessage> sent = new ArrayList<IMessage>();

	/**
	 * Only the local client player can receive, matched by UUID; a message for any other player is
	 * just recorded in sent, whereas Forge sends it over that player's connection.
	 */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		EntityPlayer client = clientPlayer();
		if(client != null && client.func_110124_au().equals(player.func_110124_au()))
			deliver(message, Side.CLIENT, null);
		else
			sent.add(message);
	}

	public void sendToAll(IMessage message)
	{
		if(clientPlayer() != null)
			deliver(message, Side.CLIENT, null);
		else
			sent.add(message);
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		EntityPlayer client = clientPlayer();
		if(client != null && client.field_71093_bK == point.dimension && client.func_70092_e(point.x, point.y, point.z) < point.range * point.range)
			deliver(message, Side.CLIENT, null);
		else
			sent.add(message);
	}

	/**
	 * Any client in the entity's dimension counts as tracking here; Forge sends only to players
	 * whose trackers follow the entity.
	 */
	public void sendToAllTracking(IMessage message, Entity entity)
	{
		EntityPlayer client = clientPlayer();
		if(client != null && client.field_71093_bK == entity.field_71093_bK)
			deliver(message, Side.CLIENT, null);
		else
			sent.add(message);
	}

	/** Reaches the server player who has the client player's id, in any server world. */
	public void sendToServer(IMessage message)
	{
		EntityPlayer client = clientPlayer();
		EntityPlayerMP player = null;
		// If no server world holds that UUID, the message is only recorded, where Forge would
		// still send it to the server.
		for(WorldServer world : WorldServer.WORLDS)
			for(EntityPlayer p : world.field_73010_i)
				if(client != null && p instanceof EntityPlayerMP && p.func_110124_au().equals(client.func_110124_au()))
					player = (EntityPlayerMP) p;
		if(player != null)
			deliver(message, Side.SERVER, player.field_71135_a);
		else
			sent.add(message);
	}

	private static EntityPlayer clientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** Encodes the message, decodes a fresh copy and runs the receiving side's handler on it. */
	protected void deliver(IMessage message, Side receiver, NetHandlerPlayServer netHandler)
	{
		// Handlers run at once on the calling thread here; in Forge the packet crosses the network
		// and the handler runs on a netty thread.
		sent.add(message);
		IMessage decoded = decode(encode(message));
		IMessageHandler<IMessage, IMessage> handler = handlers.get(receiver).get(decoded.getClass());
		if(handler == null)
			return;
		IMessage reply = handler.onMessage(decoded, new MessageContext(netHandler, receiver));
		if(reply != null && receiver == Side.SERVER)
			sendTo(reply, netHandler.field_147369_b);
		else if(reply != null)
			sendToServer(reply);
	}

	public ByteBuf encode(IMessage message)
	{
		Integer discriminator = discriminatorByMessage.get(message.getClass());
		if(discriminator == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		return buf;
	}

	public IMessage decode(ByteBuf buf)
	{
		int discriminator = buf.readUnsignedByte();
		Class<? extends IMessage> type = messageByDiscriminator.get(discriminator);
		if(type == null)
			throw new IllegalArgumentException("Unknown discriminator " + discriminator + " on channel " + channelName);
		IMessage message = create(type);
		message.fromBytes(buf);
		return message;
	}

	/** A new handler or message through its class's no-argument constructor, public or not. */
	private static <T> T create(Class<? extends T> type)
	{
		try
		{
			java.lang.reflect.Constructor<? extends T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch(Exception e)
		{
			throw new RuntimeException("Cannot create " + type.getName(), e);
		}
	}
}
