/*
 * Holds the belt in the special-equipment handler. It accepts only ItemInit.BELT and blocks
 * removal while the ODM_GEAR position of the same handler is filled. After a change it asks the
 * player's special-equipment capability to sync, on the server only.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBelt extends SlotItemHandler implements ISetEnabled{

	/**
	 * Starts true, unlike the blade, gas-cartridge and handle slots.
	 */
	private boolean isEnabled = true;
	/**
	 * Any Container may be passed, but the change hook acts only when it is a
	 * ContainerTabbedSurvival.
	 */
	private Container listener;
	
	public SlotBelt(IItemHandler itemHandler, int index, int xPosition, int yPosition, Container listener) {
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
		if(stack.func_77973_b().equals(ItemInit.BELT)) {
			return true;
		}
		return false;
    }
	
	@Override
    public boolean func_82869_a(EntityPlayer playerIn)
    {
		// Reads the ODM_GEAR position from this slot's own handler, so that handler must be the
		// special-equipment one. The belt stays in place while gear sits on it, the counterpart of
		// SlotODMGear needing a belt.
		if(!this.getItemHandler().getStackInSlot(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR.getSlot()).func_190926_b()) {
			return false;
		}
		return true;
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
		// Sync needs a tab labelled default and an EntityPlayerMP as the container's player, so
		// changes on the client only run the superclass call.
		if(listener instanceof ContainerTabbedSurvival) {
			ContainerTabbedSurvival c = (ContainerTabbedSurvival) listener;
			SurvivalTab tab =  c.getTabWithLabel("default");
			if(tab != null) {
				if(c.getPlayer() instanceof EntityPlayerMP) {
					EntityPlayerMP player = (EntityPlayerMP) c.getPlayer();
					if(player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
						ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
						equipment.syncChanges(player);
					}
				}
			}
		}
	}
}
