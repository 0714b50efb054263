/*
 * Plain item that registers itself: the constructor sets its names and tab, then adds it to
 * ItemInit.ITEMS. It has one inventory model, at meta 0.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

public class ItemBase extends Item implements IHasModel{
	
	public ItemBase(String name) {
		this.func_77655_b(name);
		this.setRegistryName(Reference.MODID, name);
		this.func_77637_a(Main.AOMTAB);
		ItemInit.ITEMS.add(this);
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
