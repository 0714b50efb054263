/*
 * Checks the rifle by calling the held item's use method directly. With bullets in the inventory,
 * a use takes one and sets an int "State" in the stack's tag. World ticks raise that value to 40,
 * which gives the loaded name and one reload sound. A further use fires: it resets the state, adds
 * one damage and records a spawn request, and a bullet appears only once the server's queued tasks
 * run. PacketHandler.INSTANCE.sent keeps growing, so counts are taken before an action and
 * compared after it.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** The rifle: loading a bullet from the inventory over 39 ticks, firing through the client's reply, wear. */
class RifleTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	/**
	 * Calls the main-hand item's use method directly, so the tests drive the item with no
	 * interaction layer in between.
	 */
	private static void use(EntityPlayer player) {
		player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
	}

	/**
	 * Reads "State" from the stack's tag; the tests call this only after a use or after setting a
	 * tag themselves.
	 */
	private static int state(ItemStack rifle) {
		return rifle.func_77978_p().func_74762_e("State");
	}

	/**
	 * Counts every reload-sound request recorded so far; callers compare counts before and after
	 * an action, not absolute values.
	 */
	private static long reloadSounds() {
		return PacketHandler.INSTANCE.sent.stream().filter(m -> m instanceof PacketPlaySoundReq && ((PacketPlaySoundReq) m).getSoundEvent() == SoundInit.RIFLE_RELOAD).count();
	}

	@Test
	void loadsABulletOverTimeThenFiresIt() {
		EntityPlayerMP player = Players.server("rifleman");
		Players.client("rifleman");
		ItemStack rifle = new ItemStack(ItemInit.RIFLE);
		player.func_184611_a(EnumHand.MAIN_HAND, rifle);
		// Three bullets in slot 9 let the next assertions show that exactly one was taken.
		player.field_71071_by.func_70299_a(9, new ItemStack(ItemInit.BULLET, 3));

		use(player);
		assertEquals(1, state(rifle));
		assertEquals(2, player.field_71071_by.func_70301_a(9).func_190916_E());

		// The state starts at 1 after the use and rises by one per tick. After 38 ticks it is 39
		// and still empty; the next tick makes 1 + 39 = 40 and loaded.
		for(int i = 0; i < 38; i++)
			Loader.tickServer(player.field_70170_p);
		assertEquals("item.rifle.empty", ItemInit.RIFLE.func_77667_c(rifle));
		// Taken just before the last tick, so exactly one reload sound is shown to come from
		// reaching 40.
		long sounds = reloadSounds();
		Loader.tickServer(player.field_70170_p);
		assertEquals(40, state(rifle));
		assertEquals("item.rifle.loaded", ItemInit.RIFLE.func_77667_c(rifle));
		assertEquals(sounds + 1, reloadSounds());

		// Marks where this shot's messages begin, so only requests sent by the firing use are
		// searched.
		int sent = PacketHandler.INSTANCE.sent.size();
		use(player);
		assertEquals(0, state(rifle));
		assertEquals(1, rifle.func_77952_i());
		PacketSpawnProjectileReq request = null;
		// Keeps the last spawn request among the new messages; if none was sent, the next
		// assertion fails on null.
		for(Object m : PacketHandler.INSTANCE.sent.subList(sent, PacketHandler.INSTANCE.sent.size()))
			if(m instanceof PacketSpawnProjectileReq)
				request = (PacketSpawnProjectileReq) m;
		assertEquals(EnumEntitys.Projectiles.BULLET, request.getID());
		assertEquals(5.0D, request.getShotVel());
		assertEquals(Arrays.asList(600), request.getParams());
		assertEquals(0, player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityBullet).count(), "the network thread leaves the spawn to the server's thread");
		Loader.runTasks(Side.SERVER);
		assertEquals(1, player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityBullet).count());
	}

	@Test
	void withoutBulletsItStaysEmpty() {
		EntityPlayerMP player = Players.server("nobullets");
		ItemStack rifle = new ItemStack(ItemInit.RIFLE);
		player.func_184611_a(EnumHand.MAIN_HAND, rifle);
		// There are no bullets anywhere, so the use finds nothing to load and the tick that
		// follows leaves the state at 0.
		use(player);
		Loader.tickServer(player.field_70170_p);
		assertEquals(0, state(rifle));
	}

	@Test
	void theFiftiethShotBreaksIt() {
		EntityPlayerMP player = Players.server("lastshot");
		Players.client("lastshot");
		// Damage 49 plus a state of 40 set by hand makes a loaded rifle; the shot's extra damage
		// breaks it and leaves the held stack empty.
		ItemStack rifle = new ItemStack(ItemInit.RIFLE, 1, 49);
		rifle.func_77982_d(new NBTTagCompound());
		rifle.func_77978_p().func_74768_a("State", 40);
		player.func_184611_a(EnumHand.MAIN_HAND, rifle);
		use(player);
		assertTrue(rifle.func_190926_b());
	}
}
