/*
 * Switches the active tab of the sending player's open tabbed container to the tab whose label the
 * message names, on the server thread.
 */
package lyon.mod.packets.handlers;

import java.util.List;

import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.containers.tabs.SurvivalTab;
import lyon.mod.packets.PacketSetActiveTabReq;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSetActiveTabReqHandler implements IMessageHandler<PacketSetActiveTabReq, PacketSetActiveTabReq> {

	@Override
	public PacketSetActiveTabReq onMessage(PacketSetActiveTabReq message, MessageContext ctx) {
		// The tab is set on the server thread, between its ticks, not on the network thread.
		ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(new Runnable() {
			@Override
			public void run() {
				World world = ctx.getServerHandler().field_147369_b.field_70170_p;
				List<EntityPlayer> entities = world.field_73010_i;
				if (entities != null && !entities.isEmpty()) {
					for (EntityPlayer e : entities) {
						// The UUID only has to belong to some player in the sender's world; the
						// container that changes is still the sender's own, not that player's.
						if (e.func_110124_au().equals(message.getUUID())) {
							// Any other open container leaves the request without effect.
							if (ctx.getServerHandler().field_147369_b.field_71070_bA instanceof ContainerTabbedSurvival) {
								ContainerTabbedSurvival container = (ContainerTabbedSurvival) (ctx.getServerHandler().field_147369_b.field_71070_bA);
								SurvivalTab tab = container.getTabWithLabel(message.getLabel());
								// An unknown label gives null, and the active tab stays as it was.
								if (tab != null) {
									container.setActiveTab(tab);
								}
							}
						}
					}
				}
			}
		});
		return null;
	}

}
