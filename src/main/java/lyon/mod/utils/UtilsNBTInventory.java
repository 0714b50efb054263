package lyon.mod.utils;

import lyon.mod.utils.interfaces.INBTInventory;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class UtilsNBTInventory {

	
	/**
	 * Creates an NBTInventory in the given ItemStack
	 */
	public static void createNBTInventory(ItemStack stack) {
		
		// Does nothing for a null stack or one whose item is not an INBTInventory, so callers need
		// no checks of their own.
		if(stack == null || !(stack.func_77973_b() instanceof INBTInventory))
			return;
		
		// The stack must already carry a tag compound; the write and read methods attach an empty
		// one before calling this.
		NBTTagCompound nbt = stack.func_77978_p();		
		
		NBTTagList slots = new NBTTagList();
		// Replaces any existing "Inventory" list with an empty one, so calling this on a filled
		// inventory clears every slot.
		nbt.func_74782_a("Inventory", slots);
		
		stack.func_77982_d(nbt);
		
	}
	
	/**
	 * Writes an item into a given ItemStack into the NBTInventory at the given slot.
	 */
	public static void writeNBTInventory(ItemStack stack, int slotID, ItemStack insertStack) {
		
		if(stack == null || insertStack == null || !(stack.func_77973_b() instanceof INBTInventory))
			return;
		
		// Slot IDs outside 0 to getInventorySize()-1 are ignored, so no entry is ever written past
		// the declared size.
		if(slotID < 0 || slotID >= ((INBTInventory)stack.func_77973_b()).getInventorySize()) return;
		
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		
		if(!stack.func_77978_p().func_74764_b("Inventory"))
			createNBTInventory(stack);

				
		boolean slotFound = false;
		
		NBTTagCompound nbt = stack.func_77978_p();

		// The type argument is the compound tag's type ID, so only a list of compounds is
		// returned, and each entry is one slot.
		NBTTagList slots = nbt.func_150295_c("Inventory", new NBTTagCompound().func_74732_a());
		
		if(slots == null)
			slots = new NBTTagList();
		
		
		// Only the loop is guarded here; an empty list skips straight to appending a new slot
		// entry.
		if(slots.func_74745_c() >= 1)
			
		for(int i = 0; i < slots.func_74745_c() && !slotFound; i++) {
			if(slots.func_150305_b(i).func_74764_b("Slot")) {
				if(slots.func_150305_b(i).func_74762_e("Slot") == slotID) {
					// The item is stored by its registry ID, so a saved slot refers to whatever
					// item holds that ID when it is read back.
					slots.func_150305_b(i).func_74768_a("ID", Item.field_150901_e.func_148757_b(insertStack.func_77973_b()));
					slots.func_150305_b(i).func_74768_a("Count", insertStack.func_190916_E());
					slots.func_150305_b(i).func_74768_a("Damage", insertStack.func_77952_i());
					
					// A stack without a tag has any earlier "NBT" entry removed, so tag data from
					// a previous item in this slot does not carry over. A copy is stored, so later
					// changes to the inserted stack do not reach the slot.
					if(insertStack.func_77942_o())
						slots.func_150305_b(i).func_74782_a("NBT", insertStack.func_77978_p().func_74737_b());
					else
						slots.func_150305_b(i).func_82580_o("NBT");
					
					slotFound = true;
				}
			}
		}
		
		// Slot entries are unordered and keyed by "Slot", so a slot written for the first time is
		// simply appended to the end.
		if(!slotFound) {
			NBTTagCompound newSlot = new NBTTagCompound();
			newSlot.func_74768_a("Slot", slotID);
			newSlot.func_74768_a("ID", Item.field_150901_e.func_148757_b(insertStack.func_77973_b()));
			newSlot.func_74768_a("Count", insertStack.func_190916_E());
			newSlot.func_74768_a("Damage", insertStack.func_77952_i());
			
			if(insertStack.func_77942_o())
				newSlot.func_74782_a("NBT", insertStack.func_77978_p().func_74737_b());
			
			slots.func_74742_a(newSlot);
		}
		
		// The list is put back and the tag reattached so the result holds even if the list fetched
		// above was a fresh one.
		nbt.func_74782_a("Inventory", slots);
		stack.func_77982_d(nbt);
		
	}
	
	/**
	 * Reads the ItemStack from the NBTInventory at the given slot and returns it
	 */
	public static ItemStack readNBTInventory(ItemStack stack, int slotID) {
		
		if(stack != null && stack.func_77973_b() instanceof INBTInventory) {
			if(slotID >= 0 && slotID < ((INBTInventory)stack.func_77973_b()).getInventorySize()) {
				
				// Reading can create an empty tag and "Inventory" list on the stack, so a read may
				// change a stack that had no tag.
				if(!stack.func_77942_o())
					stack.func_77982_d(new NBTTagCompound());
				
				if(!stack.func_77978_p().func_74764_b("Inventory"))
					createNBTInventory(stack);
				
				NBTTagCompound nbt = stack.func_77978_p();
				NBTTagList slots = nbt.func_150295_c("Inventory", new NBTTagCompound().func_74732_a());
				
				// The first entry whose "Slot" matches wins; a later entry for the same slot is
				// never read.
				for(int i = 0; i < slots.func_74745_c(); i++) {
					if(slots.func_150305_b(i).func_74764_b("Slot")) {
						if(slots.func_150305_b(i).func_74762_e("Slot") == slotID) {
							int id = slots.func_150305_b(i).func_74762_e("ID");
							
							int count = slots.func_150305_b(i).func_74762_e("Count");
							int damage = slots.func_150305_b(i).func_74762_e("Damage");
							
							NBTTagCompound nbtStack = null;
							
							if(slots.func_150305_b(i).func_74764_b("NBT")) 
								nbtStack = slots.func_150305_b(i).func_74775_l("NBT");
							
							// Rebuilds the stack from the stored registry ID, count and damage,
							// and puts back a copy of the saved tag if one was stored.
							ItemStack s = new ItemStack(Item.field_150901_e.func_148754_a(id), count, damage);
							
							if(nbtStack != null)
								s.func_77982_d(nbtStack.func_74737_b());
							
							return s;
						}
					}
				}
			}
		}
		
		// An unknown stack, an out-of-range slot or a slot never written all give the empty stack,
		// never null.
		return ItemStack.field_190927_a;
		
	}
	
}
