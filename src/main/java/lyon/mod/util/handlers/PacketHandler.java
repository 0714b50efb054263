package lyon.mod.util.handlers;

import lyon.mod.packets.PacketEntityRotationReq;
import lyon.mod.packets.PacketEntityVelocityReq;
import lyon.mod.packets.PacketOpenGuiReq;
import lyon.mod.packets.PacketPlaySoundReq;
import lyon.mod.packets.PacketSetActiveTabReq;
import lyon.mod.packets.PacketSpawnParticleReq;
import lyon.mod.packets.PacketSpawnProjectileReply;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.packets.PacketSyncODMGearReq;
import lyon.mod.packets.PacketSyncSpecialEquipmentReq;
import lyon.mod.packets.handlers.PacketEntityRotationReqHandler;
import lyon.mod.packets.handlers.PacketEntityVelocityReqHandler;
import lyon.mod.packets.handlers.PacketOpenGuiReqHandler;
import lyon.mod.packets.handlers.PacketPlaySoundReqHandler;
import lyon.mod.packets.handlers.PacketSetActiveTabReqHandler;
import lyon.mod.packets.handlers.PacketSpawnParticleReqHandler;
import lyon.mod.packets.handlers.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.handlers.PacketSpawnProjectileReqHandler;
import lyon.mod.packets.handlers.PacketSyncODMGearReqHandler;
import lyon.mod.packets.handlers.PacketSyncSpecialEquipmentReqHandler;
import lyon.mod.util.Reference;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Creates the mod's network channel and registers each message with its handler and the side that
 * receives it. IDs come from a counter bumped on each registration, so the order of these calls
 * fixes every message's ID and must match on client and server. init must run before anything
 * sends through INSTANCE.
 */
public class PacketHandler {

	public static SimpleNetworkWrapper INSTANCE;
	/**
	 * Next ID to hand out; only init writes it, and a second init call would keep counting from
	 * where the first stopped.
	 */
	private static int id = 0;
	
	public static void init() {
		//Init
		INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MODID);
		
		// Gets ID 0; a Side.CLIENT registration means the message is handled when it arrives on
		// the client.
		INSTANCE.registerMessage(PacketSpawnProjectileReqHandler.class, PacketSpawnProjectileReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.CLIENT);
		// Registered for both sides, the reply message gets IDs 1 and 2, one for each direction.
		INSTANCE.registerMessage(PacketSpawnProjectileReplyHandler.class, PacketSpawnProjectileReply.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketPlaySoundReqHandler.class, PacketPlaySoundReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketSpawnParticleReqHandler.class, PacketSpawnParticleReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketEntityVelocityReqHandler.class, PacketEntityVelocityReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketEntityRotationReqHandler.class, PacketEntityRotationReq.class, id++, Side.CLIENT);
		
		// Tracing the counter, the GUI request takes IDs 7 and 8, the tab request 10 and 11, and
		// the last message gets 12, for 13 registrations in all.
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketOpenGuiReqHandler.class, PacketOpenGuiReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketSyncSpecialEquipmentReqHandler.class, PacketSyncSpecialEquipmentReq.class, id++, Side.CLIENT);
		
		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetActiveTabReqHandler.class, PacketSetActiveTabReq.class, id++, Side.SERVER);
		
		INSTANCE.registerMessage(PacketSyncODMGearReqHandler.class, PacketSyncODMGearReq.class, id++, Side.CLIENT);
	}
	
}
