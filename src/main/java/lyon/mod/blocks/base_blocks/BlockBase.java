/*
 * Plain block that registers itself: the constructor sets its names and tab, then adds it to
 * BlockInit.BLOCKS and an ItemBlock of the same name to ItemInit.ITEMS. The item has one
 * inventory model, at meta 0.
 */
package lyon.mod.blocks.base_blocks;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class BlockBase extends Block implements IHasModel{

	public BlockBase(String name, Material material) 
	{
		super(material);
		this.func_149663_c(name);
		this.setRegistryName(Reference.MODID, name);
		this.func_149647_a(Main.AOMTAB);
		
		BlockInit.BLOCKS.add(this);
		
		ItemBlock item = new ItemBlock(this);
		item.func_77655_b(name);
		item.setRegistryName(Reference.MODID, name);
		ItemInit.ITEMS.add(item);
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
