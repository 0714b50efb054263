package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.Players;
import lyon.mod.entity.entity_part.EntityPart;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Titans made by their entries carry a head part at a fixed offset. Server load: the titan
 * classes need no client.
 */
class TitanTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	/** Summons the titan, turns its head, moves it and sets it going, and checks the head after one tick. */
	private static void headFollows(String name, double headHeight) throws Exception {
		WorldServer world = new WorldServer();
		// Built but not spawned (as a spawn egg check does), a titan puts nothing into the world.
		ForgeRegistries.ENTITIES.getValue(new ResourceLocation("aom", name)).getEntityClass().getConstructor(World.class).newInstance(world);
		assertTrue(world.field_72996_f.isEmpty(), name);
		EntityLiving titan = Spawns.summon(name, world, 0, 64, 0);
		assertEquals(1, Spawns.all(world, EntityPart.class).size(), name);
		EntityPart head = Spawns.all(world, EntityPart.class).get(0);
		assertSame(head, titan.func_70021_al()[0]);

		titan.func_70012_b(10, 70, -5, 30F, 20F);
		titan.field_70759_as = 45F;
		titan.field_70159_w = 0.5D;
		Loader.tickServer(world);
		assertEquals(10.5, titan.field_70165_t, 1e-6, name);
		assertEquals(10.5, head.field_70165_t, 1e-6, name);
		assertEquals(70 + headHeight, head.field_70163_u, 1e-5, name);
		assertEquals(-5, head.field_70161_v, 1e-6, name);
		assertEquals(45F, head.field_70177_z, 1e-6, name);
		assertEquals(20F, head.field_70125_A, 1e-6, name);

		titan.func_70606_j(0F);
		Loader.tickServer(world);
		assertTrue(titan.field_70128_L, name);
		assertFalse(world.field_72996_f.contains(titan), name);
		assertFalse(world.field_72996_f.contains(head), name);
	}

	@Test
	void eachTitanKeepsItsHeadAtItsOffsetAndTakesItAlongWhenItDies() throws Exception {
		headFollows("armored_titan", 12.6);
		headFollows("attack_titan", 12.6);
		headFollows("colossal_titan", 52.5);
	}

	@Test
	void eachTitanTurnsTowardAPlayerWithinTwentyBlocks() {
		for (String name : new String[] { "armored_titan", "attack_titan", "colossal_titan" }) {
			EntityPlayerMP player = Players.server(name);
			player.func_70107_b(0, 64, 10);
			EntityLiving titan = Spawns.summon(name, player.field_70170_p, 0, 64, 0);
			Loader.tickServer(player.field_70170_p);
			assertNotEquals(0F, titan.field_70177_z, name);
		}
	}
}
