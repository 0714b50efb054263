/*
 * Slot that accepts one filled iceburst canister, and only while handler slot 0 has room.
 */
package lyon.mod.gui.vaporator.slots;

import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotFilledIceburstCanister extends SlotItemHandler {
	
	public SlotFilledIceburstCanister(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Requires the ICEBURST_CANISTER item with at least one shard and a stack of exactly 1.
		// Slot 0 must hold at most one below its func_77976_d value: 15 of 16 passes, 16 fails.
		if(stack.func_77973_b() == ItemInit.ICEBURST_CANISTER && ItemIceburstCanister.getShardCount(stack) > 0 && stack.func_190916_E() == 1 && this.getItemHandler().getStackInSlot(0).func_190916_E() <= this.getItemHandler().getStackInSlot(0).func_77976_d() - 1) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public int func_178170_b(ItemStack stack) {
		// Both limits are 1.
		return 1;
	}
	
	@Override
	public int func_75219_a() {
		return 1;
	}
	
}
