// Stand-in for the host class net.minecraft.item.ItemBlock (Minecraft/Forge is not available here).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		mapBlock(block, this);
	}

	public Block func_179223_d()
	{
		return field_150939_a;
	}
}
