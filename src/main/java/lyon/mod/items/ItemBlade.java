/*
 * Repairable item with 1580 points of damage whose model property "state" steps from 3 down to 0
 * as func_77952_i rises, with the durability bar hidden and only ItemInit.BLADE_PART accepted for
 * repair; the static helpers write and read that same value.
 */
package lyon.mod.items;

import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemBlade extends ItemBase
{

	public ItemBlade(String name)
	{
		super(name);
		this.func_77625_d(1);
		this.func_77656_e(1580);
		this.func_185043_a(new ResourceLocation("state"), new IItemPropertyGetter()
		{
			@Override
			public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
			{
				// The int value truncates in the division, so 0-394 gives 3, 395-789 gives 2,
				// 790-1184 gives 1 and 1185-1579 gives 0; 1580 gives -1, which the next line
				// clamps to 0.
				float state = 3 - stack.func_77952_i() / 395;
				return state < 0 ? 0f : state;
			}
		});
	}

	public static void setBladeDurability(ItemStack stack, int damage)
	{
		stack.func_77964_b(damage);
	}

	public static int getBladeDurability(ItemStack stack)
	{
		return stack.func_77952_i();
	}

	@Override
	public boolean func_77645_m()
	{
		return true;
	}
	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		return false;
	}
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		// Only the item of the repair stack is compared; its count and damage are ignored.
		if(repair.func_77973_b().equals(ItemInit.BLADE_PART))
		{
			return true;
		}
		return false;
	}
}
