// Stand-in for the host class net.minecraft.entity.player.InventoryPlayer (Minecraft/Forge is not available here).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * The player's 36 main slots (0-8 hotbar), 4 armor slots (feet to head) and the offhand slot. As
 * one inventory they are indexed 0-35 main, 36-39 armor, 40 offhand.
 */
public class InventoryPlayer implements IInventory {

	public final NonNullList<ItemStack> field_70462_a = emptyList(36);
	public final NonNullList<ItemStack> field_70460_b = emptyList(4);
	public final NonNullList<ItemStack> field_184439_c = emptyList(1);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer playerIn)
	{
		this.field_70458_d = playerIn;
	}

	private static NonNullList<ItemStack> emptyList(int size)
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(int i = 0; i < size; ++i)
			list.add(ItemStack.field_190927_a);
		return list;
	}

	/** Each tick: every stack's item gets onUpdate with its index in its own list. */
	public void func_70429_k()
	{
		for(NonNullList<ItemStack> list : allInventories)
			for(int i = 0; i < list.size(); ++i)
				if(!list.get(i).func_190926_b())
					list.get(i).func_77973_b().func_77663_a(list.get(i), field_70458_d.field_70170_p, field_70458_d, i, list == field_70462_a && i == field_70461_c);
	}

	/** The hotbar stack at field_70461_c. */
	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	/**
	 * Puts the stack into the main inventory: first onto equal stacks (selected slot, then offhand,
	 * then main slots in order), then into empty main slots. The stack is shrunk by what was taken;
	 * returns whether anything was taken.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if(stack.func_190926_b())
			return false;
		int before = stack.func_190916_E();
		if(stack.func_77985_e())
		{
			mergeInto(func_70448_g(), stack);
			mergeInto(field_184439_c.get(0), stack);
			for(int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); ++i)
				mergeInto(field_70462_a.get(i), stack);
		}
		for(int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); ++i)
		{
			if(field_70462_a.get(i).func_190926_b())
			{
				field_70462_a.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()))));
			}
		}
		return stack.func_190916_E() < before;
	}

	private void mergeInto(ItemStack target, ItemStack stack)
	{
		if(stack.func_190926_b() || target.func_190926_b() || target.func_77973_b() != stack.func_77973_b()
				|| (target.func_77981_g() && target.func_77960_j() != stack.func_77960_j()) || !ItemStack.func_77970_a(target, stack))
			return;
		int add = Math.min(stack.func_190916_E(), Math.min(target.func_77976_d(), func_70297_j_()) - target.func_190916_E());
		if(add > 0)
		{
			target.func_190917_f(add);
			stack.func_190918_g(add);
		}
	}

	@Override
	public int func_70302_i_()
	{
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		for(NonNullList<ItemStack> list : allInventories)
		{
			if(index < list.size())
				return index >= 0 ? list.get(index) : ItemStack.field_190927_a;
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		for(NonNullList<ItemStack> list : allInventories)
		{
			if(index < list.size())
			{
				if(index >= 0)
					list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation("container.inventory", new Object[0]);
	}
}
