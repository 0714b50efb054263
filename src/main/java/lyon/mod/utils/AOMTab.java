/*
 * Creative tab labelled "aomtab" whose func_78016_d returns a new one-item stack of
 * ItemInit.SCOUTS_EMBLEM.
 */
package lyon.mod.utils;

import lyon.mod.init.ItemInit;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class AOMTab extends CreativeTabs
{
    public AOMTab()
    {
        super("aomtab");
    }

    @Override
    public ItemStack func_78016_d()
    {
        return new ItemStack(ItemInit.SCOUTS_EMBLEM);
    }
}
