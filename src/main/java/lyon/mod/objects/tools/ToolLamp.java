/*
 * A plain item on ItemBase that only sets func_77625_d to 1.
 */
package lyon.mod.objects.tools;

import lyon.mod.objects.items.ItemBase;

public class ToolLamp extends ItemBase {

	public ToolLamp(String name) {
		super(name);
		this.func_77625_d(1);
	}

}
