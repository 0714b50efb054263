package lyon.mod.packets.both.sync_special_equipment_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;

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
		World world = null;
		if(ctx.side == Side.CLIENT)
			world = Main.proxy.getWorld();
		else
		{
			EntityPlayer sender = ctx.getServerHandler().field_147369_b;
			if(sender != null && sender.func_110124_au().equals(message.getUUID()))
				world = sender.field_70170_p;
		}
		
		if(world != null)
		{
			List<EntityPlayer> entities = new ArrayList<EntityPlayer>(world.field_73010_i);
			if(entities != null && !entities.isEmpty())
			{
				for(final EntityPlayer e : entities)
				{
					if(e.func_110124_au().equals(message.getUUID()))
					{
						((ISpecialEquipment) e.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)).copyValues(message.getSpecialEquipment());
						break;
					}
				}
			}
		}

		return null;
	}
}
