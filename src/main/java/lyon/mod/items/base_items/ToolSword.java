/*
 * A sword item that registers itself: the constructor sets its names and tab, then adds it to
 * ItemInit.ITEMS. It reports itself as not repairable, and func_77616_k always returns false. It
 * has one inventory model, at meta 0.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class ToolSword extends ItemSword implements IHasModel{
	
	public ToolSword(String name, Item.ToolMaterial material) {
		super(material);
		this.func_77655_b(name);
		this.setRegistryName(Reference.MODID, name);
		this.func_77637_a(Main.AOMTAB);
		// Construction alone puts the item into ItemInit.ITEMS, so every instance created is added
		// once, including any made twice.
		ItemInit.ITEMS.add(this);
	}
	
	public boolean isRepairable()
	{
	    return false;
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
