/*
 * Generic item whose metadata selects one entry of an IMeta array. The creative list, translation
 * key and model registration all index that same array, so every damage value must be a valid
 * index into it.
 */
package lyon.mod.objects.items;

import lyon.mod.Main;
import lyon.mod.util.IMeta;
import lyon.mod.util.Reference;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemMetaBase<T extends IMeta> extends ItemBase {

	private T[] subTypes;
	private String name;
	
	public ItemMetaBase(String name, T[] subTypes) {
		super(name);
		this.func_77627_a(true);
		this.subTypes = subTypes;
		this.name = name;
	}
	
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Subtypes are listed only in the AOMTAB tab and the search tab; other tabs get none.
		if(tab.equals(Main.AOMTAB) || tab == CreativeTabs.field_78027_g)
		{
			for (int i= 0;i<this.subTypes.length;i++)
			{
				items.add(new ItemStack(this, 1, i));
			}
		}
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Builds keys such as item.name.subtype; a damage value past the array end throws.
		return "item." + this.name + "." + this.subTypes[stack.func_77952_i()].getName();
	}

	public String getName() {
		return name;
	}

	@Override
	public void registerModels() {
		for (int i = 0; i < this.subTypes.length; i++)
		{
			// Each metadata value maps to the model aom:name_subtype.
			Main.proxy.registerItemMetaRenderer(this, i, Reference.MODID + ":" + this.getName() + "_" + subTypes[i].getName(), "inventory");
		}
	}
}
