/*
 * Builds the screen container for a flare gun held in either hand: one flare slot backed by a
 * temporary item handler, then the player's main inventory and hotbar. The handler is filled from
 * the gun stack's stored inventory when the container is built. Its slot 0 contents are written
 * back into that stack when the container closes, so nothing is saved in between. Shift-click
 * transfer shuttles stacks between the flare slot and the player slots, merging first and filling
 * empty slots second.
 */
package lyon.mod.containers;

import lyon.mod.containers.slots.flaregun.SlotFlare;
import lyon.mod.containers.slots.flaregun.SlotStatic;
import lyon.mod.init.ItemInit;
import lyon.mod.objects.tools.ToolFlareGun;
import lyon.mod.util.INBTInventory;
import lyon.mod.util.UtilsNBTInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ContainerFlareGun extends Container
{
	/**
	 * The stack the container was opened with; on close the flare slot is written into this same
	 * stack object.
	 */
	private final ItemStack flaregun;
	/**
	 * Only the main hand case changes the layout, by swapping the selected hotbar slot for a
	 * SlotStatic.
	 */
	private final EnumHand handIn;
	
	public ContainerFlareGun(InventoryPlayer player, ItemStack flaregun, EnumHand handIn)
	{
		this.flaregun = flaregun;
		this.handIn = handIn;
		
		// Item handler filled from the flare gun's NBT inventory
		IItemHandler handler = new ItemStackHandler(((INBTInventory)ItemInit.FLARE_GUN).getInventorySize());
		// Only index 0 of the stored inventory is read, so handler slots above 0 stay empty; the
		// false argument makes the insertion real rather than simulated.
		handler.insertItem(0, UtilsNBTInventory.readNBTInventory(flaregun, 0), false);
		
		// Flare slot
		this.func_75146_a(new SlotFlare(handler, 0, 80, 35));
	        
		//Main inventory slots
		for (int i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				// Slots 1 to 27 map to inventory indices 9 to 35 and hotbar slots 28 to 36 follow,
				// so slot 1, which isPlayerSlot compares against, is the top-left main-inventory
				// slot.
				this.func_75146_a(new Slot(player, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
 
		//Hotbar slots; the held flare gun's slot is locked
		for (int i = 0; i < 9; ++i)
		{
			// Compares i with player.field_70461_c; when the gun is in the off hand every hotbar
			// slot stays a plain Slot.
			if(i == player.field_70461_c && handIn == EnumHand.MAIN_HAND)
			{
				this.func_75146_a(new SlotStatic(player, i, 8 + i * 18, 142));
			}
			else
			{
				this.func_75146_a(new Slot(player, i, 8 + i * 18, 142));
			}
		}
	}
	
	/**
	 * Always usable; neither distance nor the held item is checked.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn) {	
		// The write happens only if the stack still holds a ToolFlareGun, and it runs before the
		// superclass handling.
		if (flaregun.func_77973_b() instanceof ToolFlareGun)
		{
			UtilsNBTInventory.writeNBTInventory(flaregun, 0, func_75139_a(0).func_75211_c());
		}
		super.func_75134_a(playerIn);
	}
	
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

            // The loop starts at twice the slot count. Indices above inventorySize may only merge
            // into existing matching stacks, and indices below it may only fill empty slots. As a
            // result, merging is tried before filling, both scan from the highest slot down, and
            // the loop ends when count hits zero.
            for(int i = 2*inventorySize; count > 0 && i >= 0; i--) {
                if (isPlayerSlot(i % inventorySize) != isPlayerSlot)
                {
                    if (func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i < inventorySize) {

                        // An empty target takes at most its slot limit, then at most the item's
                        // maximum stack size, otherwise everything left; with a limit of 16 and
                        // count 20, 16 are placed and 4 remain for later slots.
                        if (count > func_75139_a(i % inventorySize).func_178170_b(sourceStack)) {
                            ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
                            // New stacks carry the source's item, metadata and tag so the moved
                            // items stay identical.
                            newStack.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(newStack);
                            count -= func_75139_a(i % inventorySize).func_178170_b(sourceStack);
                        }
                        else if (count > sourceStack.func_77976_d()) {
                            ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
                            newStack.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(newStack);
                            count -= sourceStack.func_77976_d();
                        }
                        else {
                            ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
                            newStack.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(newStack);
                            count = 0;
                        }

                    }
                    else if (!func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i > inventorySize && areItemStacksEqual(sourceStack, func_75139_a(i % inventorySize).func_75211_c())) {

                        // A merge target must already hold a stack accepted by areItemStacksEqual,
                        // and the combined size is capped by the same two limits.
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
                        else {
                            ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count, sourceStack.func_77960_j());
                            newStack.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(newStack);
                            count = 0;
                        }
                    }
                }
            }

            // The take handler of the source slot is called only when at least one item moved,
            // with a stack holding the moved amount.
            if(sourceStack.func_190916_E() != count) {
                ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_190916_E() - count, sourceStack.func_77960_j());
				newStack.func_77982_d(sourceStack.func_77978_p());
                func_75139_a(index).func_190901_a(playerIn, newStack);
            }

            // Whatever did not fit stays in the source; with count 0 the new stack is empty and
            // the slot is cleared.
            ItemStack newStack = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
			newStack.func_77982_d(sourceStack.func_77978_p());
            source.func_75215_d(newStack);
        }

		// The empty stack is returned whether or not anything moved.
		return ItemStack.field_190927_a;
	}

	private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		// Requires the same item and tags; metadata is compared only for items with subtypes,
		// otherwise any two stacks of that item with equal tags match.
		return stackB.func_77973_b() != stackA.func_77973_b() ? false : (!stackA.func_77981_g() ? ItemStack.func_77970_a(stackA, stackB) : (stackA.func_77960_j() != stackB.func_77960_j() ? false : ItemStack.func_77970_a(stackA, stackB)));
	}
	/**
	 * Transfer only asks whether the source and target results differ. Slots on the same inventory
	 * as slot 1 return false and all others true, so moves always cross between the two groups.
	 */
	private boolean isPlayerSlot(int index)
	{
		return !func_75139_a(index).isSameInventory(func_75139_a(1));
	}
}
