/*
 * Lets the player equip ODM gear by using the item. The player's special equipment capability must
 * have an empty ODM_GEAR slot and an ItemInit.BELT in the BELT slot. When it does, the non-remote
 * side stores the held stack in that slot and clears the hand unless func_184812_l_ is true, while
 * the other side plays a sound. The item also carries an ODM gear capability that is rebuilt from
 * its tag and sent to clients under "CAP".
 */
package lyon.mod.items;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemODMGear extends ItemBase {

	public ItemODMGear(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		if (playerIn.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = playerIn.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			
			if (playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.ODM_GEAR)) {
				// Both conditions must hold: the ODM_GEAR slot reports func_190926_b and the belt
				// slot holds exactly ItemInit.BELT; otherwise use does nothing beyond the
				// superclass call.
				if (equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b().equals(ItemInit.BELT)) {
					if (!worldIn.field_72995_K) {
						// The slot receives func_77946_l of the held stack before the hand is
						// emptied.
						equipment.setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, playerIn.func_184586_b(handIn).func_77946_l());
						if (!playerIn.func_184812_l_()) {
							playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
						}
					} else {
						// The sound plays at the player's position, on this branch only, with
						// volume and pitch both 1.
						worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187725_r, SoundCategory.PLAYERS, 1, 1, false);
					}
				}
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
		ODMGearProvider provider = new ODMGearProvider();
		provider.deserializeNBT(nbt);
		return provider;
	}

	@Override
	/**
	 * This allows the cap to be send to the client
	 */
	public NBTTagCompound getNBTShareTag(ItemStack stack) {
		NBTTagCompound nbt = new NBTTagCompound();
		// An existing stack tag is reused as the base, so its entries are sent alongside the
		// capability.
		if (stack.func_77942_o()) {
			nbt = stack.func_77978_p();
		}

		nbt.func_74782_a("CAP", new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP,
				stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null));
		return nbt;
	}

	@Override
	/**
	 * This gets the data that was send to the client and updates the cap that
	 * the item has
	 */
	public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt) {
		super.readNBTShareTag(stack, nbt);
		// Without a tag, the capability keeps its current data.
		if (nbt == null) {
			return;
		}

		new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP,
				stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null, nbt.func_74781_a("CAP"));
	}
}
