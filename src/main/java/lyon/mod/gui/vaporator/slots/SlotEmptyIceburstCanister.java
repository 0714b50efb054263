package lyon.mod.gui.vaporator.slots;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Output slot of the vaporator where emptied canisters collect; items only arrive through the
 * tile entity, never by hand or by shift-click.
 */
public class SlotEmptyIceburstCanister extends SlotItemHandler {
	
	public SlotEmptyIceburstCanister(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}
	
}
