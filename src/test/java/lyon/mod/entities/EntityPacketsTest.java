package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.particles.ParticleFlareSmoke;
import lyon.mod.utils.enums.EnumParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Job 10: the entity packets reach the client through the channel and act on its world. */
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
		Entity other = Spawns.summon("mobile_cannon", client, 5, 64, 5);
		Entity cannon = Spawns.summon("mobile_cannon", client, 0, 64, 0);
		PacketHandler.INSTANCE.sendToAllTracking(new PacketEntityVelocityReq(cannon.func_145782_y(), 0.1, -0.2, 0.3), cannon);
		assertEquals(0.1, cannon.field_70159_w, 0);
		assertEquals(-0.2, cannon.field_70181_x, 0);
		assertEquals(0.3, cannon.field_70179_y, 0);
		assertEquals(0, other.field_70159_w, 0);
	}

	@Test
	void particlesGoToTheWorldOrTheProxy() {
		Minecraft.func_71410_x().field_71452_i.particles.clear();
		PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticleTypes.SMOKE_LARGE, 1, 2, 3, 0, 0.1, 0));
		assertEquals(EnumParticleTypes.SMOKE_LARGE, client.particles.get(0));
		PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE, 1, 2, 3, 0, 0, 0, 2));
		assertTrue(Minecraft.func_71410_x().field_71452_i.particles.get(0) instanceof ParticleFlareSmoke);
	}

	@Test
	void aSoundIsPlayedAtTheStartOfTheNextClientTick() {
		PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundEvents.field_187909_gi, 0, 64, 0, SoundCategory.MASTER, 2.5F, 0.3F, false), new NetworkRegistry.TargetPoint(0, 0, 64, 0, 40));
		assertTrue(client.sounds.isEmpty());
		Loader.tickClient();
		assertEquals(1, client.sounds.size());
		assertSame(SoundEvents.field_187909_gi, client.sounds.get(0));
	}
}
