/*
 * Holds blades in the ODM gear handler, with indices 0-3 tied to the main hand and 4-7 to the off
 * hand. Whether a blade fits depends on the gear equipped on the container's player, read through
 * the special-equipment and ODM gear capabilities on each check. After a change on the server, it
 * resends the default tab's slot at list index 11 to the player.
 */
package lyon.mod.gui.tabbed_survival.tabs.slots;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ISetEnabled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBlade extends SlotItemHandler implements ISetEnabled{

	/**
	 * Defaults to false, so func_111238_b reports the slot disabled until setEnabled(true) is
	 * called.
	 */
	private boolean isEnabled;
	private ContainerTabbedSurvival listener;
	/**
	 * Gives the hand and column: index 5 means off hand and column 5 % 4 = 1.
	 */
	private int index;
	
	public SlotBlade(IItemHandler itemHandler, int index, int xPosition, int yPosition, ContainerTabbedSurvival listener) {
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
		this.index = index;
	}
	
	@Override
    public boolean func_75214_a(ItemStack stack)
    {
		EntityPlayer player = this.listener.getPlayer();
		if(player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			if(!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
				IODMGear odm_gearCap = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
				// A blade is refused only when this column is the hand's current blade slot and
				// that hand's handle slot (10 main, 11 off) is empty. For example, main-hand
				// current slot 2 with no handle refuses index 2 but accepts 0, 1 and 3; without
				// gear carrying the capability, nothing is accepted.
				if(stack.func_77973_b() == ItemInit.BLADE && (odm_gearCap.getCurrentBladeSlot(this.index <= 3 ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND) != (this.index % 4) || !odm_gearCap.getStackInSlot(this.index <= 3 ? 10 : 11).func_190926_b())) {
					return true;
				}
			}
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
		if(this.listener instanceof ContainerTabbedSurvival) {
			ContainerTabbedSurvival c = listener;
			SurvivalTab tab =  c.getTabWithLabel("default");
			if(tab != null) {
				if(c.getPlayer() instanceof EntityPlayerMP) {
					EntityPlayerMP player = (EntityPlayerMP) c.getPlayer();
					// Finds the position of the default tab's list-index-11 slot within
					// field_75151_b and sends that position and the slot's current stack to the
					// player through func_71111_a.
					player.func_71111_a(c, c.field_75151_b.indexOf(c.getTabWithLabel("default").getSlots().get(11)), c.getTabWithLabel("default").getSlots().get(11).func_75211_c());
				}
			}
		}
	}
}
