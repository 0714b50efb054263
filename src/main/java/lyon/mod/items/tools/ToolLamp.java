/*
 * Plain item whose only added behaviour is a stack size of one.
 */
package lyon.mod.items.tools;

import lyon.mod.items.base_items.ItemBase;

public class ToolLamp extends ItemBase {

	public ToolLamp(String name) {
		super(name);
		this.func_77625_d(1);
	}

}
