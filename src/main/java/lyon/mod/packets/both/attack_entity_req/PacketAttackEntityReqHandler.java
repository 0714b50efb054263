/*
 * Handles an attack request on the server by finding the entity with the sent UUID in the sender's
 * world and passing it, with the hand, to DualWieldingHandler.onHandAttack.
 */
package lyon.mod.packets.both.attack_entity_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.odm_gear.DualWieldingHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketAttackEntityReqHandler implements IMessageHandler<PacketAttackEntityReq, PacketAttackEntityReq> {

	@Override
	public PacketAttackEntityReq onMessage(PacketAttackEntityReq message, MessageContext ctx) {
		if (message.getHand() == null)
			return null;

		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// The attack runs on the server thread, between its ticks, not on the network thread.
		player.func_71121_q().func_152344_a(new Runnable() {
			@Override
			public void run() {
				World world = player.field_70170_p;

				// The loop runs over a copy, so the attack can change the world's entity list
				// without disturbing the iteration.
				List<Entity> entities = new ArrayList<Entity>(world.field_72996_f);
				if (entities != null && !entities.isEmpty())
					for (Entity e : entities) {
						if (e.func_110124_au().equals(message.getUUID())) {
							DualWieldingHandler.onHandAttack(player, e, message.getHand());
							// Only the first match is attacked; if no entity matches, nothing
							// happens.
							break;
						}
					}
			}
		});

		// Returning null sends no reply.
		return null;
	}

}
