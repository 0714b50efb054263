/*
 * Drives a mobile cannon over a 13 by 13 floor at y = 63 in a server world. The drive helper
 * mounts the driver with an unsneaking empty-hand click, then sets the rider's yaw and forward
 * input, which the cannon reads on the next tick. The tests check position and motion, the
 * velocity packets PacketHandler records, and falls. They also check how a shell fired while
 * moving takes the cannon's motion.
 */
package lyon.mod.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

/** Driving, coasting, falling and firing on the move with a mobile cannon. */
class MobileCannonTest {

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.SERVER);
	}

	private WorldServer world;
	private EntityPlayerMP driver;
	private EntityMobileCannon cannon;

	@BeforeEach
	void setUp() {
		world = new WorldServer();
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
				Spawns.solid(world, x, 63, z);
		driver = new EntityPlayerMP(world, "driver");
		driver.func_70107_b(0.5, 64, -1.5);
		world.func_72838_d(driver);
		cannon = Spawns.summon("mobile_cannon", world, 0.5, 64, 0.5);
	}

	/**
	 * Sets the driver's sneaking state and held stack, then interacts with the cannon as the
	 * driver.
	 */
	private void click(boolean sneaking, ItemStack held) {
		driver.func_70095_a(sneaking);
		driver.func_184611_a(EnumHand.MAIN_HAND, held);
		cannon.func_184230_a(driver, EnumHand.MAIN_HAND);
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++)
			Loader.tickServer(world);
	}

	private void drive(float yaw, float forward) {
		click(false, ItemStack.field_190927_a);
		driver.field_70177_z = yaw;
		driver.field_191988_bg = forward;
	}

	@Test
	void aRidersForwardInputDrivesItAlongItsYawAndTrackersGetItsVelocity() {
		drive(90F, 1F);
		// Clearing the recorded packets leaves only this tick's, and the loop below keeps the last
		// velocity packet among them.
		PacketHandler.INSTANCE.sent.clear();
		// With yaw 90 and forward 1, the cannon turns to 90 and moves 0.08 toward -x in one tick,
		// and the packet carries its id and that motionX.
		tick(1);
		assertEquals(90F, cannon.field_70177_z, 1e-4);
		assertEquals(0.5 - 0.08, cannon.field_70165_t, 1e-6);
		assertEquals(0.5, cannon.field_70161_v, 1e-6);
		PacketEntityVelocityReq sent = null;
		for (IMessage m : PacketHandler.INSTANCE.sent)
			if (m instanceof PacketEntityVelocityReq)
				sent = (PacketEntityVelocityReq) m;
		assertEquals(cannon.func_145782_y(), sent.getEntityID());
		assertEquals(-0.08, sent.getMotionX(), 1e-6);
	}

	@Test
	void withoutAPlayerRiderItStops() {
		// Driving forward at yaw 0 gives motionZ 0.08. Once the driver gets off, the next tick
		// sets the motion to 0, and the tick after leaves z unchanged.
		drive(0F, 1F);
		tick(1);
		assertEquals(0.08, cannon.field_70179_y, 1e-6);
		driver.func_184210_p();
		tick(1);
		assertEquals(0.0, cannon.field_70179_y, 0.0);
		double z = cannon.field_70161_v;
		tick(1);
		assertEquals(z, cannon.field_70161_v, 0.0);
	}

	@Test
	void aFallOfMoreThanThreeHurtsItAndThrowsOffItsRiders() {
		// The cannon and its rider start at y = 70; within 40 ticks it lands on the floor top at
		// 64 and throws the rider off.
		cannon.func_70012_b(0.5, 70, 0.5, 0F, 0F);
		driver.func_70107_b(0.5, 70, -1.5);
		click(false, ItemStack.field_190927_a);
		float health = cannon.func_110143_aJ();
		tick(40);
		assertEquals(64.0, cannon.field_70163_u, 1e-6);
		assertNull(driver.func_184187_bx());
		// A little over 6 blocks of fall: int((6.x - 3) / 0.5) = 6 damage.
		assertEquals(health - 6F, cannon.func_110143_aJ(), 0F);
	}

	@Test
	void aShortDropDoesNoHarmAndKeepsTheRider() {
		// A one-block drop from 65 lands at 64 within 20 ticks, keeps the rider and leaves health
		// as it was.
		cannon.func_70012_b(0.5, 65, 0.5, 0F, 0F);
		driver.func_70107_b(0.5, 65, -1.5);
		click(false, ItemStack.field_190927_a);
		float health = cannon.func_110143_aJ();
		tick(20);
		assertEquals(64.0, cannon.field_70163_u, 1e-6);
		assertSame(cannon, driver.func_184187_bx());
		assertEquals(health, cannon.func_110143_aJ(), 0F);
	}

	@Test
	void itsShellsTakeItsMotion() {
		// A shell is loaded and 100 ticks make it ready. One tick of driving forward at yaw 0
		// gives the cannon motionZ 0.08, and the rider gets off before the sneaking click that
		// fires. The shell's muzzle speed of 1.3 then has the 0.08 added.
		click(true, new ItemStack(ItemInit.HIGH_EXPLOSIVE_SHELL, 1));
		tick(100);
		assertTrue(cannon.isReady());
		drive(0F, 1F);
		tick(1);
		driver.func_184210_p();
		click(true, ItemStack.field_190927_a);
		EntityHighExplosiveShell shell = Spawns.all(world, EntityHighExplosiveShell.class).get(0);
		assertEquals(1.3 + 0.08, shell.field_70179_y, 1e-6);
		assertFalse(cannon.isReady());
	}

	@Test
	void touchingAnotherCannonItDoesNotMove() {
		// A fixed cannon at z = 2.0 lies 1.5 ahead, and driving toward it leaves the mobile cannon
		// at z = 0.5 with zero motion.
		Spawns.summon("cannon", world, 0.5, 64, 2.0);
		drive(0F, 1F);
		tick(1);
		assertEquals(0.5, cannon.field_70161_v, 0);
		assertEquals(0, cannon.field_70179_y, 0);
	}
}
