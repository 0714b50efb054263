package lyon.mod.gui.blast_furnace.slots;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Fuel slot of the blast furnace; takes whatever TileEntityBlastFurnace counts as fuel.
 */
public class SlotBlastFurnaceFuel extends SlotItemHandler {

    public SlotBlastFurnaceFuel(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }
    
    public boolean func_75214_a(ItemStack stack) {
        return TileEntityBlastFurnace.isItemFuel(stack);
    }
}
