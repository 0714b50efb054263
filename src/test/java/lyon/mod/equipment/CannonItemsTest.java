/*
 * Checks how the cannon items are placed and what happens when a player logs out, in a server-side
 * world. lookingAtTheFloor lays an obsidian floor and aims a player at one block's top face. use
 * calls the held item's right-click handler directly. find picks the placed entity out of the
 * world's entity list. The last test posts the logout event on the Forge bus and checks that the
 * riding link is gone.
 */
package lyon.mod.equipment;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.init.ItemInit;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Cannon items are placed on the block looked at; a player logging out leaves the cannon. */
class CannonItemsTest {

	@BeforeAll
	static void load() throws Exception {
		// Server load is enough here, because these tests only create server players.
		Loader.load(Side.SERVER);
	}

	/**
	 * A server player on an obsidian floor (y 63), holding the item and looking down at the top of
	 * the block at (0, 63, 0) from 3 blocks away: from the north facing south (yaw 0), or from the
	 * east facing west (yaw 90).
	 */
	private static EntityPlayerMP lookingAtTheFloor(String name, Item item, float yaw) {
		EntityPlayerMP player = Players.server(name);
		// The floor spans x -1..3 and z -3..2, so both standing spots, (0.5, -2.5) and (3.5, 0.5),
		// have a block under them, and so does the target block (0, 63, 0).
		for(int x = -1; x <= 3; x++)
			for(int z = -3; z <= 2; z++)
				player.field_70170_p.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150343_Z.func_176223_P());
		if(yaw == 0.0F)
			player.func_70107_b(0.5D, 64.0D, -2.5D);
		else
			player.func_70107_b(3.5D, 64.0D, 0.5D);
		player.field_70177_z = yaw;
		player.field_70759_as = yaw;
		// The eyes are 1.62 above the feet at y 64, and the target face is 3 blocks away
		// horizontally. A downward pitch of atan(1.62 / 3), about 28.4 degrees, therefore lands
		// the look on the centre of that face from either spot.
		player.field_70125_A = (float) Math.toDegrees(Math.atan2(1.62D, 3.0D));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
		return player;
	}

	private static void use(EntityPlayerMP player) {
		player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
	}

	/**
	 * Returns the first match in list order, or null when there is none; lookingAtAirPlacesNothing
	 * relies on that null.
	 */
	private static <T extends Entity> T find(EntityPlayerMP player, Class<T> type) {
		for(Entity e : player.field_70170_p.field_72996_f)
			if(type.isInstance(e))
				return type.cast(e);
		return null;
	}

	@Test
	void theCannonIsPlacedOnTheBlockLookedAtAndUsesTheItem() {
		EntityPlayerMP player = lookingAtTheFloor("gunner", ItemInit.ITEM_CANNON, 0.0F);
		use(player);
		EntityCannon cannon = find(player, EntityCannon.class);
		// The cannon stands at the block's (1, 1) corner on its top face, not at the face centre
		// (0.5, 0.5) the player looked at.
		assertEquals(1.0D, cannon.field_70165_t);
		assertEquals(64.0D, cannon.field_70163_u);
		assertEquals(1.0D, cannon.field_70161_v);
		// In survival the single item is used up, which leaves the hand empty.
		assertTrue(player.func_184614_ca().func_190926_b());
	}

	@Test
	void theMobileCannonGoesOnTheCornerFacedAndStaysInACreativeHand() {
		EntityPlayerMP player = lookingAtTheFloor("builder", ItemInit.ITEM_MOBILE_CANNON, 90.0F);
		// Creative mode is turned on so that using the item does not consume it.
		player.field_71075_bZ.field_75098_d = true;
		use(player);
		EntityMobileCannon cannon = find(player, EntityMobileCannon.class);
		// Seen from the east facing west, the mobile cannon lands on the block's (0, 0) corner,
		// the one opposite the cannon's (1, 1).
		assertEquals(0.0D, cannon.field_70165_t);
		assertEquals(64.0D, cannon.field_70163_u);
		assertEquals(0.0D, cannon.field_70161_v);
		assertEquals(ItemInit.ITEM_MOBILE_CANNON, player.func_184614_ca().func_77973_b());
	}

	@Test
	void lookingAtAirPlacesNothing() {
		EntityPlayerMP player = Players.server("dreamer");
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.ITEM_CANNON));
		use(player);
		assertNull(find(player, EntityCannon.class));
		assertEquals(ItemInit.ITEM_CANNON, player.func_184614_ca().func_77973_b());
	}

	@Test
	void loggingOutDismountsFromTheCannon() {
		EntityPlayerMP player = Players.server("leaver");
		EntityCannon cannon = new EntityCannon(player.field_70170_p);
		player.field_70170_p.func_72838_d(cannon);
		player.func_184220_m(cannon);
		assertSame(cannon, player.func_184187_bx());
		// A subscriber on the Forge event bus handles the logout; the next assertion shows that it
		// takes the player off the cannon.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		assertNull(player.func_184187_bx());
	}
}
