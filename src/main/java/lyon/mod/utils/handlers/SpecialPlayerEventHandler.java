/*
 * On logout, checks the entity returned by func_184187_bx and calls func_184210_p only if that
 * entity is one of the two cannon types and the world's field_72995_K flag is false.
 */
package lyon.mod.utils.handlers;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber
public class SpecialPlayerEventHandler {

	/**
	 * Dismounts players from cannons when they log out.
	 */
	@SubscribeEvent
	public void onDisconnect(PlayerEvent.PlayerLoggedOutEvent event) {
		if (!event.player.field_70170_p.field_72995_K && (event.player.func_184187_bx() instanceof EntityCannon 
				|| event.player.func_184187_bx() instanceof EntityMobileCannon)) {
			event.player.func_184210_p();
		}
	}
}
