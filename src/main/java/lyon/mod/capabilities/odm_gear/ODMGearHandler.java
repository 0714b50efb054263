/*
 * Moves ODM gear blades and handles between a player's hands and the gear inventory found in the
 * ODM_GEAR slot of the player's special equipment. Each method does nothing unless that gear stack
 * passes its checks and carries the ODM gear capability. A blade slot is base 0 for the main hand
 * or 4 for the off hand, plus the hand's 0-3 pointer. Handle slots are 10 for the main hand and 11
 * for the off hand. equipNextBladeHand advances the pointer and reports it in a
 * PacketReloadBladeReq, and applyCurrentBlade works from the pointer as that step leaves it.
 */
package lyon.mod.capabilities.odm_gear;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.items.ItemBlade;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.reload_blade_req.PacketReloadBladeReq;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;

public class ODMGearHandler {
    
    /**
     * Runs only when the player has the special equipment capability; the pointer is read after
     * incrementing, so the packet carries the advanced value.
     */
    public static void equipNextBladeHand(EntityPlayer player, EnumHand hand) {
	    if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			
			if ((!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).hasCapability(ODMGearProvider.ODMGear_CAP, null))) {
				IODMGear odm_gearCap = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
				
				// Increment the pointer at which blade to load
				odm_gearCap.incrementCurrentBladeSlot(hand);
				
				// Send packet with current blade slot to server				
				PacketHandler.INSTANCE.sendToServer(new PacketReloadBladeReq(hand, odm_gearCap.getCurrentBladeSlot(hand)));
			}
		}
    }
    
    /**
     * Stores the held stack's remaining state into the slot the pointer just left. Then it loads
     * the blade at the current pointer into the held stack and clears that slot; with no blade
     * there, the held stack's func_77964_b gets its func_77958_k value.
     */
    public static void applyCurrentBlade(EntityPlayer player, EnumHand hand) {
	    if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			
			if ((!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).hasCapability(ODMGearProvider.ODMGear_CAP, null))) {
				IODMGear odm_gearCap = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
				
				// oldSlot is the pointer one step back, the slot active before the last increment;
				// e.g. pointer 2 gives oldSlot 1.
				int oldSlot = (int) Utils.modulo(odm_gearCap.getCurrentBladeSlot(hand) - 1, 4D);
				int newSlot = odm_gearCap.getCurrentBladeSlot(hand);
				
				// If the old blade wasnt destroyed, store its durability in a blade in the old slot.
				if (player.func_184586_b(hand).func_77952_i() < player.func_184586_b(hand).func_77958_k()) {
					ItemStack bladeOld = new ItemStack(ItemInit.BLADE, 1);
					ItemBlade.setBladeDurability(bladeOld, player.func_184586_b(hand).func_77952_i());
					// Off-hand pointer 1 with oldSlot 0 writes slot 4 + 0 = 4, replacing whatever
					// was stored there.
					odm_gearCap.setStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + oldSlot, bladeOld);
				}
				
				if (!odm_gearCap.getStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot).func_190926_b()) {
					ItemStack bladeNew = odm_gearCap.getStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot);
					player.func_184586_b(hand).func_77964_b(ItemBlade.getBladeDurability(bladeNew));
					// Clearing the slot after reading its durability means each stored blade is
					// loaded once.
					odm_gearCap.setStackInSlot((hand == EnumHand.MAIN_HAND ? 0 : 4) + newSlot, ItemStack.field_190927_a);
				} else {
					player.func_184586_b(hand).func_77964_b(player.func_184586_b(hand).func_77958_k());
				}
			}
		}
    }
    
    /**
     * Toggles a handle between hand and gear: a stored handle goes into an empty hand with its
     * blade, or a held HANDLE goes back into storage with its blade saved. A stored handle with a
     * full hand, or no stored handle and no HANDLE held, changes nothing.
     */
    public static boolean equipHandle(EntityPlayer player, EnumHand hand) {
	    if (player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			
			if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)) {
				ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
				
				if (odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)) {
					IODMGear odm_gear_cap = odm_gear.getCapability(ODMGearProvider.ODMGear_CAP, null);
					
					// Computed before branching, e.g. main hand with pointer 3 gives slot 3, off
					// hand with pointer 3 gives 7.
					int bladeSlot = (hand == EnumHand.MAIN_HAND ? 0 : 4) + odm_gear_cap.getCurrentBladeSlot(hand);
					
					if (!odm_gear_cap.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_190926_b()) {
						// Player has no handle equipped and one of the handle slots is filled
						if (player.func_184586_b(hand).func_190926_b()) {
							// Equip the handle
							player.func_184611_a(hand, odm_gear_cap.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11));
							
							// With bladeSlot empty, the handle keeps the func_77964_b value it was
							// stored with, and only the second sound plays.
							if (!odm_gear_cap.getStackInSlot(bladeSlot).func_190926_b()) {
								// Equip the blade from the inventory
								player.func_184586_b(hand).func_77964_b(ItemBlade.getBladeDurability(odm_gear_cap.getStackInSlot(bladeSlot)));
								
								PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.BLADE_EQUIP, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 0.75F, 1F, false));
							}
							
							// Remove the blade from the inventory
							odm_gear_cap.setStackInSlot(bladeSlot, ItemStack.field_190927_a);
							
							// Unequip the handle from the inventory
							odm_gear_cap.setStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11, ItemStack.field_190927_a);
							
							PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundEvents.field_187725_r, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1F, 1F, false));
						} 
					} else if (player.func_184586_b(hand).func_77973_b().equals(ItemInit.HANDLE)) {
						// Player has a handle equipped and a empty handle slot
						
						if (player.func_184586_b(hand).func_77952_i() < player.func_184586_b(hand).func_77958_k()) {
							// Save current blades durability if its not broken
							ItemStack blade = new ItemStack(ItemInit.BLADE, 1);
							// The held stack's func_77952_i value goes into bladeSlot, overwriting
							// any blade already stored at the current pointer.
							ItemBlade.setBladeDurability(blade, player.func_184586_b(hand).func_77952_i());
							odm_gear_cap.setStackInSlot(bladeSlot, blade);
						}
						// Put the handle in the inventory
						odm_gear_cap.setStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11, player.func_184586_b(hand));
						
						// Empty the player's hand
						player.func_184611_a(hand, ItemStack.field_190927_a);
						
						// Give the stored handle max damage, so it holds no blade
						odm_gear_cap.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_77964_b(odm_gear_cap.getStackInSlot(hand == EnumHand.MAIN_HAND ? 10 : 11).func_77958_k());
						
						PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundEvents.field_187725_r, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundCategory.PLAYERS, 1F, 1F, false));
					}
				}
			}
		}
		// Every path reaches this return, so callers get false whether or not anything moved.
		return false;
    }
    
    /**
     * Compares the held item by identity with ItemInit.HANDLE, while equipHandle uses equals for
     * the same check.
     */
    public static boolean isHoldingHandle(EntityPlayer player, EnumHand hand) {
	    if (player.func_184586_b(hand).func_77973_b() == ItemInit.HANDLE) {
		    return true;
		} else {
		    return false;
		}
    }

}
