/*
 * Sets up the mod's single network channel and registers every message it uses, pairing each
 * message class with the handler that runs when it arrives. init must run before any code sends
 * through INSTANCE, which stays null until then. Each registration takes the next discriminator
 * from the static counter, so ids follow call order, 0 through 21 here. Messages registered for
 * both Side.CLIENT and Side.SERVER get two ids and are handled by the same handler class in either
 * direction.
 */
package lyon.mod.packets;

import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReqHandler;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReqHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReqHandler;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReqHandler;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReqHandler;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReply;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReq;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReqHandler;
import lyon.mod.packets.client.entity_rotation_req.PacketEntityRotationReq;
import lyon.mod.packets.client.entity_rotation_req.PacketEntityRotationReqHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReqHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReqHandler;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReqHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReqHandler;
import lyon.mod.packets.client.sync_capability.PacketSyncCapabilityReq;
import lyon.mod.packets.client.sync_capability.PacketSyncCapabilityReqHandler;
import lyon.mod.packets.client.sync_odm_gear_req.PacketSyncODMGearReq;
import lyon.mod.packets.client.sync_odm_gear_req.PacketSyncODMGearReqHandler;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReq;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReqHandler;
import lyon.mod.utils.Reference;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {

	// The current id, increases that way
	private static int id = 0;

	/**
	 * Registers all packets
	 */
	public static void init() {
		// The channel is named by the mod id, and client and server must run the same
		// registrations in the same order on it, because the receiving end looks up the
		// discriminator written into each packet against this numbering.
		INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MODID);

		// Client packets
		INSTANCE.registerMessage(PacketSpawnProjectileReqHandler.class, PacketSpawnProjectileReq.class, id++, Side.CLIENT);

		// Both
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.CLIENT);
		// Worked ids: the spawn request takes 0, this reply takes 1 for the client side and 2 here
		// for the server side, since id++ hands out the value before increasing it.
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.SERVER);

		// Client again
		INSTANCE.registerMessage(PacketPlaySoundReqHandler.class, PacketPlaySoundReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSpawnParticleReqHandler.class, PacketSpawnParticleReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketEntityVelocityReqHandler.class, PacketEntityVelocityReq.class, id++, Side.CLIENT);
		// These messages are registered for the client side only, so they have one id each and no
		// handler on the server.
		INSTANCE.registerMessage(PacketEntityRotationReqHandler.class, PacketEntityRotationReq.class, id++, Side.CLIENT);

		// Both again
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.CLIENT);
		// Side.SERVER means the handler runs when the server receives the message, and Side.CLIENT
		// means it runs when a client does.
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.SERVER);

		INSTANCE.registerMessage(PacketSyncSpecialEquipmentReqHandler.class, PacketSyncSpecialEquipmentReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSyncSpecialEquipmentReqHandler.class, PacketSyncSpecialEquipmentReq.class, id++, Side.SERVER);

		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.SERVER);

		// Client
		INSTANCE.registerMessage(PacketSyncODMGearReqHandler.class, PacketSyncODMGearReq.class, id++, Side.CLIENT);

		// Both again
		INSTANCE.registerMessage(PacketEquipHandlesReqHandler.class, PacketEquipHandlesReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketEquipHandlesReqHandler.class, PacketEquipHandlesReq.class, id++, Side.SERVER);

		INSTANCE.registerMessage(PacketAttackEntityReqHandler.class, PacketAttackEntityReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketAttackEntityReqHandler.class, PacketAttackEntityReq.class, id++, Side.SERVER);

		INSTANCE.registerMessage(PacketReloadBladeReqHandler.class, PacketReloadBladeReq.class, id++, Side.CLIENT);
		// Inserting a registration anywhere above shifts the id of every message after it, so new
		// messages belong at the end.
		INSTANCE.registerMessage(PacketReloadBladeReqHandler.class, PacketReloadBladeReq.class, id++, Side.SERVER);

		// Client again
		INSTANCE.registerMessage(PacketSyncTileEntityIntFieldReqHandler.class, PacketSyncTileEntityIntFieldReq.class, id++, Side.CLIENT);
		
		// This last registration takes id 21, making 22 in all; the discriminator is written as a
		// single byte, which caps the count at 256.
		INSTANCE.registerMessage(PacketSyncCapabilityReqHandler.class, PacketSyncCapabilityReq.class, id++, Side.CLIENT);
	}

	/**
	 * Every sender shares this wrapper, for example the equip handles handler when it broadcasts
	 * with sendToAll; it is null before init runs.
	 */
	public static SimpleNetworkWrapper INSTANCE;

}
