package lyon.mod.gui.flare_gun.slots;

import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The flare gun's load slot: one flare of any colour, never an EMPTY one (the same test as
 * ToolFlareGun.isLoaded).
 */
public class SlotFlare extends SlotItemHandler {
	
	public SlotFlare(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		if(stack.func_77973_b().equals(ItemInit.FLARE) && stack.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public int func_178170_b(ItemStack stack) {
		// Both limits hold this slot to one flare.
		return 1;
	}
	
	@Override
	public int func_75219_a() {
		return 1;
	}
	
}
