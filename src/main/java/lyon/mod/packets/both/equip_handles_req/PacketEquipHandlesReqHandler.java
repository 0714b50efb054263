/*
 * On the server, equips ODM gear handles in both of the sending player's hands and broadcasts the
 * updated special equipment. It goes ahead only if the player has the special-equipment
 * capability, the ODM_GEAR slot holds the ODM gear item, and that stack has the ODM gear
 * capability. If any check fails, it ends without a change or a reply.
 */
package lyon.mod.packets.both.equip_handles_req;

import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReq;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketEquipHandlesReqHandler implements IMessageHandler<PacketEquipHandlesReq, PacketEquipHandlesReq> {

	@Override
	public PacketEquipHandlesReq onMessage(PacketEquipHandlesReq message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// The handles are equipped on the server thread, between its ticks, not on the network thread.
		player.func_71121_q().func_152344_a(new Runnable() {
			@Override
			public void run() {
				if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
					ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					// This compares the item in the ODM_GEAR slot, so any other item in that slot
					// stops the request here.
					if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
						ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
						if (odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
							// Equip a handle in each hand, then sync the equipment to all clients
							ODMGearHandler.equipHandle(player, EnumHand.MAIN_HAND);
							ODMGearHandler.equipHandle(player, EnumHand.OFF_HAND);

							// sendToAll reaches every connected client, not only the sender, so
							// all of them see the new equipment.
							PacketHandler.INSTANCE.sendToAll(new PacketSyncSpecialEquipmentReq(player, equipment));
						}
					}
				}
			}
		});
		// No reply is sent back to the client.
		return null;
	}

}
