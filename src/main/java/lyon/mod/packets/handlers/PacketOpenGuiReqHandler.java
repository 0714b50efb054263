/*
 * Opens the tabbed survival container for the player who sent the request, on the server thread,
 * and announces it through Forge's event bus.
 */
package lyon.mod.packets.handlers;

import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.packets.PacketOpenGuiReq;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketOpenGuiReqHandler implements IMessageHandler<PacketOpenGuiReq, PacketOpenGuiReq> {

	@Override
	public PacketOpenGuiReq onMessage(PacketOpenGuiReq message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// The container is opened on the server thread, between its ticks, not on the network thread.
		player.func_71121_q().func_152344_a(new Runnable() {
			@Override
			public void run() {
				// Any other GUI type is ignored, and the player's container stays as it was.
				if (message.getGuiType() == PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY) {
					// The container receives the player's inventory, the negation of the world's
					// field_72995_K flag, and the player.
					player.field_71070_bA = new ContainerTabbedSurvival(player.field_71071_by, !player.field_70170_p.field_72995_K, player);
					player.field_71070_bA.func_75132_a(player);
					// The event is posted after the container is assigned, so listeners see the
					// new one.
					MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, player.field_71070_bA));
				}
			}
		});
		return null;
	}
	
}
