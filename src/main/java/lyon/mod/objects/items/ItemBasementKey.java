/*
 * Key item with no behaviour beyond its base, limited to one per stack.
 */
package lyon.mod.objects.items;

public class ItemBasementKey extends ItemBase {
	
	public ItemBasementKey(String name) {
		super(name);
		this.func_77625_d(1);
	}

}
