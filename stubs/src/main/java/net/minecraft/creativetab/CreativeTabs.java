// Stand-in for the host class net.minecraft.creativetab.CreativeTabs (Minecraft/Forge is not available here).
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

	public static final CreativeTabs field_78027_g = new CreativeTabs("search")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return ItemStack.field_190927_a;
		}
	};

	private final String tabLabel;

	public CreativeTabs(String label)
	{
		this.tabLabel = label;
	}

	public abstract ItemStack func_78016_d();

	@Override
	public String toString()
	{
		return tabLabel;
	}
}
