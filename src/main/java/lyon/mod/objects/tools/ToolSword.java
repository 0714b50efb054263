/*
 * A sword built on the ItemSword base that returns false from isRepairable and from func_77616_k
 * for every stack.
 */
package lyon.mod.objects.tools;

import lyon.mod.objects.items.ItemSword;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ToolSword extends ItemSword {

	public ToolSword(String name, Item.ToolMaterial material) {
		super(name, material);
	}
	
	public boolean isRepairable(){
		return false;
	}
	
	public boolean func_77616_k(ItemStack stack){
		return false;
	}
}
