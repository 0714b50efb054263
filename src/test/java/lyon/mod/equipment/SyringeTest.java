/*
 * Checks the syringe item, whose metadata 1 means filled and 0 empty, by calling the held item's
 * use method. On the server, a filled syringe becomes empty, takes 4 health from a 20-health
 * player and adds four effects lasting 90 ticks each. After 95 server ticks an orange bolt appears
 * at the player's x and z. The same use on a client player changes nothing, and an empty syringe
 * has no effect at all. Active effects are read by reflection, so their order is checked too.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The syringe: a filled one hurts, weakens and, 95 world ticks later, calls down an orange bolt.
 * Client load, which also plays the integrated server.
 */
class SyringeTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	private static void use(EntityPlayer player) {
		player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
	}

	/**
	 * Reads the entity's private effect list by reflection, which keeps the order the test
	 * compares; this depends on a field named activePotionEffects existing at runtime.
	 */
	@SuppressWarnings("unchecked")
	private static List<PotionEffect> effects(EntityLivingBase entity) throws Exception {
		Field field = EntityLivingBase.class.getDeclaredField("activePotionEffects");
		field.setAccessible(true);
		return (List<PotionEffect>) field.get(entity);
	}

	private static long bolts(EntityPlayer player) {
		return player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityLightningBoltOrange).count();
	}

	@Test
	void aFilledSyringeEmptiesHurtsWeakensAndCallsTheBolt() throws Exception {
		EntityPlayerMP player = Players.server("injected");
		// This position lets the bolt's x and z be checked against 3 and -2.
		player.func_70107_b(3.0D, 64.0D, -2.0D);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.SYRINGE, 1, 1));
		use(player);

		assertEquals(0, player.func_184614_ca().func_77960_j());
		assertEquals("item.syringe.empty", ItemInit.SYRINGE.func_77667_c(player.func_184614_ca()));
		// Health of 16 from the default 20 shows 4 damage.
		assertEquals(16.0F, player.func_110143_aJ(), 1.0E-4F);
		List<String> names = new ArrayList<String>();
		for(PotionEffect effect : effects(player)) {
			names.add(effect.func_188419_a().toString());
			assertEquals(90, effect.func_76459_b());
		}
		assertEquals(java.util.Arrays.asList("minecraft:blindness", "minecraft:slowness", "minecraft:mining_fatigue", "minecraft:weakness"), names);

		// After 94 ticks there is still no bolt, and the 95th tick brings it.
		for(int i = 0; i < 94; i++)
			Loader.tickServer(player.field_70170_p);
		assertEquals(0, bolts(player));
		Loader.tickServer(player.field_70170_p);
		Entity bolt = player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityLightningBoltOrange).findFirst().get();
		assertEquals(3.0D, bolt.field_70165_t);
		assertEquals(-2.0D, bolt.field_70161_v);
	}

	@Test
	void onTheClientAFilledSyringeIsLeftToTheServer() throws Exception {
		EntityPlayerSP player = Players.client("injected");
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.SYRINGE, 1, 1));
		use(player);
		assertEquals(1, player.func_184614_ca().func_77960_j());
		assertEquals(20.0F, player.func_110143_aJ(), 1.0E-4F);
		assertTrue(effects(player).isEmpty());
		// A separate server world is ticked 100 times, more than the 95 the server case needs, and
		// still no bolt appears near the client player.
		WorldServer server = new WorldServer();
		for(int i = 0; i < 100; i++)
			Loader.tickServer(server);
		assertEquals(0, bolts(player));
	}

	@Test
	void anEmptySyringeDoesNothing() throws Exception {
		EntityPlayerMP player = Players.server("dry");
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.SYRINGE, 1, 0));
		use(player);
		assertEquals(20.0F, player.func_110143_aJ(), 1.0E-4F);
		assertTrue(effects(player).isEmpty());
		// 100 ticks, more than the 95 a filled syringe needs, still bring no bolt.
		for(int i = 0; i < 100; i++)
			Loader.tickServer(player.field_70170_p);
		assertEquals(0, bolts(player));
	}
}
