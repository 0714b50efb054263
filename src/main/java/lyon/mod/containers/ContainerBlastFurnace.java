/*
 * Builds the container that links a blast furnace tile entity to a player's inventory screen. The
 * constructor lays out four machine slots backed by the tile entity's item handler, followed by 27
 * main-inventory slots and 9 hotbar slots. Each sync pass compares the tile entity's fields 0 to 3
 * with cached copies and sends only the changed values to listeners. The client writes those
 * values back into its own tile entity. Shift-click transfer moves a stack between the machine
 * group and the player group, first topping up matching stacks and then filling empty slots.
 */
package lyon.mod.containers;

import lyon.mod.containers.slots.blastfurnace.SlotBlastFurnaceFuel;
import lyon.mod.containers.slots.blastfurnace.SlotBlastFurnaceInput1;
import lyon.mod.containers.slots.blastfurnace.SlotBlastFurnaceInput2;
import lyon.mod.containers.slots.blastfurnace.SlotBlastFurnaceOutput;
import lyon.mod.tileentity.TileEntityBlastFurnace;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ContainerBlastFurnace extends Container
{
	/**
	 * Supplies the item handler for the machine slots, the four synced numeric fields and the
	 * usability check.
	 */
	private final TileEntityBlastFurnace tileentity;
	/**
	 * The four ints below hold the values last sent to listeners; they start at zero, so any
	 * nonzero field is sent on the first sync.
	 */
	private int cookTime;
	private int totalCookTime;
	private int burnTime;
	private int currentBurnTime;

	/**
	 * Slot order fixes the indices: 0 and 1 are inputs, 2 is fuel, 3 is output, 4 to 30 are main
	 * inventory and 31 to 39 are hotbar. Reordering them changes which slot isPlayerSlot compares
	 * against.
	 */
	public ContainerBlastFurnace(InventoryPlayer player, TileEntityBlastFurnace tileentity)
	{
		this.tileentity = tileentity;
		IItemHandler handler = tileentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);

		this.func_75146_a(new SlotBlastFurnaceInput1(handler, 0, 35, 11));
		this.func_75146_a(new SlotBlastFurnaceInput2(handler, 1, 35, 59));
		this.func_75146_a(new SlotBlastFurnaceFuel(handler, 2, 7, 35));
		this.func_75146_a(new SlotBlastFurnaceOutput(tileentity, handler, 3, 91, 36));

		int i;

		for (i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				// Main-inventory slots use backing indices 9 to 35 in rows of nine, 18 pixels
				// apart; for row i = 1 and column j = 2 the index is 2 + 9 + 9 = 20, placed at x
				// 44, y 102.
				this.func_75146_a(new Slot(player, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(player, i, 8 + i * 18, 142));
		}
	}


	/**
	 * Each listener gets a property update for every field whose current value differs from the
	 * cached one, and the property id equals the field number, so cookTime is sent as id 2 and
	 * burnTime as id 0.
	 */
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		for (int i = 0; i < this.field_75149_d.size(); ++i)
		{
			IContainerListener listener = this.field_75149_d.get(i);

			if (this.cookTime != this.tileentity.getField(2))
			{
				listener.func_71112_a(this, 2, this.tileentity.getField(2));
			}

			if (this.burnTime != this.tileentity.getField(0))
			{
				listener.func_71112_a(this, 0, this.tileentity.getField(0));
			}

			if (this.currentBurnTime != this.tileentity.getField(1))
			{
				listener.func_71112_a(this, 1, this.tileentity.getField(1));
			}

			if (this.totalCookTime != this.tileentity.getField(3))
			{
				listener.func_71112_a(this, 3, this.tileentity.getField(3));
			}
		}

		// The cache is refreshed only after every listener has been checked, so all listeners see
		// the same change; refreshing inside the loop would hide the change from every listener
		// after the first.
		this.cookTime = this.tileentity.getField(2);
		this.burnTime = this.tileentity.getField(0);
		this.currentBurnTime = this.tileentity.getField(1);
		this.totalCookTime = this.tileentity.getField(3);
	}

	/**
	 * Writes a received property straight into the client's tile entity under the same id used by
	 * getField, so the ids sent above must stay aligned with the tile entity's field numbering.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int data)
	{
		this.tileentity.setField(id, data);
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return this.tileentity.isUsableByPlayer(playerIn);
	}

	/**
	 * Moves the whole source stack if the player may take it, places what fits into slots of the
	 * other group, reports the moved amount to the source slot and leaves the remainder in the
	 * source.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{

		Slot source = func_75139_a(index);
		ItemStack sourceStack = source.func_75211_c();
		int inventorySize = func_75138_a().size();

		if (source.func_75211_c() != ItemStack.field_190927_a && func_75139_a(index).func_82869_a(playerIn))
		{

			int count = source.func_75211_c().func_190916_E();
			boolean isPlayerSlot = isPlayerSlot(index);

			// Counts down from twice the slot count. The upper half (i above inventorySize) can
			// only merge into matching stacks, and the lower half (i below inventorySize) can only
			// fill empty slots. Merging therefore runs before filling, each scanning from the
			// highest slot down, and the loop stops once count reaches zero.
			for (int i = 2 * inventorySize; count > 0 && i >= 0; i--)
			{
				if (isPlayerSlot(i % inventorySize) != isPlayerSlot)
				{
					if (func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i < inventorySize)
					{

						// An empty target receives at most its slot limit, then at most the item's
						// maximum stack size, otherwise the whole remainder; for 40 items with
						// both limits at 64, all 40 are placed and count becomes 0.
						if (count > func_75139_a(i % inventorySize).func_178170_b(sourceStack))
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
							// Every new stack copies the source's item, metadata and tag so the
							// placed items match the original.
							newStack.func_77982_d(sourceStack.func_77978_p());
							func_75139_a(i % inventorySize).func_75215_d(newStack);
							count -= func_75139_a(i % inventorySize).func_178170_b(sourceStack);
						}
						else if (count > sourceStack.func_77976_d())
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
							newStack.func_77982_d(sourceStack.func_77978_p());
							func_75139_a(i % inventorySize).func_75215_d(newStack);
							count -= sourceStack.func_77976_d();
						}
						else
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
							newStack.func_77982_d(sourceStack.func_77978_p());
							func_75139_a(i % inventorySize).func_75215_d(newStack);
							count = 0;
						}

					}
					else if (!func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i > inventorySize
							&& areItemStacksEqual(sourceStack, func_75139_a(i % inventorySize).func_75211_c()))
					{

						// Merge targets must already hold a stack that areItemStacksEqual accepts,
						// and the same two caps are applied to the combined size.
						if (func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > func_75139_a(i % inventorySize).func_178170_b(sourceStack))
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
							newStack.func_77982_d(sourceStack.func_77978_p());
							count = func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - func_75139_a(i % inventorySize).func_178170_b(sourceStack);

							func_75139_a(i % inventorySize).func_75215_d(newStack);
						}
						else if (func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > sourceStack.func_77976_d())
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
							newStack.func_77982_d(sourceStack.func_77978_p());
							count = func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - sourceStack.func_77976_d();

							func_75139_a(i % inventorySize).func_75215_d(newStack);
						}
						else
						{
							ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count, sourceStack.func_77960_j());
							newStack.func_77982_d(sourceStack.func_77978_p());
							func_75139_a(i % inventorySize).func_75215_d(newStack);
							count = 0;
						}
					}
				}
			}

			// The source slot's take handler runs only when something moved, with a stack of the
			// moved amount; moving 64 from a source of 64 passes 64 and leaves count 0.
			if (sourceStack.func_190916_E() != count)
			{
				ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_190916_E() - count, sourceStack.func_77960_j());
				newStack.func_77982_d(sourceStack.func_77978_p());
				func_75139_a(index).func_190901_a(playerIn, newStack);
			}

			// The source is replaced by a stack of the remaining count; with count 0 that stack is
			// empty, which clears the slot.
			ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
			newStack.func_77982_d(sourceStack.func_77978_p());
			source.func_75215_d(newStack);
		}

		// Returns the empty stack even after a move, so callers cannot read the moved amount from
		// the result.
		return ItemStack.field_190927_a;
	}

	/**
	 * Items and tags must be identical; for items with subtypes the metadata must also agree,
	 * while items without subtypes match regardless of metadata.
	 */
	private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return stackB.func_77973_b() != stackA.func_77973_b() ? false
				: (!stackA.func_77981_g() ? ItemStack.func_77970_a(stackA, stackB) : (stackA.func_77960_j() != stackB.func_77960_j() ? false : ItemStack.func_77970_a(stackA, stackB)));
	}

	/**
	 * Splits slots into two groups by comparing each slot's inventory with slot 1's: slots sharing
	 * it return false and all others return true.
	 */
	private boolean isPlayerSlot(int index)
	{
		return !this.func_75139_a(index).isSameInventory(this.func_75139_a(1));
	}
}
