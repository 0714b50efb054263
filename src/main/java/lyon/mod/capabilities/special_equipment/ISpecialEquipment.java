package lyon.mod.capabilities.special_equipment;

import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 *
 * This Interface declares the method names for the special_equipment capability
 * to work
 * 
 *
 */
public interface ISpecialEquipment {

	/**
	 * Sets the equipment at the chosen slot to the item stack specified and
	 * marks the capability as dirty, so the changes get synced to all players.
	 * 
	 * @param slot
	 * @param stack
	 */
	public void setEquipment(EnumEntitys.SpecialEquipmentSlot slot, ItemStack stack);

	/**
	 * returns the equipment at given slot
	 * 
	 * @param slot
	 */
	public ItemStack getEquipment(EnumEntitys.SpecialEquipmentSlot slot);

	/**
	 * Handles all the item stacks
	 * 
	 * @return ItemStackHandler with all the equipment
	 */
	public ItemStackHandler getStackHandler();

	/**
	 * Copies equipment values from the parameter to this class (used when a
	 * player is cloned)
	 * 
	 * @param equipment
	 */
	public void copyValues(ISpecialEquipment equipment);

	/**
	 * checks if changes were made to the capability
	 */
	public boolean isDirty();

	/**
	 * Sends all changes immediately(SHOULD not be called every tick!) and sets
	 * dirty to false
	 * 
	 * @param player
	 *            the player used to send the packet with all capability data
	 */
	public void syncChanges(EntityPlayer player);

}
