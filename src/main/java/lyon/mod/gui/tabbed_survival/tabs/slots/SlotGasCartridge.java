/*
 * Slot in the ODM gear handler that accepts only ItemInit.GAS_CARTRIDGE, returns 1 from
 * func_75219_a and starts disabled. After a change, if the container has a default tab and a
 * server-side player, it resends that tab's slot at list index 11, the same hook SlotBlade and
 * SlotHandle use.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotGasCartridge extends SlotItemHandler implements ISetEnabled{

	/**
	 * False until setEnabled(true), so func_111238_b reports the slot disabled by default.
	 */
	private boolean isEnabled;
	private Container listener;
	
	public SlotGasCartridge(IItemHandler itemHandler, int index, int xPosition, int yPosition, Container listener) {
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
		if(stack.func_77973_b() == ItemInit.GAS_CARTRIDGE) {
			return true;
		}
		return false;
    }
	
	@Override
    public int func_75219_a()
    {
        return 1;
    }
	
	@Override
    public boolean func_111238_b()
    {
        return isEnabled;
    }
	
	public void setEnabled(boolean b) {
		isEnabled = b;
	}
	
	@Override
	public void func_75218_e() {
		super.func_75218_e();
		// Only ContainerTabbedSurvival exposes tabs and a player, so with any other Container the
		// hook stops after the superclass call.
		if(this.listener instanceof ContainerTabbedSurvival) {
			ContainerTabbedSurvival c = (ContainerTabbedSurvival) listener;
			SurvivalTab tab =  c.getTabWithLabel("default");
			if(tab != null) {
				if(c.getPlayer() instanceof EntityPlayerMP) {
					EntityPlayerMP player = (EntityPlayerMP) c.getPlayer();
					player.func_71111_a(c, c.field_75151_b.indexOf(c.getTabWithLabel("default").getSlots().get(11)), c.getTabWithLabel("default").getSlots().get(11).func_75211_c());
				}
			}
		}
	}
	
}
