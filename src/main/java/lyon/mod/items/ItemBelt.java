/*
 * Item that, when used, puts the held stack into the BELT slot of the player's
 * SPECIAL_EQUIPMENT_CAP capability. Both branches pass the same checks first, then split on
 * worldIn.field_72995_K: when it is false, the slot is filled and the hand may be emptied; when it
 * is true, only a sound is played.
 */
package lyon.mod.items;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class ItemBelt extends ItemBase
{

	public ItemBelt(String name)
	{
		super(name);
		this.func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		if(playerIn.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)){
			ISpecialEquipment equipment = playerIn.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			// Acts only when the held item is ItemInit.BELT and the BELT slot's stack reports
			// func_190926_b() true, so a filled slot is never overwritten.
			if(playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.BELT) && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_190926_b()) {
				if(!worldIn.field_72995_K) {
					equipment.setEquipment(EnumEntitys.SpecialEquipmentSlot.BELT, playerIn.func_184586_b(handIn).func_77946_l());
					// Players for whom func_184812_l_ is true keep the stack in hand.
					if(!playerIn.func_184812_l_()) {
						playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
					}
				} else {
					worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187728_s, SoundCategory.PLAYERS, 1.0f, 1.0f, false);
				}
			}
		}
		// The result of super is returned whether or not the belt was equipped.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
}
