/*
 * Applies a received special-equipment snapshot to the matching player in the client's world. The
 * work is scheduled on the client thread. It finds the player whose UUID equals the message's and
 * copies the carried values into that player's capability. The handler returns null, so no reply
 * is sent.
 */
package lyon.mod.packets.both.sync_special_equipment_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncSpecialEquipmentReqHandler implements IMessageHandler<PacketSyncSpecialEquipmentReq, PacketSyncSpecialEquipmentReq>
{
	@Override
	public PacketSyncSpecialEquipmentReq onMessage(final PacketSyncSpecialEquipmentReq message, final MessageContext ctx) 
	{
		// Only the server sends this message, so only a client takes the equipment it carries, on its
		// own thread between its ticks.
		if(ctx.side == Side.CLIENT)
			Minecraft.func_71410_x().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					World world = Main.proxy.getWorld();
					if(world != null)
					{
						// The player list is copied so the loop walks a snapshot. If no player has
						// the message's UUID, nothing changes.
						List<EntityPlayer> entities = new ArrayList<EntityPlayer>(world.field_73010_i);
						if(entities != null && !entities.isEmpty())
						{
							for(final EntityPlayer e : entities)
							{
								if(e.func_110124_au().equals(message.getUUID()))
								{
									e.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).copyValues(message.getSpecialEquipment());
									// Stops at the first match, since a UUID names a single
									// player.
									break;
								}
							}
						}
					}
				}
			});

		return null;
	}
}
