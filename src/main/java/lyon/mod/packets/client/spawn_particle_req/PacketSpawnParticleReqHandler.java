/*
 * Spawns the requested particle on the client. onMessage acts only when running on the client side
 * and defers the work to the client's main thread. There, it picks the lookup from the message's
 * enum name and spawns into the client player's world. It never sends a reply.
 */
package lyon.mod.packets.client.spawn_particle_req;

import lyon.mod.Main;
import lyon.mod.utils.Reference;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSpawnParticleReqHandler implements IMessageHandler<PacketSpawnParticleReq, PacketSpawnParticleReq>
{

	@Override
	@SideOnly(Side.CLIENT)
	public PacketSpawnParticleReq onMessage(PacketSpawnParticleReq message, MessageContext ctx)
	{
		if (ctx.side == Side.CLIENT)
		{
			// The particle is spawned on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// The world is fetched when the task runs, not when the packet arrives, so it
					// is the player's world at spawn time.
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					// "default" names resolve through the game's own particle enum. The mod id
					// resolves through the mod enum and goes to the proxy. Any other name is
					// silently dropped.
					if (message.getEnumName().equals("default"))
					{
						world.func_175688_a(EnumParticleTypes.func_186831_a(message.getParticleName()), message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getVel().field_72450_a, message.getVel().field_72448_b, message.getVel().field_72449_c, message.getParam());
					} else if (message.getEnumName().equals(Reference.MODID))
					{
						// The proxy takes float velocities, so the double components are narrowed
						// here and lose precision.
						Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.getParticleByName(message.getParticleName()), world, message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, (float) message.getVel().field_72450_a, (float) message.getVel().field_72448_b, (float) message.getVel().field_72449_c, message.getParam());
					}
				}
			});
		}
		// Returning null means no reply message is sent back.
		return null;
	}
}
