/*
 * Single-stack item holding ODM gear capability data that equips into the ODM gear slot of the
 * player's special equipment, but only when a belt is already equipped. The capability is created
 * per stack from its NBT, and its state travels to clients under the "CAP" key of the shared tag,
 * so writing and reading that key must stay paired.
 */
package lyon.mod.objects.items;

import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.util.handlers.EnumEntitys;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemODMGear extends ItemBase {

	public ItemODMGear(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		if(playerIn.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)) {
			ISpecialEquipment equipment = playerIn.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			// Equipping needs the held item to be ODM_GEAR, the ODM gear slot empty and the belt
			// slot holding a BELT, all on the server.
			if(playerIn.func_184586_b(handIn).func_77973_b().equals(ItemInit.ODM_GEAR) && equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_190926_b() && 
					equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.BELT).func_77973_b().equals(ItemInit.BELT) && !worldIn.field_72995_K) {
				// A copy of the held stack is stored before the hand is cleared, so the equipped
				// gear keeps its capability data.
				equipment.setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, playerIn.func_184586_b(handIn).func_77946_l());
				playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
		ODMGearProvider provider = new ODMGearProvider();
		// Capability state is restored from the stack's NBT when the stack is created.
		provider.deserializeNBT(nbt);
		return provider;
	}
	
	@Override
	public NBTTagCompound getNBTShareTag(ItemStack stack) {
		NBTTagCompound nbt = new NBTTagCompound();
		// Starts from the stack's existing tag when it has one so other data is sent along with
		// the capability.
		if(stack.func_77942_o()) nbt = stack.func_77978_p();
		nbt.func_74782_a("CAP", new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP, stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null));
		return nbt;
	}
	
	@Override
	public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt) {
		// The base reader applies the tag first, then the capability state is read back from
		// "CAP".
		super.readNBTShareTag(stack, nbt);
		if(nbt != null) {
			new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP, stack.getCapability(ODMGearProvider.ODMGear_CAP, null), null, nbt.func_74781_a("CAP"));
		}
	}
}
