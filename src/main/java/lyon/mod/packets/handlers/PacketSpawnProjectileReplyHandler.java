package lyon.mod.packets.handlers;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lyon.mod.entity.EntityBullet;
import lyon.mod.entity.EntityFlare;
import lyon.mod.packets.PacketSpawnProjectileReply;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.handlers.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSpawnProjectileReplyHandler implements IMessageHandler<PacketSpawnProjectileReply, PacketSpawnProjectileReply> {

	/** The request last sent to each player's client, by player id, until its reply comes back. */
	private static final Map<UUID, PacketSpawnProjectileReq> REQUESTS = new ConcurrentHashMap<UUID, PacketSpawnProjectileReq>();

	/** Sends the request to the shooter's client and keeps it for the reply. */
	public static void sendRequest(PacketSpawnProjectileReq request, EntityPlayerMP player) {
		REQUESTS.put(player.func_110124_au(), request);
		PacketHandler.INSTANCE.sendTo(request, player);
	}

	@Override
	public PacketSpawnProjectileReply onMessage(PacketSpawnProjectileReply message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// The projectile is spawned on the server thread, between its ticks, not on the network thread.
		player.func_71121_q().func_152344_a(new Runnable() {
			@Override
			public void run() {
				// Where it starts, how fast it flies and its parameters are what the server asked for;
				// so is the motion it adds, the shooter's or its mount's as the server knows it;
				// the reply adds only the client's aim, and only once per request.
				PacketSpawnProjectileReq request = REQUESTS.remove(player.func_110124_au());
				if (request == null || request.getID() != message.getID())
					return;
				World world = ctx.getServerHandler().field_147369_b.field_70170_p;
				Entity mover = player.func_184218_aH() ? player.func_184208_bv() : player;
				if (message.getID().getID() == EnumEntitys.Projectiles.FLARE.getID() &&
						request.getParams().size() >= EnumEntitys.Projectiles.FLARE.getParamSize()) {
					EntityFlare e = new EntityFlare(world, 
							request.getPos().field_72450_a,
							request.getPos().field_72448_b, 
							request.getPos().field_72449_c, 
							request.getShotVel(),
							(float) message.getYaw(),
							(float) message.getPitch(), 
							request.getParams().get(1), 
							request.getParams().get(0),
							ctx.getServerHandler().field_147369_b);
					e.func_70024_g(mover.field_70159_w,
							mover.field_70181_x,
							mover.field_70179_y);
					world.func_72838_d(e);
				} else if (message.getID().getID() == EnumEntitys.Projectiles.BULLET.getID() &&
						request.getParams().size() >= EnumEntitys.Projectiles.BULLET.getParamSize()) {
					EntityBullet e = new EntityBullet(world, 
							request.getPos().field_72450_a,
							request.getPos().field_72448_b, 
							request.getPos().field_72449_c, 
							request.getShotVel(),
							(float) message.getYaw(), 
							(float) message.getPitch(), 
							request.getParams().get(0), 
							ctx.getServerHandler().field_147369_b);
					e.func_70024_g(mover.field_70159_w,
							mover.field_70181_x,
							mover.field_70179_y);
					world.func_72838_d(e);
				}
			}
		});
		return null;
	}

}
