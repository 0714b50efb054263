package lyon.mod.gui.blast_furnace.slots;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Second input of the blast furnace; takes iron ingots only, as the furnace's own slot 1 rule does.
 */
public class SlotBlastFurnaceInput2 extends SlotItemHandler {

    public SlotBlastFurnaceInput2(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }
    
    public boolean func_75214_a(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151042_j;
    }
}
