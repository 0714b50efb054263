/*
 * Sends an entity velocity packet to the trackers of one of two mobile cannons in a client world
 * set as Minecraft's current world. It checks that the motion lands only after the client's queued
 * tasks run, and only on the cannon whose id the packet names.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The entity velocity packet reaches the client through the channel and acts on its world on the client's thread. */
class EntityPacketsTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	private WorldClient client;

	@BeforeEach
	void setUp() {
		client = new WorldClient();
		EntityPlayerSP me = new EntityPlayerSP(client, "watcher");
		me.func_70107_b(0, 64, 0);
		client.func_72838_d(me);
		Minecraft.func_71410_x().field_71441_e = client;
		Minecraft.func_71410_x().field_71439_g = me;
	}

	@Test
	void velocityIsSetOnTheClientEntityWithThatId() {
		// The cannon at (5, 64, 5) is there so the test can show the packet picks its target by
		// entity id.
		Entity other = Spawns.summon("mobile_cannon", client, 5, 64, 5);
		Entity cannon = Spawns.summon("mobile_cannon", client, 0, 64, 0);
		PacketHandler.INSTANCE.sendToAllTracking(new PacketEntityVelocityReq(cannon.func_145782_y(), 0.1, -0.2, 0.3), cannon);
		// Before runTasks the motion is still zero, so the handler defers the update rather than
		// setting it on receipt.
		assertEquals(0, cannon.field_70159_w, 0, "the network thread leaves the entity to the client's thread");
		Loader.runTasks(Side.CLIENT);
		assertEquals(0.1, cannon.field_70159_w, 0);
		assertEquals(-0.2, cannon.field_70181_x, 0);
		assertEquals(0.3, cannon.field_70179_y, 0);
		// The other cannon keeps zero motion.
		assertEquals(0, other.field_70159_w, 0);
	}
}
