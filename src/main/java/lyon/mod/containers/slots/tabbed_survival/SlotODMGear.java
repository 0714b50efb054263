/*
 * Slot for the ODM gear item in the special equipment handler. It only accepts gear while the belt
 * slot is filled. Whenever it changes, it hands the gear's own stack handler to the "odm_gear"
 * tab, so that tab works on the contents of the gear currently worn.
 */
package lyon.mod.containers.slots.tabbed_survival;

import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.containers.tabs.SurvivalTabODMGear;
import lyon.mod.init.ItemInit;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotODMGear extends SlotItemHandler implements ISetEnabled
{
	private boolean isEnabled = true;
	private Container listener;

	public SlotODMGear(IItemHandler itemHandler, int index, int xPosition, int yPosition, Container listener)
	{
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
	}

	/**
	 * Allows or dissallows a certain item to be put into the slot. Return true if the item is allowed.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// Both conditions must hold: the item equals ItemInit.ODM_GEAR, and the BELT slot of the
		// same handler is not empty. Putting gear in with no belt is refused.
		if (stack.func_77973_b().equals(ItemInit.ODM_GEAR) && !this.getItemHandler().getStackInSlot(EnumEntitys.SpecialEquipmentSlot.BELT.getSlot()).func_190926_b())
			return true;
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		// Returns true unconditionally, so the gear slot places no restriction here of its own.
		// The lock works the other way, in SlotBelt.
		return true;
	}

	public boolean func_111238_b()
	{
		return this.isEnabled;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		this.isEnabled = enabled;
	}

	/**
	 * Base handling runs first. After it, a non-empty stack that has the ODMGear capability gives
	 * its stack handler to the tab. An empty slot or a stack without the capability leaves the
	 * tab's handler as it was.
	 */
	@Override
	public void func_75218_e()
	{
		super.func_75218_e();
		if (this.listener instanceof ContainerTabbedSurvival)
		{
			ContainerTabbedSurvival c = (ContainerTabbedSurvival) this.listener;	
			// The instanceof test also covers a null result from getTabWithLabel, since instanceof
			// is false for null.
			if(!this.func_75211_c().func_190926_b() && this.func_75211_c().hasCapability(ODMGearProvider.ODMGear_CAP, null))
				if (c.getTabWithLabel("odm_gear") instanceof SurvivalTabODMGear)
					((SurvivalTabODMGear) c.getTabWithLabel("odm_gear")).getODMGearHandler().setStackHandler(this.func_75211_c().getCapability(ODMGearProvider.ODMGear_CAP, null).getStackHandler());
		}
	}
}
