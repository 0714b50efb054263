// Stand-in for the host class net.minecraft.init.Items (Minecraft/Forge is not available here).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Only four of the host's item constants exist here.
 */
public class Items {

	public static final Item field_190931_a = get("air");
	public static final Item field_151042_j = get("iron_ingot");
	public static final Item field_151133_ar = get("bucket");
	public static final Item field_151129_at = get("lava_bucket");

	private static Item get(String name)
	{
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
		if(item == null)
			throw new IllegalStateException("Invalid Item requested: " + name);
		return item;
	}
}
