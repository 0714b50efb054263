/*
 * Single-stack item that, when used, moves itself from the player's hand into the belt slot of the
 * player's special equipment capability. Equipping happens only on the server and only while that
 * slot is empty.
 */
package lyon.mod.objects.items;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.util.handlers.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemBelt extends ItemBase {

	public ItemBelt(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		if(playerIn.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = playerIn.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			// Equipping also requires the held stack to really be ItemInit.BELT and the belt slot
			// to be empty, so a second belt stays in hand.
			if(playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.BELT) && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_190926_b() && !worldIn.field_72995_K) {
				// The copy is taken before the hand is cleared, otherwise the slot would receive
				// the emptied stack.
				equipment.setEquipment(EnumEntitys.SpecialEquipmentSlot.BELT, playerIn.func_184586_b(handIn).func_77946_l());
				playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
			}
		}
		// Falls through to the base behaviour whether or not the belt was equipped.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
}
