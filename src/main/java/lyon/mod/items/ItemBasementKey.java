/*
 * Key item that only passes its name to ItemBase and 1 to func_77625_d.
 */
package lyon.mod.items;

import lyon.mod.items.base_items.ItemBase;

public class ItemBasementKey extends ItemBase
{

	public ItemBasementKey(String name)
	{
		super(name);
		this.func_77625_d(1);
	}
}
