/*
 * Turns one client-side entity to the yaw and pitch carried by a rotation message. On the client,
 * a task runs on the client thread and scans the player's current world for the entity with the
 * message's id. The entity's present angles move into its previous-angle fields, and the new
 * angles, each passed through Utils.modulo with 360, replace them. The handler returns null, so no
 * reply is sent.
 */
package lyon.mod.packets.client.entity_rotation_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketEntityRotationReqHandler implements IMessageHandler<PacketEntityRotationReq, PacketEntityRotationReq>
{
	@SideOnly(Side.CLIENT)
	@Override
	public PacketEntityRotationReq onMessage(final PacketEntityRotationReq message, final MessageContext ctx) 
	{
		if(ctx.side == Side.CLIENT)
		{
			// The entity is turned on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
			
					// The entity list is copied so the scan works on a snapshot of the world.
					List<Entity> entities = new ArrayList<Entity>(world.field_72996_f);
					if(entities != null && !entities.isEmpty())
					{
						for(Entity e : entities)
						{
							if(e.func_145782_y() == message.getEntityID())
							{
								// The current field_70177_z and field_70125_A values must be saved
								// into field_70126_B and field_70127_C before the message values
								// overwrite them. Reordering these four lines would lose the old
								// angles.
								e.field_70126_B = (float) Utils.modulo(e.field_70177_z, 360D);
								e.field_70127_C = (float) Utils.modulo(e.field_70125_A, 360D);
								e.field_70177_z =  (float) Utils.modulo(message.getYaw(), 360D);
								e.field_70125_A =  (float) Utils.modulo(message.getPitch(), 360D);
								break;
							}
						}
					}
				}
			});
		}
			
		return null;
	}
}
