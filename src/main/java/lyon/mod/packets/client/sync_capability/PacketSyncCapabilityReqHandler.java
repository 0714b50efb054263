/*
 * Applies a capability sync on the client. It resolves the message's name to a class, creates an
 * instance and queues a client task. That task calls applyChanges with the instance itself and
 * both tags. Any failure in the lookup, the instantiation or the cast is printed, and nothing is
 * queued.
 */
package lyon.mod.packets.client.sync_capability;

import lyon.mod.Main;
import lyon.mod.capabilities.CapabilityHandler;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncCapabilityReqHandler implements IMessageHandler<PacketSyncCapabilityReq, PacketSyncCapabilityReq>
{

	@Override
	public PacketSyncCapabilityReq onMessage(PacketSyncCapabilityReq message, MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			try
			{
				// newInstance needs an accessible no-arg constructor. The cast fails if the class
				// does not implement ISyncableCap.
				ISyncableCap cap = (ISyncableCap) CapabilityHandler.getClassByInterfaceName(message.getName()).newInstance();
				Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
				{
					@Override
					public void run()
					{
						// The same instance is passed as both receiver and first argument.
						cap.applyChanges(cap, message.getNbtCap(), message.getNbt());
					}
				});
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// Returning null means no reply message is sent back.
		return null;
	}
}
