/*
 * Output-only slot over an item handler, tied to a tile entity. Nothing can be inserted through
 * it. When func_190901_a runs and the tile is a blast furnace, the furnace's stored experience is
 * paid out before the base handling.
 */
package lyon.mod.containers.slots.blastfurnace;

import lyon.mod.tileentity.TileEntityBlastFurnace;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotBlastFurnaceOutput extends SlotItemHandler
{
	private IItemHandler handler;
	private int index;
	private TileEntity tileentity;
	
	public SlotBlastFurnaceOutput(TileEntity tileentity, IItemHandler handler, int index, int x, int y)
	{
		super(handler, index, x, y);
		this.handler = handler;
		this.index = index;
		this.tileentity = tileentity;
	}
	
	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
	{
		// This branch runs only when field_72995_K is false and the tile is a
		// TileEntityBlastFurnace. The whole stored amount goes into one orb, placed at the
		// player's coordinates with 0.5 added to the last two. The store is then set to 0 so a
		// later call does not pay the same experience again.
		if (!thePlayer.field_70170_p.field_72995_K && this.tileentity instanceof TileEntityBlastFurnace)
		{
			thePlayer.field_70170_p.func_72838_d(new EntityXPOrb(thePlayer.field_70170_p, thePlayer.field_70165_t, thePlayer.field_70163_u + 0.5, thePlayer.field_70161_v + 0.5, ((TileEntityBlastFurnace)this.tileentity).getExperienceStored()));
			((TileEntityBlastFurnace)this.tileentity).setExperienceStored(0);
		}
		
		return super.func_190901_a(thePlayer, stack);
	}
	
	/**
	 * Rejects every stack, so the slot can only be emptied.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
