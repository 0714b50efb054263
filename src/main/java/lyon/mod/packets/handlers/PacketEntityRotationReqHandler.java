/*
 * Applies a rotation sent for one entity. On the client thread it finds the loaded entity whose id
 * matches the message and moves its current yaw and pitch into a second pair of fields. It then
 * writes the message's yaw and pitch, each passed through Utils.modulo with 360.
 */
package lyon.mod.packets.handlers;

import java.util.List;

import lyon.mod.packets.PacketEntityRotationReq;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketEntityRotationReqHandler implements IMessageHandler<PacketEntityRotationReq, PacketEntityRotationReq> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketEntityRotationReq onMessage(PacketEntityRotationReq message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT) {
			// The entity is turned on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					List<Entity> entities = world.func_72910_y();
					// With no entities, or no entity with this id, nothing changes.
					if (entities != null && !entities.isEmpty()) {
						for (Entity e : entities) {
							if (e.func_145782_y() == message.getEntityID()) {
								// The old yaw and pitch are saved first, because writing the new
								// ones before this would lose them.
								e.field_70126_B = (float) Utils.modulo(e.field_70177_z, 360.0);
								e.field_70127_C = (float) Utils.modulo(e.field_70125_A, 360.0);
						
								e.field_70177_z = (float) Utils.modulo(message.getYaw(), 360.0);
								e.field_70125_A = (float) Utils.modulo(message.getPitch(), 360.0);
								// Only the first entity with this id is changed.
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
