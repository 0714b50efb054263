/*
 * Keeps two equipment stacks in an ItemStackHandler along with a dirty flag. setEquipment and
 * copyValues raise the flag. syncChanges sends a packet to all players and lowers it, so the world
 * tick handler only sends when something changed.
 */
package lyon.mod.capabilities.special_equipment;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.sync_special_equipment_req.PacketSyncSpecialEquipmentReq;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class SpecialEquipment implements ISpecialEquipment {

	private ItemStackHandler stackHandler;
	private boolean isDirty;

	public SpecialEquipment() {
		this.stackHandler = new ItemStackHandler(2);
		this.isDirty = true;// always sync on creation!
	}

	@Override
	public void setEquipment(EnumEntitys.SpecialEquipmentSlot slot, ItemStack stack) {
		// The enum's getSlot() value is the handler index, so it must be 0 or 1 to fit the two
		// slots created in the constructor.
		this.stackHandler.setStackInSlot(slot.getSlot(), stack);
			this.isDirty = true;
	}

	@Override
	public ItemStack getEquipment(EnumEntitys.SpecialEquipmentSlot slot) {
		return this.stackHandler.getStackInSlot(slot.getSlot());
	}

	@Override
	public ItemStackHandler getStackHandler() {
		return this.stackHandler;
	}

	@Override
	public void copyValues(ISpecialEquipment equipment) {
		// Any other implementation is ignored, and this instance and its dirty flag are left as
		// they were.
		if (equipment instanceof SpecialEquipment) {
			for (int i = 0; i < stackHandler.getSlots(); i++) {
				// Each handler index is mapped back to an enum value with getSlotByID, so
				// getSlotByID and getSlot must agree for every slot. The stored stack is the
				// result of func_77946_l on the other player's stack.
				this.stackHandler.setStackInSlot(i, equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.getSlotByID(i)).func_77946_l());
			}
			this.isDirty = true;
		}
	}

	@Override
	public boolean isDirty() {
		return this.isDirty;
	}

	@Override
	public void syncChanges(EntityPlayer player) {
		PacketHandler.INSTANCE.sendToAll(new PacketSyncSpecialEquipmentReq(player, this));
		this.isDirty = false;
	}

}
