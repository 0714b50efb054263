// Stand-in for the host class net.minecraft.inventory.SlotCrafting (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The result slot of a crafting grid: taking the result uses up one item from every grid slot. */
public class SlotCrafting extends Slot {

	private final InventoryCrafting craftMatrix;
	private final EntityPlayer player;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
	{
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.player = player;
		this.craftMatrix = craftingInventory;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

	/** Uses up one item of every grid slot; an item with a container item (lava bucket) leaves it behind. */
	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
	{
		for(int i = 0; i < craftMatrix.func_70302_i_(); ++i)
		{
			ItemStack ingredient = craftMatrix.func_70301_a(i);
			if(ingredient.func_190926_b())
				continue;
			ItemStack remaining = ingredient.func_77973_b().getContainerItem(ingredient);
			craftMatrix.func_70298_a(i, 1);
			if(remaining.func_190926_b())
				continue;
			if(craftMatrix.func_70301_a(i).func_190926_b())
				craftMatrix.func_70299_a(i, remaining);
			else if(!player.field_71071_by.func_70441_a(remaining))
				player.func_71019_a(remaining, false);
		}
		return stack;
	}
}
