package lyon.mod.packets.both.spawn_projectile_reply;

import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSpawnProjectileReplyHandler implements IMessageHandler<PacketSpawnProjectileReply, PacketSpawnProjectileReply>
{

	@Override
	public PacketSpawnProjectileReply onMessage(PacketSpawnProjectileReply message, MessageContext ctx)
	{
		
		World world = ctx.getServerHandler().field_147369_b.field_70170_p;
		
		if(message.getID().getID() == EnumEntitys.Projectiles.FLARE.getID() && message.getParams().size() >= EnumEntitys.Projectiles.FLARE.getParamSize())
		{
			EntityFlare e = new EntityFlare(world, message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getShotVel(), (float)message.getYaw(), (float)message.getPitch(),
					message.getParams().get(1), message.getParams().get(0), ctx.getServerHandler().field_147369_b);
			
			e.func_70024_g(message.getPlayerVel().field_72450_a, message.getPlayerVel().field_72448_b, message.getPlayerVel().field_72449_c);
			world.func_72838_d(e);
			
		}
		else if(message.getID().getID() == EnumEntitys.Projectiles.BULLET.getID() && message.getParams().size() >= EnumEntitys.Projectiles.BULLET.getParamSize())
		{
			EntityBullet e = new EntityBullet(world, message.getPos().field_72450_a, message.getPos().field_72448_b, message.getPos().field_72449_c, message.getShotVel(), (float)message.getYaw(), (float)message.getPitch(),
					message.getParams().get(0), ctx.getServerHandler().field_147369_b);
			e.func_70024_g(message.getPlayerVel().field_72450_a, message.getPlayerVel().field_72448_b, message.getPlayerVel().field_72449_c);
			world.func_72838_d(e);
		}
		

		return null;
	}

}
