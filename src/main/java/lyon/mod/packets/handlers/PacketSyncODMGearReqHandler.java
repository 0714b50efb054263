/*
 * Copies gear values sent by the server into the ODM gear item worn by the named player, on the
 * client thread. The player is found in the local world's player list by UUID. The stack in the
 * ODM_GEAR slot of the player's special equipment capability must be non-empty and hold
 * ItemInit.ODM_GEAR. That stack's gear capability then receives the message's values.
 */
package lyon.mod.packets.handlers;

import java.util.List;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketSyncODMGearReq;
import lyon.mod.util.handlers.EnumEntitys;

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
		// The method carries no side annotation; on the server side it only returns null.
		if (ctx.side == Side.CLIENT) {
			// The gear is updated on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
					List<EntityPlayer> entities = world.field_73010_i;
					if (entities != null && !entities.isEmpty()) {
						for (EntityPlayer e : entities) {
							if (e.func_110124_au().equals(message.getUUID())) {
								if (e.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
									ISpecialEquipment equipment = 
											e.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
							
									// An empty slot or a different item skips the copy.
									if (!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() &&
											equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
										ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
										// A stack without the gear capability is left unchanged.
										if (odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
											IODMGear cap_ODMGear = odm_gear.getCapability(ODMGearProvider.ODMGear_CAP, null);
											cap_ODMGear.copyValues(message.getODMGear());
										}
									}
									// The search ends at the first matching player that has the
									// equipment capability; a match without it lets the loop go
									// on.
									return;
								}
							}
						}
					}
				}
			});
		}
		return null;
	}

}
