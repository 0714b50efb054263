// Stand-in for the host class net.minecraft.inventory.Slot (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

	private final int slotIndex;
	public final IInventory field_75224_c;
	/** Index of the slot in its container, set by Container.func_75146_a. */
	public int field_75222_d;

	/**
	 * xPosition and yPosition are dropped here, unlike Minecraft's Slot, which keeps them as its
	 * screen position.
	 */
	public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition)
	{
		this.field_75224_c = inventoryIn;
		this.slotIndex = index;
	}

	/** Called with the stack before and after a shift-click move. */
	public void func_75220_a(ItemStack oldStack, ItemStack newStack)
	{
	}

	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
	{
		this.func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	public ItemStack func_75211_c()
	{
		return field_75224_c.func_70301_a(slotIndex);
	}

	public boolean func_75216_d()
	{
		return !this.func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(slotIndex, stack);
		this.func_75218_e();
	}

	public void func_75218_e()
	{
		field_75224_c.func_70296_d();
	}

	public int func_75219_a()
	{
		return field_75224_c.func_70297_j_();
	}

	public int func_178170_b(ItemStack stack)
	{
		return this.func_75219_a();
	}

	public boolean func_82869_a(EntityPlayer playerIn)
	{
		return true;
	}

	public boolean func_111238_b()
	{
		return true;
	}

	public String func_178171_c()
	{
		return null;
	}

	public int getSlotIndex()
	{
		return slotIndex;
	}

	public boolean isSameInventory(Slot other)
	{
		return this.field_75224_c == other.field_75224_c;
	}
}
