/*
 * Slot in the special equipment handler that accepts only the belt item. ISetEnabled lets the
 * owning tab hide it, and func_82869_a refuses while the ODM gear slot is filled.
 */
package lyon.mod.containers.slots.tabbed_survival;

import lyon.mod.init.ItemInit;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBelt extends SlotItemHandler implements ISetEnabled
{
	private boolean isEnabled = true;

	public SlotBelt(IItemHandler itemHandler, int index, int xPosition, int yPosition)
	{
		super(itemHandler, index, xPosition, yPosition);
	}

	/**
	 * Allows or dissallows a certain item to be put into the slot. Return true if the item is allowed.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Matches the single ItemInit.BELT item by equals; every other item is refused.
		if (stack.func_77973_b().equals(ItemInit.BELT))
			return true;
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		// This pairs with SlotODMGear, which accepts gear only while a belt is present. A filled
		// ODM_GEAR slot in the same handler makes this return false, so the belt stays put under
		// the gear.
		if(!this.getItemHandler().getStackInSlot(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR.getSlot()).func_190926_b())
		{
			return false;
		}
		return true;
	}

	/**
	 * Starts true, unlike SlotBlade and SlotGasCartridge. After that it reports whatever
	 * setEnabled last stored.
	 */
	public boolean func_111238_b()
	{
		return this.isEnabled;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		this.isEnabled = enabled;
	}
}
