/*
 * Handles a blade reload on the server for the sending player. If the player's ODM gear equipment
 * slot holds a non-empty stack with the ODM gear capability, it sets that hand's current blade
 * slot to the requested one and applies the blade. A blade sound is then sent to the sender alone,
 * and the player's equipment is synced to every client. When either capability is missing or the
 * gear slot is empty, the request does nothing.
 */
package lyon.mod.packets.both.reload_blade_req;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReq;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketReloadBladeReqHandler implements IMessageHandler<PacketReloadBladeReq, PacketReloadBladeReq>
{

	@Override
	public PacketReloadBladeReq onMessage(PacketReloadBladeReq message, MessageContext ctx)
	{
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

		// The blade is reloaded on the server thread, between its ticks, not on the network thread.
		player.func_71121_q().func_152344_a(new Runnable()
		{
			@Override
			public void run()
			{
				if(player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null))
				{
					ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);

					if(!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && 
							equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).hasCapability(ODMGearProvider.ODMGear_CAP, null))
					{
						IODMGear odm_gearCap = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);

						// The main hand's blade slots start at index 0 and the off hand's at 4.
						// This reads the slot after the current one before the current slot
						// changes, using Utils.modulo with 4 to get the offset.
						ItemStack newStack = odm_gearCap.getStackInSlot((!(message.getHand() == EnumHand.OFF_HAND)?0:4)+(int)Utils.modulo(odm_gearCap.getCurrentBladeSlot(message.getHand())+1, 4));
						odm_gearCap.setCurrentBladeSlot(message.getSlot(), message.getHand());
						ODMGearHandler.applyCurrentBlade(player, message.getHand());
						// Read after the change, this is the slot before the new current one, on
						// the same base of 0 or 4.
						ItemStack prevStack = odm_gearCap.getStackInSlot((!(message.getHand() == EnumHand.OFF_HAND)?0:4)+(int)Utils.modulo(odm_gearCap.getCurrentBladeSlot(message.getHand())-1, 4));
						// Both checks compare references against the shared empty-stack instance,
						// so the sound plays unless both reads return that exact object.
						if(newStack != ItemStack.field_190927_a || prevStack != ItemStack.field_190927_a)
						{
							PacketHandler.INSTANCE.sendTo(new PacketPlaySoundReq(SoundInit.BLADE_EQUIP, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 0.75f, 1, false), player);
						}

						PacketHandler.INSTANCE.sendToAll(new PacketSyncSpecialEquipmentReq(player, equipment));
					}
				}	
			}
		});
		return null;
	}
}
