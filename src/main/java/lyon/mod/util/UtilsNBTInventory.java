package lyon.mod.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Methods for using an NBTTagList as an inventory.
 * 
 */
public class UtilsNBTInventory {

	/**
	 * Creates an inventory NBTTagList on the ItemStack.
	 * 
	 * @param stack
	 *            The ItemStack that will bear the NBTTagList.
	 */
	public static void createNBTInventory(ItemStack stack) {
		if(stack != null && stack.func_77973_b() instanceof INBTInventory) {
			NBTTagCompound nbt = stack.func_77978_p();
			NBTTagList slots = new NBTTagList();
			nbt.func_74782_a("Inventory", slots);
			stack.func_77982_d(nbt);
		}
	}

	/**
	 * Writes the current ItemStack, stackIn, onto the inventory of the stack.
	 * 
	 * @param stack
	 *            The ItemStack to write the stackIn onto.
	 * @param slot
	 *            The slot at which to write it.
	 * @param stackIn
	 *            The ItemStack to write onto the stack.
	 */
	public static void writeNBTInventory(ItemStack stack, int slot, ItemStack stackIn) {
		if(stack != null && stackIn != null && stack.func_77973_b() instanceof INBTInventory && slot >= 0 && slot < ((INBTInventory)stack.func_77973_b()).getInventorySize()) {

			if(!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			if(!stack.func_77978_p().func_74764_b("Inventory")) createNBTInventory(stack);

			boolean slotFound = false;

			NBTTagCompound nbt = stack.func_77978_p();
			NBTTagList slots = nbt.func_150295_c("Inventory", new NBTTagCompound().func_74732_a());
			
			if(slots == null) slots = new NBTTagList();
			
			if(slots.func_74745_c() >= 1) {
				for(int i = 0; i < slots.func_74745_c() && !slotFound; i++) {
					if(slots.func_150305_b(i).func_74764_b("Slot") && slots.func_150305_b(i).func_74762_e("Slot") == slot) {
						slots.func_150305_b(i).func_74768_a("ID", Item.field_150901_e.func_148757_b(stackIn.func_77973_b()));
						slots.func_150305_b(i).func_74768_a("Count", stackIn.func_190916_E());
						slots.func_150305_b(i).func_74768_a("Damage", stackIn.func_77952_i());
						if(stackIn.func_77942_o()) {
							slots.func_150305_b(i).func_74782_a("NBT", stackIn.func_77978_p().func_74737_b());
						} else {
							slots.func_150305_b(i).func_82580_o("NBT");
						}
						slotFound = true;
					}
				}
			}
			
			if(!slotFound) {
				NBTTagCompound newSlot = new NBTTagCompound();
				newSlot.func_74768_a("Slot", slot);
				newSlot.func_74768_a("ID", Item.field_150901_e.func_148757_b(stackIn.func_77973_b()));
				newSlot.func_74768_a("Count", stackIn.func_190916_E());
				newSlot.func_74768_a("Damage", stackIn.func_77952_i());
				if(stackIn.func_77942_o()) {
					newSlot.func_74782_a("NBT", stackIn.func_77978_p().func_74737_b());
				}
				slots.func_74742_a(newSlot);
			}

			nbt.func_74782_a("Inventory", slots);
			stack.func_77982_d(nbt);
		}
	}

	/**
	 * Reads a slot from the inventory ItemStack's inventory and gets that ItemStack.
	 * 
	 * @param stack
	 *            The ItemStack having the inventory read from.
	 * @param slot
	 *            The slot to get the ItemStack at.
	 * @return Returns the ItemStack at the slot ID.
	 */
	public static ItemStack readNBTInventory(ItemStack stack, int slot) {
		if(stack != null && stack.func_77973_b() instanceof INBTInventory && slot >= 0 && slot < ((INBTInventory)stack.func_77973_b()).getInventorySize()) {

			if(!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			if(!stack.func_77978_p().func_74764_b("Inventory")) createNBTInventory(stack);

			NBTTagCompound nbt = stack.func_77978_p();
			NBTTagList slots = nbt.func_150295_c("Inventory", new NBTTagCompound().func_74732_a());

			for(int i = 0; i < slots.func_74745_c(); i++) {
				if(slots.func_150305_b(i).func_74764_b("Slot") && slots.func_150305_b(i).func_74762_e("Slot") == slot) {
					int id = slots.func_150305_b(i).func_74762_e("ID");
					int count = slots.func_150305_b(i).func_74762_e("Count");
					int damage = slots.func_150305_b(i).func_74762_e("Damage");
					NBTTagCompound nbtStack = null;
					if(slots.func_150305_b(i).func_74764_b("NBT")) {
						nbtStack = slots.func_150305_b(i).func_74775_l("NBT");
					}
					ItemStack s = new ItemStack(Item.field_150901_e.func_148754_a(id), count, damage);
					if(nbtStack != null) s.func_77982_d(nbtStack.func_74737_b());

					return s;
				}
			}

		}
		return ItemStack.field_190927_a;
	}

} //EOF
