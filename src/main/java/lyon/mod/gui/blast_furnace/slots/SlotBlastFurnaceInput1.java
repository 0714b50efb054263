package lyon.mod.gui.blast_furnace.slots;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * First input of the blast furnace; takes obsidian only, as the furnace's own slot 0 rule does.
 */
public class SlotBlastFurnaceInput1 extends SlotItemHandler {

    public SlotBlastFurnaceInput1(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }
    
    public boolean func_75214_a(ItemStack stack) {
        return stack.func_77973_b() == Item.func_150898_a(Blocks.field_150343_Z);
    }
}
