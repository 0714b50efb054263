// Stand-in for the host class net.minecraft.inventory.Container (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * The host's slot clicking, dragging and cursor-held stack are absent here.
 */
public abstract class Container {

	/** Last stacks sent to the listeners, parallel to field_75151_b. */
	public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public int field_75152_c;
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slotIn)
	{
		slotIn.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slotIn);
		this.field_75153_a.add(ItemStack.field_190927_a);
		return slotIn;
	}

	public void func_75132_a(IContainerListener listener)
	{
		if(this.field_75149_d.contains(listener))
			throw new IllegalArgumentException("Listener already listening");
		this.field_75149_d.add(listener);
		listener.func_71110_a(this, this.func_75138_a());
		this.func_75142_b();
	}

	public NonNullList<ItemStack> func_75138_a()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(Slot slot : this.field_75151_b)
			list.add(slot.func_75211_c());
		return list;
	}

	/** Sends every slot whose stack changed since the last call to all listeners. */
	public void func_75142_b()
	{
		for(int i = 0; i < this.field_75151_b.size(); ++i)
		{
			ItemStack current = this.field_75151_b.get(i).func_75211_c();
			ItemStack last = this.field_75153_a.get(i);
			if(!ItemStack.func_77989_b(last, current))
			{
				last = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
				this.field_75153_a.set(i, last);
				for(IContainerListener listener : this.field_75149_d)
					listener.func_71111_a(this, i, last);
			}
		}
	}

	public Slot func_75139_a(int slotId)
	{
		return this.field_75151_b.get(slotId);
	}

	public void func_75141_a(int slotID, ItemStack stack)
	{
		this.func_75139_a(slotID).func_75215_d(stack);
	}

	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		Slot slot = this.field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
	}

	public boolean func_94530_a(ItemStack stack, Slot slotIn)
	{
		return true;
	}

	/**
	 * This is empty here, while the host drops the stack the player holds on the cursor.
	 */
	public void func_75134_a(EntityPlayer playerIn)
	{
	}

	public void func_75130_a(IInventory inventoryIn)
	{
		this.func_75142_b();
	}

	public void func_75137_b(int id, int data)
	{
	}

	public abstract boolean func_75145_c(EntityPlayer playerIn);

	/** Gives every stack of the inventory back to the player; what does not fit is dropped. */
	protected void func_193327_a(EntityPlayer playerIn, World worldIn, IInventory inventoryIn)
	{
		// The host drops everything for a dead or disconnected player and returns stacks only to
		// server players, while this stub gives them back to any player.
		for(int i = 0; i < inventoryIn.func_70302_i_(); ++i)
		{
			ItemStack stack = inventoryIn.func_70304_b(i);
			if(!stack.func_190926_b() && !playerIn.field_71071_by.func_70441_a(stack))
				playerIn.func_71019_a(stack, false);
		}
	}

	/**
	 * Moves the stack into slots startIndex (inclusive) to endIndex (exclusive): first onto equal
	 * stacks, then into empty slots that accept it. The stack is shrunk by what was moved; returns
	 * whether anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
	{
		boolean moved = false;
		if(stack.func_77985_e())
		{
			for(int n = 0; n < endIndex - startIndex && !stack.func_190926_b(); ++n)
			{
				Slot slot = this.field_75151_b.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
				ItemStack target = slot.func_75211_c();
				if(!target.func_190926_b() && target.func_77973_b() == stack.func_77973_b()
						&& (!stack.func_77981_g() || stack.func_77960_j() == target.func_77960_j())
						&& ItemStack.func_77970_a(stack, target))
				{
					int max = Math.min(stack.func_77976_d(), slot.func_178170_b(stack));
					int add = Math.min(stack.func_190916_E(), max - target.func_190916_E());
					if(add > 0)
					{
						target.func_190917_f(add);
						stack.func_190918_g(add);
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		// The host fills only the first empty slot and stops, but this loop goes on into further
		// empty slots while some of the stack remains.
		for(int n = 0; n < endIndex - startIndex && !stack.func_190926_b(); ++n)
		{
			Slot slot = this.field_75151_b.get(reverseDirection ? endIndex - 1 - n : startIndex + n);
			if(slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
			{
				int put = Math.min(stack.func_190916_E(), slot.func_178170_b(stack));
				if(put > 0)
				{
					slot.func_75215_d(stack.func_77979_a(put));
					moved = true;
				}
			}
		}
		return moved;
	}
}
