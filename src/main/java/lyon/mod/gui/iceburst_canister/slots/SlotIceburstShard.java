/*
 * Defines an item-handler slot that accepts only ICEBURST_SHARD stacks and fixes both of its limit
 * overrides at 1. Whenever its func_75218_e runs and the ContainerIceburstCanister's player is an
 * EntityPlayerMP, it calls func_75142_b on that player's field_71069_bz.
 */
package lyon.mod.gui.iceburst_canister.slots;

import lyon.mod.gui.iceburst_canister.ContainerIceburstCanister;
import lyon.mod.init.ItemInit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotIceburstShard extends SlotItemHandler
{
	/**
	 * Supplies the player checked in func_75218_e, so a null listener makes that call throw.
	 */
	private ContainerIceburstCanister listener;

	
	public SlotIceburstShard(IItemHandler itemHandler, ContainerIceburstCanister listener, int index, int xPosition, int yPosition)
	{
		super(itemHandler, index, xPosition, yPosition);
		this.listener = listener;
	}

	@Override
	public boolean func_75214_a (ItemStack stack)
	{
		if (stack.func_77973_b() == ItemInit.ICEBURST_SHARD)
		{
			return true;
		}
		return false;
	}

	@Override
	public int func_178170_b (ItemStack stack)
	{
		return 1;	
	}
	
	@Override
	public int func_75219_a()
	{
		return 1;
	}
	
	@Override
    public void func_75218_e()
    {
        if(listener.getPlayer() instanceof EntityPlayerMP)
        {
        	EntityPlayerMP player = (EntityPlayerMP) listener.getPlayer();
        	player.field_71069_bz.func_75142_b();
        }
        
    }
}
