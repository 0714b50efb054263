/*
 * A single item stands for several variants, one per entry of the IMeta array it is given. The
 * array index is the stack's meta value. That index picks the variant's name in the translation
 * key, its creative-tab stacks and its model resource, so all three must agree on the same order.
 */
package lyon.mod.items.base_items;

import lyon.mod.Main;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IMeta;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemMetaBase extends ItemBase{

	public IMeta[] subTypes;
	public String name;
	
	public ItemMetaBase(String name, IMeta[] subTypes) {
		super(name);
		this.func_77627_a(true);
    	this.subTypes = subTypes;
    	this.name = name;
	}
	
    @Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list)
    {
    	// Stacks are added only for Main.AOMTAB and the search tab; any other tab gets no stacks
    	// from this item, and an empty subTypes array adds nothing.
    	if(tab.equals(Main.AOMTAB) || tab == CreativeTabs.field_78027_g){
	        for (int i = 0; i < subTypes.length; ++i)
	        {
	        	list.add(new ItemStack(this, 1, i));
	        }
    	}
    }
    
	@Override
	public String func_77667_c(ItemStack stack){
		// With name "n" and subTypes[1].getName() returning "b", meta 1 gives "item.n.b"; a meta
		// value at or beyond subTypes.length throws ArrayIndexOutOfBoundsException.
		return "item." + name+"."+subTypes[stack.func_77952_i()].getName();
	}
    
	public String getName(){
		return name;
	}

	@Override
	public void registerModels() {
        for(int i = 0; i < subTypes.length; i++)
        {
        	// Index i here must match the meta used for the tab stacks, so meta 1 with name "n"
        	// and subtype "b" maps to "aom:n_b" with the variant "inventory".
        	Main.proxy.registerItemMetaRenderer(this, i, Reference.MODID+":"+getName()+"_"+subTypes[i].getName(), "inventory");
        }
	}
	
}
