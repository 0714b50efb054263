/*
 * Plays a sound at the position given in the message, in the local player's world, on the client
 * thread. The message also supplies the sound, its category, volume, pitch and a delay flag.
 */
package lyon.mod.packets.handlers;

import lyon.mod.packets.PacketPlaySoundReq;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketPlaySoundReqHandler implements IMessageHandler<PacketPlaySoundReq, PacketPlaySoundReq> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketPlaySoundReq onMessage(PacketPlaySoundReq message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT) {
			// The sound is played on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					// The world is taken from the local player, so a player must exist when the
					// task runs.
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					world.func_184134_a(message.getPos().field_72450_a, 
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
		// Returning null sends no reply.
		return null;
	}

}
