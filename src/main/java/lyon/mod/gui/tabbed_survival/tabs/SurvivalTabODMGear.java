/*
 * Builds the tab that shows the player's four armour slots next to the twelve-position inventory
 * of the equipped ODM gear, which it reads through the special-equipment capability. The
 * constructor adds the slots in a fixed order: four armour slots (tab indices 0-3), eight blade
 * slots (4-11), two gas-cartridge slots (12-13) and two handle slots (14-15). transferStackInSlot
 * merges into these same index ranges. All gear slots read and write odmGearHandler, whose inner
 * handler is swapped for the equipped gear's own handler here and by SlotODMGear. isVisible and
 * onDrawTab look the capability up again on every call instead of caching it.
 */
package lyon.mod.gui.tabbed_survival.tabs;

import javax.annotation.Nullable;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.ExchangeableItemStackHandler;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotBlade;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotGasCartridge;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotHandle;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotTabbed;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

public class SurvivalTabODMGear extends SurvivalTab {

	/**
	 * Indexed by the loop counter k, so tab slot k shows HEAD for k=0 down to FEET for k=3.
	 */
	private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
	private EntityPlayer player;
	private ContainerTabbedSurvival container;
	/**
	 * Starts on a blank 12-position handler so the gear slots exist even with no gear equipped;
	 * later only its inner handler is replaced, so the slots built below keep pointing at this
	 * same wrapper.
	 */
	private ExchangeableItemStackHandler odmGearHandler;
	
