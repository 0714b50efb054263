/*
 * Exercises a cannon on both sides at once. Each test ticks a server world holding the cannon and
 * the gunner, and a client world holding a player of the same name, which Minecraft's singleton
 * points at so sounds played on the client can be checked. Interaction goes through click, and
 * tick advances the server and then the client once per step. The tests read the cannon's load,
 * readiness, spawned projectiles, dropped items and NBT.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Mounting, loading, reloading, firing, falling and saving a cannon. */
class CannonTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/**
	 * Counts gunners across the tests in this class, so each test's server and client players
	 * share a name no earlier test here used.
	 */
	private static int players;
	private WorldServer world;
	private WorldClient client;
	private EntityPlayerMP gunner;
	private EntityCannon cannon;

	@BeforeEach
	void setUp() {
		world = new WorldServer();
		// Lays a 5 by 5 floor under the cannon at y = 63; the falling test clears it to take the
		// support away.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				Spawns.solid(world, x, 63, z);
		String name = "gunner" + players++;
		gunner = new EntityPlayerMP(world, name);
		gunner.func_70107_b(3, 64, 0);
		world.func_72838_d(gunner);
		// The client world gets a player with the gunner's name at the same spot, installed as
		// Minecraft's world and player so client handling acts on it.
		client = new WorldClient();
		EntityPlayerSP me = new EntityPlayerSP(client, name);
		me.func_70107_b(3, 64, 0);
		client.func_72838_d(me);
		Minecraft.func_71410_x().field_71441_e = client;
		Minecraft.func_71410_x().field_71439_g = me;
		cannon = Spawns.summon("cannon", world, 0.5, 64, 0.5);
	}

	/**
	 * An unsneaking empty-hand click mounts, a sneaking click with ammo loads, and a sneaking
	 * empty-hand click fires, as the tests below show.
	 */
	private void click(boolean sneaking, ItemStack held) {
		gunner.func_70095_a(sneaking);
		gunner.func_184611_a(EnumHand.MAIN_HAND, held);
		cannon.func_184230_a(gunner, EnumHand.MAIN_HAND);
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++) {
			Loader.tickServer(world);
			Loader.tickClient();
		}
	}

	@Test
	void mountLoadReloadAndFireGrapeshot() {
		click(false, ItemStack.field_190927_a);
		assertSame(cannon, gunner.func_184187_bx());
		gunner.func_184210_p();

		// Loading takes one of the three grapeshot, leaving two in hand.
		ItemStack ammo = new ItemStack(ItemInit.GRAPESHOT, 3);
		click(true, ammo);
		assertEquals(2, gunner.func_184614_ca().func_190916_E());
		assertSame(ItemInit.GRAPESHOT, cannon.getLoadedStack().func_77973_b());
		// The reload takes 100 ticks: after 99 the cannon is not ready and the client has no
		// reload sound, and after the 100th it has both.
		tick(99);
		assertFalse(cannon.isReady());
		assertFalse(client.sounds.contains(SoundEvents.field_187909_gi));
		tick(1);
		assertTrue(cannon.isReady());
		assertTrue(client.sounds.contains(SoundEvents.field_187909_gi));

		// Firing grapeshot spawns 12 pellets, empties the load and starts a new reload.
		click(true, ItemStack.field_190927_a);
		assertEquals(12, Spawns.all(world, EntityGrapeshot.class).size());
		assertTrue(cannon.getLoadedStack().func_190926_b());
		assertFalse(cannon.isReady());
	}

	@Test
	void aShellLeavesFromTheMuzzle() {
		// Loading uses up a single shell entirely.
		click(true, new ItemStack(ItemInit.HIGH_EXPLOSIVE_SHELL, 1));
		assertEquals(0, gunner.func_184614_ca().func_190916_E());
		tick(100);
		click(true, ItemStack.field_190927_a);
		// With no rotation, the cannon puts the shell 0.85 above its base at y = 64 and 1.19 ahead
		// on z, moving at 1.3 along +z.
		EntityHighExplosiveShell shell = Spawns.all(world, EntityHighExplosiveShell.class).get(0);
		assertEquals(0.5, shell.field_70165_t, 1e-6);
		assertEquals(64.85, shell.field_70163_u, 1e-6);
		assertEquals(0.5 + 1.19, shell.field_70161_v, 1e-6);
		assertEquals(1.3, shell.field_70179_y, 1e-6);
	}

	@Test
	void theReloadSoundOnlyReachesPlayersWithinForty() {
		// The client player moves to x = 45, 44.5 blocks from the cannon, while the server gunner
		// stays at x = 3. The sound packet is still sent when the reload ends, but no sound plays,
		// so the 40-block check is made against the client player's position.
		Minecraft.func_71410_x().field_71439_g.func_70107_b(45, 64, 0);
		click(true, new ItemStack(ItemInit.GRAPESHOT, 1));
		PacketHandler.INSTANCE.sent.clear();
		tick(100);
		assertTrue(cannon.isReady());
		assertTrue(PacketHandler.INSTANCE.sent.stream().anyMatch(m -> m instanceof PacketPlaySoundReq));
		assertFalse(client.sounds.contains(SoundEvents.field_187909_gi));
	}

	@Test
	void riddenOrEmptyOrWithOtherItemsItNeitherLoadsNorFires() {
		// Bullets do not load the cannon, and firing with nothing loaded spawns nothing.
		click(true, new ItemStack(ItemInit.BULLET, 5));
		assertTrue(cannon.getLoadedStack().func_190926_b());
		click(true, ItemStack.field_190927_a);
		assertTrue(Spawns.all(world, EntityGrapeshot.class).isEmpty());
		// Once another player rides the cannon, a sneaking click with grapeshot takes nothing from
		// the gunner's five.
		EntityPlayerMP rider = new EntityPlayerMP(world, "rider");
		world.func_72838_d(rider);
		rider.func_184220_m(cannon);
		click(true, new ItemStack(ItemInit.GRAPESHOT, 5));
		assertEquals(5, gunner.func_184614_ca().func_190916_E());
	}

	@Test
	void unsupportedItDropsItsLoadAndItselfAndDies() {
		click(true, new ItemStack(ItemInit.GRAPESHOT, 1));
		tick(1);
		assertFalse(cannon.field_70128_L);
		// After one tick on its floor the cannon is alive. With every floor block set to
		// field_150350_a, it dies on the next tick and drops its grapeshot load and a cannon item.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150350_a.func_176223_P());
		tick(1);
		assertTrue(cannon.field_70128_L);
		// The flags are or-ed over all drops, so the order of the drops and any extra drops don't
		// matter.
		boolean shot = false, item = false;
		for (EntityItem drop : Spawns.all(world, EntityItem.class)) {
			shot |= drop.func_92059_d().func_77973_b() == ItemInit.GRAPESHOT;
			item |= drop.func_92059_d().func_77973_b() == ItemInit.ITEM_CANNON;
		}
		assertTrue(shot);
		assertTrue(item);
	}

	@Test
	void nbtKeepsAimLoadReadinessAndTheRemainingReload() {
		// Riding for one tick makes the cannon take the gunner's yaw of 30 and pitch of -10. The
		// gunner then gets off, so the sneaking click can load.
		click(false, ItemStack.field_190927_a);
		gunner.field_70177_z = 30F;
		gunner.field_70125_A = -10F;
		tick(1);
		gunner.func_184210_p();
		click(true, new ItemStack(ItemInit.HIGH_EXPLOSIVE_SHELL, 2));
		// Thirty of the 100 reload ticks pass before saving; the original is then killed, so only
		// the loaded copy reloads.
		tick(30);
		NBTTagCompound saved = cannon.func_189511_e(new NBTTagCompound());
		cannon.func_70106_y();

		EntityCannon loaded = Spawns.summon("cannon", world, 0.5, 64, 0.5);
		// The pitch of -10 comes back as 350, wrapped into 0 to 360. The copy needs the remaining
		// 70 ticks: not ready after 69, ready after 70, and it then saves isReady as true.
		loaded.func_70020_e(saved);
		assertEquals(30F, loaded.field_70177_z, 1e-4);
		assertEquals(350F, loaded.field_70125_A, 1e-4);
		assertSame(ItemInit.HIGH_EXPLOSIVE_SHELL, loaded.getLoadedStack().func_77973_b());
		tick(69);
		assertFalse(loaded.isReady());
		tick(1);
		assertTrue(loaded.isReady());
		assertTrue(loaded.func_189511_e(new NBTTagCompound()).func_74767_n("isReady"));
	}
}
