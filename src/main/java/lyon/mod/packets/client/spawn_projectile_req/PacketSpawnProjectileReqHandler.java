/*
 * Answers a projectile spawn request on the client, but only for the local player it names. If the
 * UUIDs match, it collects a velocity and two values from the player. It returns them with the
 * request's own fields as a reply packet, which goes back to the sender. It reads player state
 * directly in onMessage, without scheduling on the client thread.
 */
package lyon.mod.packets.client.spawn_projectile_req;

import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReply;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSpawnProjectileReqHandler implements IMessageHandler<PacketSpawnProjectileReq, PacketSpawnProjectileReply>
{

	@Override
	@SideOnly(Side.CLIENT)
	public PacketSpawnProjectileReply onMessage(PacketSpawnProjectileReq message, MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// A request for any other UUID yields null, so other clients send no reply.
			if (player.func_110124_au().equals(message.getPlayerUUID()))
			{
				Vec3d playerVel = null;
				// When this check is true, the velocity comes from the entity returned by
				// func_184208_bv instead of from the player.
				if (!player.func_184218_aH())
				{
					playerVel = new Vec3d(player.field_70159_w, player.field_70181_x, player.field_70179_y);
				} else
				{
					Entity e = player.func_184208_bv();
					playerVel = new Vec3d(e.field_70159_w, e.field_70181_x, e.field_70179_y);
				}

				// The request's fields are echoed back unchanged, so the receiver of the reply
				// needs no stored copy of the request.
				return new PacketSpawnProjectileReply(message.getID(), message.getPlayerUUID(), message.getPos(), message.getShotVel(), message.getParams(), playerVel, player.field_70177_z, player.field_70125_A);
			}
		}
		return null;
	}
}
