/*
 * Replaces the special equipment state of the player named by UUID with the state in the message,
 * on the client thread. The player is looked up in the client's world, which is taken from
 * field_71441_e rather than through the local player.
 */
package lyon.mod.packets.handlers;

import java.util.List;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.packets.PacketSyncSpecialEquipmentReq;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSyncSpecialEquipmentReqHandler implements 
		IMessageHandler<PacketSyncSpecialEquipmentReq, PacketSyncSpecialEquipmentReq> {

	@SideOnly(Side.CLIENT)
	@Override
	public PacketSyncSpecialEquipmentReq onMessage(PacketSyncSpecialEquipmentReq message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT) {
			// The equipment is copied on the client thread, between its ticks, not on the network thread.
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71441_e;
					List<EntityPlayer> entities = world.field_73010_i;
					if (entities != null && !entities.isEmpty()) {
						for (EntityPlayer e : entities) {
							if (e.func_110124_au().equals(message.getUUID())) {
								// The capability is read without a hasCapability check, so the
								// matched player must carry it.
								ISpecialEquipment equipment = 
										e.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
								equipment.copyValues(message.getSpecialEquipment());
								// Only the first player with this UUID is updated; no match leaves
								// everything unchanged.
								return;
							}
						}
					}
				}
			});
		}
		return null;
	}

}
