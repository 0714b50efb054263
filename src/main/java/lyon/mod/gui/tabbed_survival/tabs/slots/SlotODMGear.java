/*
 * Holds the ODM gear in the special-equipment handler and links it to the odm_gear tab. It accepts
 * ItemInit.ODM_GEAR only while the BELT position of the same handler is filled, and it never
 * blocks removal. After a change it syncs the special-equipment capability on the server. Then, on
 * either side, it points the odm_gear tab's handler at the new gear's own stack handler so the
 * blade, cartridge and handle slots edit that gear.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTabODMGear;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotODMGear extends SlotItemHandler implements ISetEnabled{


	private boolean isEnabled = true;
	private Container listener;
	
	public SlotODMGear(IItemHandler itemHandler, int index, int xPosition, int yPosition, Container listener) {
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
		if(stack.func_77973_b().equals(ItemInit.ODM_GEAR) ) {
			// The belt check reads the handler this slot wraps, so that handler must hold both the
			// BELT and ODM_GEAR positions.
			if(!this.getItemHandler().getStackInSlot(EnumEntitys.SpecialEquipmentSlot.BELT.getSlot()).func_190926_b()) {
				return true;
			}
		}
		return false;
    }
	
	@Override
    public boolean func_82869_a(EntityPlayer playerIn)
    {
		// Removal is always allowed here; SlotBelt is the side that checks the other slot.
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
			// Runs on client and server. When the slot is empty or its stack lacks the capability,
			// setStackHandler is not called and the tab keeps whatever handler it had.
			if(!this.func_75211_c().func_190926_b() && this.func_75211_c().hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
				// A null result from getTabWithLabel fails this instanceof test, so a missing tab
				// is skipped.
				if(c.getTabWithLabel("odm_gear") instanceof SurvivalTabODMGear) {
					((SurvivalTabODMGear) c.getTabWithLabel("odm_gear")).getODMGearHandler().setStackHandler(this.func_75211_c().getCapability(ODMGearProvider.ODMGear_CAP, null).getStackHandler());
				}
			}
		}
	}
}
