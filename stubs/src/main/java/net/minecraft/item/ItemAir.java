// Stand-in for the host class net.minecraft.item.ItemAir (Minecraft/Forge is not available here).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAir extends Item {

	public ItemAir(Block block)
	{
		mapBlock(block, this);
	}
}
