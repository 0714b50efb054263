/*
 * Runs the projectile spawn round trip within one process. The server sends a spawn request naming
 * a shooter's UUID, the client player of that name answers with its aim, and runTasks on the
 * server side applies the reply. The client player gets yaw 90 and a motion of 30 on x and z,
 * while the server shooter moves 0.25 on x and 0.5 on z, so each assertion shows which side's
 * values the spawned entity took.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.enums.EnumEntitys.Projectiles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The server asks the shooter's client for its aim, the client's reply spawns the projectile
 * on the server, with the shooter's motion as the server knows it.
 */
class ProjectileSpawnTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/**
	 * Counts shooters across the tests in this class, so each test's server and client players
	 * share a fresh name.
	 */
	private static int players;
	private WorldServer world;
	private EntityPlayerMP shooter;

	@BeforeEach
	void setUp() {
		String name = "gunner" + players++;
		world = new WorldServer();
		shooter = new EntityPlayerMP(world, name);
		shooter.field_70159_w = 0.25;
		shooter.field_70179_y = 0.5;
		world.func_72838_d(shooter);
		WorldClient client = new WorldClient();
		EntityPlayerSP me = new EntityPlayerSP(client, name);
		me.field_70177_z = 90F;
		me.field_70125_A = 0F;
		me.field_70159_w = 30;
		me.field_70179_y = 30;
		client.func_72838_d(me);
		Minecraft.func_71410_x().field_71441_e = client;
		Minecraft.func_71410_x().field_71439_g = me;
	}

	/** The server's request and its client's reply, taken on the server's thread. */
	private void request(Projectiles id, Integer... params) {
		// The request carries the projectile type, the shooter's UUID, a position of (1, 65, 2), a
		// speed of 2.0 and the params.
		PacketSpawnProjectileReplyHandler.sendRequest(new PacketSpawnProjectileReq(id, shooter.func_110124_au(), new Vec3d(1, 65, 2), 2.0, Arrays.asList(params)), shooter);
		Loader.runTasks(Side.SERVER);
	}

	@Test
	void theRepliesSpawnABulletOrAFlareAimedByTheClientPlusTheShootersMotionOnTheServer() {
		// Bullet params are just the lifetime. The client's yaw of 90 at speed 2.0 gives -2.0 on
		// x, and the server's 0.25 is added to it, while z gets only the server's 0.5 and the
		// client's motion of 30 plays no part.
		request(Projectiles.BULLET, 40);
		EntityBullet bullet = Spawns.all(world, EntityBullet.class).get(0);
		assertEquals(new Vec3d(1, 65, 2), bullet.func_174791_d());
		assertEquals(90F, bullet.field_70177_z, 1e-4);
		assertEquals(-2.0 + 0.25, bullet.field_70159_w, 1e-6);
		assertEquals(0.5, bullet.field_70179_y, 1e-6);
		assertEquals(40, bullet.func_189511_e(new NBTTagCompound()).func_74762_e("LifeTime"));

		// Flare params are the meta, then the lifetime.
		request(Projectiles.FLARE, 3, 60);
		EntityFlare flare = Spawns.all(world, EntityFlare.class).get(0);
		assertEquals(3, flare.getMeta());
		assertEquals(-2.0 + 0.25, flare.field_70159_w, 1e-6);
		NBTTagCompound nbt = flare.func_189511_e(new NBTTagCompound());
		assertEquals(60, nbt.func_74762_e("LifeTime"));
		assertEquals(shooter.func_70005_c_(), nbt.func_74779_i("OwnerName"));
	}

	@Test
	void tooFewParamsSpawnNothing() {
		int before = world.field_72996_f.size();
		// A bullet request without its lifetime, and a flare request with one of its two params,
		// leave the world's entity count as it was.
		request(Projectiles.BULLET);
		request(Projectiles.FLARE, 3);
		assertEquals(before, world.field_72996_f.size());
	}

	@Test
	void onlyTheNamedPlayersClientAnswers() {
		int before = world.field_72996_f.size();
		// The request names a new player who was never added to either world. When it is
		// broadcast, the client player, whose name differs, spawns nothing.
		PacketHandler.INSTANCE.sendToAll(new PacketSpawnProjectileReq(Projectiles.BULLET, new EntityPlayerMP(world, "someone else").func_110124_au(), new Vec3d(0, 65, 0), 2.0, Collections.singletonList(40)));
		assertEquals(before, world.field_72996_f.size());
	}
}
