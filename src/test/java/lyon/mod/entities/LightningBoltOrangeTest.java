/*
 * Checks the orange bolt when summoned directly, for its render range, and when called by a filled
 * syringe, for its timing and place.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumMeta;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The orange bolt, from its entry or the filled syringe, renders out to 200 blocks. */
class LightningBoltOrangeTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	@Test
	void itRendersOutToTwoHundredBlocks() {
		WorldServer world = new WorldServer();
		EntityLightningBoltOrange bolt = Spawns.summon("lightning_bolt_orange", world, 10, 64, 10);
		// The offset (120, 0, 160) is exactly 200 away and renders. Raising y by 0.5 makes the
		// distance the square root of 40000.25, just over 200, and then it does not render.
		assertTrue(bolt.func_145770_h(10 + 120, 64, 10 + 160));
		assertFalse(bolt.func_145770_h(10 + 120, 64.5, 10 + 160));
	}

	@Test
	void theFilledSyringeCallsItDownOnItsUserAfterNinetyFiveTicks() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "cadet");
		player.func_70107_b(3, 64, 7);
		world.func_72838_d(player);
		ItemStack syringe = new ItemStack(ItemInit.SYRINGE, 1, EnumMeta.SyringeTypes.FILLED.getID());
		player.func_184611_a(EnumHand.MAIN_HAND, syringe);
		// Using the filled syringe brings no bolt within 94 ticks; the 95th spawns one at the
		// player's x = 3, z = 7.
		syringe.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		for (int i = 0; i < 94; i++)
			Loader.tickServer(world);
		assertTrue(Spawns.all(world, EntityLightningBoltOrange.class).isEmpty());
		Loader.tickServer(world);
		EntityLightningBoltOrange bolt = Spawns.all(world, EntityLightningBoltOrange.class).get(0);
		assertEquals(3, bolt.field_70165_t, 0);
		assertEquals(7, bolt.field_70161_v, 0);
	}
}
