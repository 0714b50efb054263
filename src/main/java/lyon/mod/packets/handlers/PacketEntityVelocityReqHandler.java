/*
 * Sets the motion of one client-side entity to the three components carried by the message, on the
 * client thread. The entity is found by comparing each loaded entity's id with the message's id.
 */
package lyon.mod.packets.handlers;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.packets.PacketEntityVelocityReq;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketEntityVelocityReqHandler implements IMessageHandler<PacketEntityVelocityReq, PacketEntityVelocityReq> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketEntityVelocityReq onMessage(PacketEntityVelocityReq message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT) {
			// The motion is set on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					// The loop runs over a copy of the world's entity list, so entities added or
					// removed meanwhile do not disturb it.
					List<Entity> entities = new ArrayList<Entity>(world.field_72996_f);
					if (entities != null && !entities.isEmpty()) {
						for (Entity e : entities) {
							if (e.func_145782_y() == message.getEntityID()) {
								e.func_70016_h(message.getMotionX(), message.getMotionY(), message.getMotionZ());
								// The search stops at the first entity with a matching id.
								return;
							}
						}
					}
				}
			});
		}
		return null;
	}

}
