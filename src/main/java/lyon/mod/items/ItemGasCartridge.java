/*
 * Item whose constructor passes 1 to func_77625_d and 300 to func_77656_e, offered in creative
 * listings as two stacks and described by a one-line key hint. func_150895_a replaces the default
 * listing. The tooltip follows the cannon's two-state pattern, switching on
 * GuiScreen.func_146272_n().
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.items.base_items.ItemBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemGasCartridge extends ItemBase
{

	public ItemGasCartridge(String name)
	{
		super(name);
		this.func_77625_d(1);
		this.func_77656_e(300);
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Both stacks go only into Main.AOMTAB or CreativeTabs.field_78027_g, built with 300 and 0
		// as the third constructor argument; super is not called, so other tabs get no entry.
		if(tab == Main.AOMTAB || tab == CreativeTabs.field_78027_g){
			items.add(new ItemStack(this, 1, 300));
			items.add(new ItemStack(this, 1, 0));
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		if(GuiScreen.func_146272_n())
		{
			// The hint wraps the display name of field_74313_G between gas_cartridge_text_1 and
			// gas_cartridge_text_2, with each fragment styled yellow separately.
			tooltip.add(new TextComponentTranslation("tooltip.gas_cartridge_text_1.name", new Object[] { 0 }).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.gas_cartridge_text_2.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
		}
		else
		{
			tooltip.add(new TextComponentTranslation("tooltip.extend.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
		}
	}
}
