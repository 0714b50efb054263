/*
 * Output slot for the blast furnace that players can only take from; each take on the server also
 * pays out the furnace's stored experience as one orb.
 */
package lyon.mod.gui.blast_furnace.slots;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBlastFurnaceOutput extends SlotItemHandler {

    private IItemHandler handler;
    private int index;
    private TileEntity tileentity;

    public SlotBlastFurnaceOutput(TileEntity tileentity, IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
        this.handler = handler;
        this.index = index;
        this.tileentity = tileentity;
    }
    
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
    {
        // Runs only on the server and only for a blast furnace tile; the whole stored amount
        // spawns at the player, offset half a block up and along z, then is zeroed so a later take
        // pays nothing extra.
        if(!thePlayer.field_70170_p.field_72995_K && tileentity instanceof TileEntityBlastFurnace) {
        thePlayer.field_70170_p.func_72838_d(new EntityXPOrb(thePlayer.field_70170_p, thePlayer.field_70165_t, thePlayer.field_70163_u + 0.5D, thePlayer.field_70161_v + 0.5D, ((TileEntityBlastFurnace)tileentity).getExperienceStored()));
        ((TileEntityBlastFurnace)tileentity).setExperienceStored(0);
        }

        return super.func_190901_a(thePlayer, stack);
    }
    
    /**
     * Rejects every stack, so nothing can be placed here by hand.
     */
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
