/*
 * Single-item slot for the blade item. It stays hidden until a tab enables it. On every change
 * notice it sends the current stack of the default tab's slot 11 to a server-side player.
 */
package lyon.mod.containers.slots.tabbed_survival;

import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.containers.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.util.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBlade extends SlotItemHandler implements ISetEnabled
{
	/**
	 * Java leaves this false, so the slot is disabled until setEnabled(true) is called.
	 */
	private boolean isEnabled;
	private Container listener;

	public SlotBlade(IItemHandler itemHandler, int index, int xPosition, int yPosition, Container listener)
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
		if(stack.func_77973_b() == ItemInit.BLADE)
			return true;
		return false;
	}
	
	/**
	 * Returns 1 in place of the base class value.
	 */
	@Override
	public int func_75219_a()
	{
		return 1;
	}
	
	@Override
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
	 * Runs the base handling first, then the resend. The resend only happens when the listener is
	 * a ContainerTabbedSurvival that has a "default" tab and whose player is an EntityPlayerMP.
	 */
	@Override
	public void func_75218_e()
	{
		super.func_75218_e();
		if(this.listener instanceof ContainerTabbedSurvival)
		{
			ContainerTabbedSurvival c = (ContainerTabbedSurvival)this.listener;
			SurvivalTab tab = c.getTabWithLabel("default");
			if(tab != null)
			{
				if(c.getPlayer() instanceof EntityPlayerMP)
				{
					EntityPlayerMP player = (EntityPlayerMP) c.getPlayer();
					// Slot 11 of SurvivalTabDefault is the ODM gear slot. It is the twelfth added,
					// after the result slot, four grid slots, four armor slots, the offhand slot
					// and the belt slot. Its index in c.field_75151_b and its stack go out through
					// func_71111_a.
					player.func_71111_a(c, c.field_75151_b.indexOf(c.getTabWithLabel("default").getSlots().get(11)), c.getTabWithLabel("default").getSlots().get(11).func_75211_c());
				}
			}
		}
	}
}
