/*
 * Answers a projectile spawn request on the client by sending back the request's own fields plus
 * the motion and aim of the local player. The network wrapper sends the returned reply to the
 * server. There the reply handler uses only its id, yaw and pitch, together with the request it
 * kept.
 */
package lyon.mod.packets.handlers;

import lyon.mod.packets.PacketSpawnProjectileReply;
import lyon.mod.packets.PacketSpawnProjectileReq;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSpawnProjectileReqHandler implements IMessageHandler<PacketSpawnProjectileReq, PacketSpawnProjectileReply> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketSpawnProjectileReply onMessage(PacketSpawnProjectileReq message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// A request that names another player gets no reply.
			if (player.func_110124_au().equals(message.getPlayerUUID())) {
				Vec3d playerVel = null;
				// When func_184218_aH is true, the motion comes from the entity returned by
				// func_184208_bv instead of from the player.
				if (!player.func_184218_aH()) {
					playerVel = new Vec3d(player.field_70159_w, player.field_70181_x, player.field_70179_y);
				} else {
					Entity e = player.func_184208_bv();
					playerVel = new Vec3d(e.field_70159_w, e.field_70181_x, e.field_70179_y);
				}
				return new PacketSpawnProjectileReply(
						message.getID(), 
						message.getPlayerUUID(), 
						message.getPos(), 
						message.getShotVel(), 
						message.getParams(),
						playerVel,
						player.field_70177_z,
						player.field_70125_A);
			}
		}
		return null;
	}

}
