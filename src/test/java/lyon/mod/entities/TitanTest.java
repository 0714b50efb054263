package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.entity_part.EntityPart;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Job 8: titans made by their entries carry a head part at a fixed offset. Client load: the titan
 * classes build their renderer from the client when they load.
 */
class TitanTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/** Summons the titan, turns its head and moves it, and checks the head after one tick. */
	private static void headFollows(String name, double headHeight) {
		WorldServer world = new WorldServer();
		EntityLiving titan = Spawns.summon(name, world, 0, 64, 0);
		EntityPart head = Spawns.all(world, EntityPart.class).get(0);
		assertSame(head, titan.func_70021_al()[0]);

		titan.func_70012_b(10, 70, -5, 30F, 20F);
		titan.field_70759_as = 45F;
		Loader.tickServer(world);
		assertEquals(10, head.field_70165_t, 1e-6, name);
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
	void eachTitanKeepsItsHeadAtItsOffsetAndTakesItAlongWhenItDies() {
		headFollows("armored_titan", 12.6);
		headFollows("attack_titan", 12.6);
		headFollows("colossal_titan", 52.5);
	}
}
