/*
 * Writes a received integer field into the block entity at the message's position in the client
 * world, on the client thread. Messages handled on the server side are ignored.
 */
package lyon.mod.packets.client.sync_tileentity_int_field_req;

import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncTileEntityIntFieldReqHandler implements IMessageHandler<PacketSyncTileEntityIntFieldReq, PacketSyncTileEntityIntFieldReq> {

	@Override
	public PacketSyncTileEntityIntFieldReq onMessage(PacketSyncTileEntityIntFieldReq message, MessageContext ctx) {
		if(ctx.side == Side.CLIENT) {
			// The field is set on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
			
					// If no tile sits at the position, or it does not implement
					// ITileEntityIntFields, the update is dropped without error.
					if(world.func_175625_s(message.getPos())!=null&& 
							world.func_175625_s(message.getPos()) instanceof ITileEntityIntFields) {
						((ITileEntityIntFields)world.func_175625_s(message.getPos())).setField(message.getIndex(), message.getValue());
					}
				}
			});
		}
		
		// Returning null sends no reply.
		return null;
	}

}
