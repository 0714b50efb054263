/*
 * Ties the equipment capability to game events, acting only when the world's field_72995_K is
 * false. At the end of each world tick it syncs players whose equipment is dirty. On death it
 * drops both slots unless "keepInventory" is set, and on clone it copies the old player's
 * equipment onto the new one. When a player starts being tracked, it sends that player's equipment
 * right away.
 */
package lyon.mod.capabilities.special_equipment;

import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SpecialEquipmentHandler {

	// SpecialEquipment sync
	@SubscribeEvent
	public void onTick(TickEvent.WorldTickEvent ev) {
		// Only the END phase is handled, so each dirty player is sent at most once per world tick,
		// after that tick's changes.
		if (!ev.world.field_72995_K && ev.phase == TickEvent.Phase.END) {
			for (EntityPlayer entity : ev.world.field_73010_i) {
				if (entity.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
					ISpecialEquipment equipment = entity.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					// A new capability starts dirty, so each player is sent on the first tick it
					// is seen.
					if (equipment.isDirty()) {
						equipment.syncChanges(entity);// Sync to clients
					}
				}
			}
		}
	}

	// SpecialEquipment on death: drop it unless keepInventory is set
	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent ev) {
		if (!ev.getEntity().field_70170_p.field_72995_K && ev.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) ev.getEntity();
			if (!player.field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
				if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
					ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					// Each slot is checked on its own and skipped when func_190926_b is true. A
					// non-empty slot becomes its own EntityItem at the player's position, and the
					// stacks are not removed from the capability here.
					if (!(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_190926_b())) {
						player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT)));
					}
					if (!(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b())) {
						player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR)));
					}
				}
			}

		}
	}

	// SpecialEquipment on clone: set or don't set
	@SubscribeEvent
	public void onPlayerCloneEvent(PlayerEvent.Clone ev) {
		if (!ev.getEntity().field_70170_p.field_72995_K && ev.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = ev.getOriginal();
			EntityPlayer clone = (EntityPlayer) ev.getEntity();
			// After a death without "keepInventory", nothing is copied, so the clone keeps the
			// empty capability it was created with, matching the drop in onPlayerDeath.
			if (player.field_70170_p.func_82736_K().func_82766_b("keepInventory") || !ev.isWasDeath()) {// keepInventory
																																// ||
																																// otherClone
				if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null) && clone.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
					ISpecialEquipment equipPlayer = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					ISpecialEquipment equipClone = clone.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					// copyValues marks the clone dirty, so the next world tick sends the copied
					// stacks.
					equipClone.copyValues(equipPlayer);
				}
			}
		}
	}

	// SpecialEquipment of the tracked player is sent to all players
	@SubscribeEvent
	public void onPlayerStatredTracking(PlayerEvent.StartTracking ev) {
		if (!ev.getEntity().field_70170_p.field_72995_K) {
			if (ev.getTarget() instanceof EntityPlayer) {// Sync to all players
				if (ev.getTarget().hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
					ISpecialEquipment equipment = ev.getTarget().getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
					// Sends at once instead of waiting for the dirty flag, and this also clears
					// the flag. The packet goes to all players, not only the new tracker.
					equipment.syncChanges((EntityPlayer) ev.getTarget());
				}
			}
		}
	}

}
