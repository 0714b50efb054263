/*
 * Container for the flare gun's one-slot inventory. The constructor puts the stack read from the
 * gun's NBT into a fresh item handler behind slot 0, followed by 27 main-inventory slots and 9
 * hotbar slots. On close, slot 0 is written back into the gun's NBT, so edits persist only through
 * that step. Shift-clicks use a custom two-pass loop that first tops up matching stacks and then
 * fills empty slots on the side opposite the clicked slot.
 */
package lyon.mod.gui.flare_gun;

import lyon.mod.gui.basic_slots.SlotStatic;
import lyon.mod.gui.flare_gun.slots.SlotFlare;
import lyon.mod.init.ItemInit;
import lyon.mod.items.tools.ToolFlareGun;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.interfaces.INBTInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ContainerFlareGun extends Container {

    private final ItemStack flaregun;
    private final EnumHand handIn;

    public ContainerFlareGun(InventoryPlayer player, ItemStack flaregun, EnumHand handIn) {
        this.flaregun = flaregun;
        this.handIn = handIn;

        // The handler is sized from the flare gun item's declared inventory size, but only index 0
        // is filled from NBT and only slot 0 is exposed.
        IItemHandler handler = new ItemStackHandler(((INBTInventory)ItemInit.FLARE_GUN).getInventorySize());
        handler.insertItem(0, UtilsNBTInventory.readNBTInventory(flaregun, 0), false);

        this.func_75146_a(new SlotFlare(handler, 0, 80, 35));
        
        // Main inventory: player indices 9 to 35 on an 18 px grid from (8, 84), becoming container
        // slots 1 to 27.
        for(int y = 0; y < 3; y++) {
            for(int x = 0; x < 9; x++) {
                this.func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        
        // Hotbar row at y 142, container slots 28 to 36; when the gun is held in the main hand,
        // its own hotbar slot is a SlotStatic instead of a plain slot.
        for(int x = 0; x < 9; x++) {
            if(x == player.field_70461_c && handIn == EnumHand.MAIN_HAND) {
                this.func_75146_a(new SlotStatic(player, x, 8 + x * 18, 142));
            } else {
                this.func_75146_a(new Slot(player, x, 8 + x * 18, 142));
            }
        }
    }
    
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    /**
     * Writes back only while the stack is still a flare gun; the handler is a separate copy, so
     * without this any change to the flare slot is lost.
     */
    public void func_75134_a(EntityPlayer playerIn) {
        if(this.flaregun.func_77973_b() instanceof ToolFlareGun) {
            UtilsNBTInventory.writeNBTInventory(this.flaregun, 0, this.func_75139_a(0).func_75211_c());
        }
        super.func_75134_a(playerIn);
    }
    
    /**
     * Moves items itself and always returns empty, so the caller does not retry the transfer.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        Slot source = func_75139_a(index);
        ItemStack sourceStack = source.func_75211_c();

        int inventorySize = this.func_75138_a().size();

        if(source.func_75211_c() == ItemStack.field_190927_a || !func_75139_a(index).func_82869_a(playerIn)) {
            return ItemStack.field_190927_a;
        } else {

            int count = source.func_75211_c().func_190916_E();
            boolean isPlayerSlot = isPlayerSlot(index);

            // Slots are taken as i % size. The merge branch needs i > size and the empty branch
            // needs i < size, so with 37 slots it first tops up slot 0 (i = 74) and then slots 36
            // down to 1, and afterwards fills empty slots 36 down to 0.
            for(int i = 2 * inventorySize; count > 0 && i >= 0; i--) {

                if(isPlayerSlot(i % inventorySize) != isPlayerSlot) {
                    if(func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i < inventorySize) {
                        // An empty target gets the slot's limit for this stack, else the max stack
                        // size, else all that remains; for example, 70 items with both limits at
                        // 64 place 64 and leave 6.
                        if( count > func_75139_a(i % inventorySize).func_178170_b(sourceStack)) {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(s);
                            count -= func_75139_a(i % inventorySize).func_178170_b(sourceStack);
                        } else if(count > sourceStack.func_77976_d()) {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(s);
                            count -= sourceStack.func_77976_d();
                        } else {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(s);
                            count = 0;
                        }


                    } else if(!func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i > inventorySize && areItemStacksEqual(sourceStack, func_75139_a(i % inventorySize).func_75211_c())) {
                        // Merging caps the combined size the same way and keeps the overflow in
                        // count; each new stack copies item, metadata and NBT from the source.
                        if(func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > func_75139_a(i % inventorySize).func_178170_b(sourceStack)) {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(),  func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            count =  func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - func_75139_a(i % inventorySize).func_178170_b(sourceStack);
                            func_75139_a(i % inventorySize).func_75215_d(s);
                        } else if(func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > sourceStack.func_77976_d()) {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            count = func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - sourceStack.func_77976_d();
                            func_75139_a(i % inventorySize).func_75215_d(s);
                        } else {
                            ItemStack s = new ItemStack(sourceStack.func_77973_b(), func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count, sourceStack.func_77960_j());
                            s.func_77982_d(sourceStack.func_77978_p());
                            func_75139_a(i % inventorySize).func_75215_d(s);
                            count = 0;
                        }
                    } 
                }
            }

            // If anything moved, the source slot's take hook runs with the moved amount before the
            // source is set to the rest; a count of 0 leaves a zero-size stack.
            if(sourceStack.func_190916_E() != count) {
                ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_190916_E() - count,sourceStack.func_77960_j());
                s.func_77982_d(sourceStack.func_77978_p());
                func_75139_a(index).func_190901_a(playerIn, s);
            }
            ItemStack s = new ItemStack(sourceStack.func_77973_b(), count,sourceStack.func_77960_j());
            s.func_77982_d(sourceStack.func_77978_p());
            source.func_75215_d(s);

            return ItemStack.field_190927_a;
        }
    }
    
    /**
     * Same item, same metadata when the item has subtypes, and matching NBT tags.
     */
    private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
    {
        return stackB.func_77973_b() != stackA.func_77973_b() ? false : ((stackA.func_77981_g() && stackA.func_77960_j() != stackB.func_77960_j()) ? false : ItemStack.func_77970_a(stackA, stackB));
    }
    
    /**
     * True for slots outside the inventory of slot 1, the first main-inventory slot; only two
     * results are ever compared, so it just splits the flare slot from the player slots.
     */
    private boolean isPlayerSlot(int index) {
        return !func_75139_a(index).isSameInventory(func_75139_a(1));
    }
}
