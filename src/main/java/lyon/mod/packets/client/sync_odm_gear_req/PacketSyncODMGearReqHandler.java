/*
 * Applies a received gear copy on the client. It finds the player in the client world whose UUID
 * matches the message. If that player's ODM gear slot holds the ODM gear item and the stack has a
 * gear capability, the message's values are copied into it. Messages handled on the server side
 * are ignored.
 */
package lyon.mod.packets.client.sync_odm_gear_req;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSyncODMGearReqHandler implements IMessageHandler<PacketSyncODMGearReq, PacketSyncODMGearReq> {

	@Override
	public PacketSyncODMGearReq onMessage(PacketSyncODMGearReq message, MessageContext ctx) {
		if(ctx.side == Side.CLIENT) {
			// The gear is updated on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					// Loops over a copy of the world's player list, so changes to that list during
					// the loop cannot disturb it.
					List<EntityPlayer> entities = new ArrayList<EntityPlayer>(world.field_73010_i);
			
					if(entities==null||entities.isEmpty())
						return;
			
					// The loop stops at the first matching player that has the equipment
					// capability. A matching player without it is passed over and the search goes
					// on.
					for(EntityPlayer e : entities) {
						if(e.func_110124_au().equals(message.getUUID())) {
					
							if(e.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
								ISpecialEquipment equipment = e.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
								// The slot must be non-empty before the item comparison; an empty slot
								// leaves the gear untouched.
								if (!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b()&&
										equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
							
									ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
							
									if(odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
										IODMGear cap_ODMGear = odm_gear.getCapability(ODMGearProvider.ODMGear_CAP, null);
										// The stack keeps its own capability object and only takes
										// over the values of the decoded instance.
										cap_ODMGear.copyValues(message.getODMGear());
									}
								}
								break;
							}
						}
					}
				}
			});
		}
		
		// Returning null sends no reply.
		return null;
	}

}
