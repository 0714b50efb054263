/*
 * Spawns one particle in the local player's world on the client thread, using the type, position,
 * velocity and extra parameter carried by the message.
 */
package lyon.mod.packets.handlers;

import lyon.mod.packets.PacketSpawnParticleReq;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSpawnParticleReqHandler implements IMessageHandler<PacketSpawnParticleReq, PacketSpawnParticleReq> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketSpawnParticleReq onMessage(PacketSpawnParticleReq message, MessageContext ctx) {
		// On the server side the message is dropped and null is returned.
		if (ctx.side == Side.CLIENT) {
			// The particle is spawned on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					// The position and velocity vectors are split into their x, y and z
					// components, in that order, with the message's parameter last.
					world.func_175688_a(message.getType(), 
							message.getPos().field_72450_a, 
							message.getPos().field_72448_b, 
							message.getPos().field_72449_c, 
							message.getVel().field_72450_a, 
							message.getVel().field_72448_b, 
							message.getVel().field_72449_c, 
							message.getParam());
				}
			});
		}
		return null;
	}

}
