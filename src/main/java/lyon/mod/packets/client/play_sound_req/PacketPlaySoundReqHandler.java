/*
 * Plays the sound described by a received message in the client's world. The world is captured as
 * soon as the message is handled. The playback call is then added to
 * Main.proxy.QUEUED_TASK_HANDLER for the client side, so it runs when that handler processes its
 * queued client tasks.
 */
package lyon.mod.packets.client.play_sound_req;

import lyon.mod.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketPlaySoundReqHandler implements IMessageHandler<PacketPlaySoundReq, PacketPlaySoundReq>
{
	@SideOnly(Side.CLIENT)
	@Override
	public PacketPlaySoundReq onMessage(final PacketPlaySoundReq message, final MessageContext ctx) 
	{
		if(ctx.side == Side.CLIENT)
		{
			// The world is read here rather than inside the task, so playback uses the world that
			// was current when the message arrived.
			final World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
				
			Main.proxy.QUEUED_TASK_HANDLER.addTaskToQueue(Side.CLIENT, new Runnable()
			{
				@Override
				public void run()
				{
					world.func_184134_a(
							message.getPos().field_72450_a,
							message.getPos().field_72448_b,
							message.getPos().field_72449_c,
							message.getSoundEvent(),
							message.getSoundCategory(),
							message.getVolume(),
							message.getPitch(),
							message.isDelayed());
				}
			});
		}
		// Returning null means no reply message is sent.
		return null;
	}	
}