	public SurvivalTabODMGear(EntityPlayer player, ContainerTabbedSurvival container) {
		super("odm_gear", new ResourceLocation(Reference.MODID, "textures/gui/odm_gear.png"), ItemInit.ODM_GEAR);
		odmGearHandler = new ExchangeableItemStackHandler(new ItemStackHandler(12));
		this.player = player;
		this.container = container;
		// Player inventory indices 36-39 are used: 36 + (3 - k) maps k=0 (HEAD) to 39 and k=3
		// (FEET) to 36, placed from y=8 downward in 18-pixel steps.
		for (int k = 0; k < 4; ++k) {
            final EntityEquipmentSlot entityequipmentslot = VALID_EQUIPMENT_SLOTS[k];
			addSlot(
					new SlotTabbed(this.player.field_71071_by, 36 + (3 - k), 8, 8 + k * 18) {
						public int func_75219_a()
						{
							return 1;
						}

						/**
						 * Check if the stack is allowed to be placed in this slot, used for armor slots as well as furnace fuel.
						 */
						public boolean func_75214_a(ItemStack stack)
						{
							// Defers to the item's isValidArmor, using the equipment slot captured
							// from this loop pass.
							return stack.func_77973_b().isValidArmor(stack, entityequipmentslot, player);
						}

						/**
						 * Return whether this slot's stack can be taken from this slot.
						 */
						public boolean func_82869_a(EntityPlayer playerIn)
						{
							ItemStack itemstack = this.func_75211_c();
							// Refuses removal when the slot holds a stack, func_184812_l_ is false
							// for the player and EnchantmentHelper.func_190938_b is true for the
							// stack; otherwise the base Slot rule decides.
							return !itemstack.func_190926_b() && !playerIn.func_184812_l_() && EnchantmentHelper.func_190938_b(itemstack) ? false : super.func_82869_a(playerIn);
						}

						@Nullable
						@SideOnly(Side.CLIENT)
						public String func_178171_c()
						{
							// Chooses the ItemArmor.field_94603_a entry by this equipment slot's
							// func_188454_b index; client side only.
							return ItemArmor.field_94603_a[entityequipmentslot.func_188454_b()];
						}
					}
					);
		}
		// The blank handler is replaced only when the special-equipment ODM_GEAR position holds
		// ItemInit.ODM_GEAR and that stack carries the ODM gear capability; otherwise the gear
		// slots edit a handler tied to no item.
		if(this.player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = this.player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
				ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
				if(odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
					this.odmGearHandler.setStackHandler(odm_gear.getCapability(ODMGearProvider.ODMGear_CAP, null).getStackHandler());
				}
			}
		}
		// Blade slots use handler indices 0-7 as two rows of four: index x + 4y sits at (80 + 18x,
		// 26 + 18y), so y=1, x=2 gives index 6 at (116, 44). SlotBlade treats row y=0 as main hand
		// and row y=1 as off hand.
		for(int y = 0; y < 2; y++) {
			for(int x = 0; x < 4; x++) {
				addSlot(new SlotBlade(this.odmGearHandler, x + (y * 4), 80 + (x * 18), 26 + (y * 18), this.container));
			}
		}
		// Gas cartridges take handler indices 8 and 9 in the right-hand column; handles take 10
		// and 11 above and below the blade rows, and onDrawTab reads 10 and 11 as the main-hand
		// and off-hand handles.
		addSlot(new SlotGasCartridge(this.odmGearHandler, 8, 152, 26, this.container));
		addSlot(new SlotGasCartridge(this.odmGearHandler, 9, 152, 44, this.container));
		addSlot(new SlotHandle(odmGearHandler, 10, 80, 8, this.container));
		addSlot(new SlotHandle(odmGearHandler, 11, 80, 62, this.container));
	}
	
	public ExchangeableItemStackHandler getODMGearHandler() {
		return odmGearHandler;
	}
	
	@Override
	public boolean isVisible() {
		if(this.player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = this.player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			if(equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean transferStackInSlot(EntityPlayer player, int index) {
		// index refers to the whole container's field_75151_b, while the merge ranges below are
		// indices into this tab's getSlots().
		Slot slot = this.container.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            EntityEquipmentSlot entityequipmentslot = EntityLiving.func_184640_d(stack);
            
            if(entityequipmentslot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) {
            	// Turns the equipment slot into a tab index the way the constructor laid it out: a
            	// func_188454_b value v selects tab slot 3 - v, matching the inventory offset 36 +
            	// (3 - k).
            	int i = 3 - entityequipmentslot.func_188454_b();
            	// Armour returns the merge result directly and never tries the blade, cartridge or
            	// handle ranges.
            	if(!Utils.mergeItemStack(getSlots(), stack, i, i+1, false)) {
            		return false;
            	}
            	return true;
            }
            else if(stack.func_77973_b().equals(ItemInit.BLADE)) {
            	// Blades merge into tab slots 4-11 (end 12 exclusive), gas cartridges into 12-13
            	// and handles into 14-15; a failed merge or any other item falls through to false.
            	if(Utils.mergeItemStack(getSlots(), stack, 4, 12, false)) {
        			return true;
        		}
            }
            else if(stack.func_77973_b().equals(ItemInit.GAS_CARTRIDGE)) {
            	if(Utils.mergeItemStack(getSlots(), stack, 12, 14, false)) {
        			return true;
        		}
            }
            else if(stack.func_77973_b().equals(ItemInit.HANDLE)) {
            	if(Utils.mergeItemStack(getSlots(), stack, 14, 16, false)) {
        			return true;
        		}
            }
        }
        
		return false;
	}
	
	@Override
	public void onDrawTab(GuiTabbedSurvival gui) {
		EntityPlayer player = container.getPlayer();
		if(player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			// Draws only while the ODM_GEAR position holds a stack for which func_190926_b is
			// false and that carries the ODM gear capability.
			if(!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
				IODMGear odm_gearCap = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
		        // The tab texture must be bound first because the 18x18 highlight is taken from it
		        // at (177, 1).
		        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.getBackgorundTexture());
		        if(!odm_gearCap.getStackInSlot(10).func_77973_b().equals(ItemInit.HANDLE)) {
		        	// With no handle in handler slot 10, the main hand's current blade column is
		        	// highlighted on the top row: current slot 2 gives x = left + 79 + 36 = left +
		        	// 115, one pixel left of that slot at 116.
		        	gui.func_73729_b(gui.getGuiLeft() + 79 + (odm_gearCap.getCurrentBladeSlot(EnumHand.MAIN_HAND) * 18),  gui.getGuiTop() + 25, 177, 1, 18, 18);
		        }
		        if(!odm_gearCap.getStackInSlot(11).func_77973_b().equals(ItemInit.HANDLE)) {
		        	// Same for the off hand using handler slot 11, moved down 18 pixels onto the
		        	// second blade row.
		        	gui.func_73729_b(gui.getGuiLeft() + 79 + (odm_gearCap.getCurrentBladeSlot(EnumHand.OFF_HAND) * 18),  gui.getGuiTop() + 25 + 18, 177, 1, 18, 18);
		        }
			}
		}
	}
}
