/*
 * Container over the iceburst canister's item handler. Ten shard slots (indices 0-9) share the
 * handler that ItemIceburstCanister.getHandler returns for the stack, followed by 27
 * main-inventory slots and 9 hotbar slots. Shift-clicks move items between the canister and the
 * player, or between main inventory and hotbar when the canister takes nothing.
 */
package lyon.mod.gui.iceburst_canister;

import lyon.mod.gui.basic_slots.SlotStatic;
import lyon.mod.gui.iceburst_canister.slots.SlotIceburstShard;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;

public class ContainerIceburstCanister extends Container {

    private EntityPlayer player;
    private ItemStack stack;
    private EnumHand hand;
    
    public ContainerIceburstCanister(EntityPlayer player, ItemStack stack, EnumHand hand) {
        this.player = player;
        this.stack = stack;
        this.hand = hand;
        
        // Shard slots are added only for the canister item, while the transfer logic assumes they
        // occupy indices 0-9.
        if(stack.func_77973_b() == ItemInit.ICEBURST_CANISTER) {
            ItemStackHandler handler = ItemIceburstCanister.getHandler(stack); 
            this.func_75146_a(new SlotIceburstShard(handler, this, 0, 71, 17));
            this.func_75146_a(new SlotIceburstShard(handler, this, 1, 89, 17));
            this.func_75146_a(new SlotIceburstShard(handler, this, 2, 53, 26));
            this.func_75146_a(new SlotIceburstShard(handler, this, 3, 71, 35));
            this.func_75146_a(new SlotIceburstShard(handler, this, 4, 89, 35));
            this.func_75146_a(new SlotIceburstShard(handler, this, 5, 107, 26));
            this.func_75146_a(new SlotIceburstShard(handler, this, 6, 53, 44));
            this.func_75146_a(new SlotIceburstShard(handler, this, 7, 71, 53));
            this.func_75146_a(new SlotIceburstShard(handler, this, 8, 89, 53));
            this.func_75146_a(new SlotIceburstShard(handler, this, 9, 107, 44));
        }
        
        for(int y = 0; y < 3; y++) {
            for(int x = 0; x < 9; x++) {
                // Main inventory (player indices 9-35) becomes container slots 10-36.
                this.func_75146_a(new Slot(player.field_71071_by, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        
        for(int x = 0; x < 9; x++) {
            // The hotbar slot holding the canister in the main hand uses SlotStatic instead.
            if(this.hand == EnumHand.MAIN_HAND && player.field_71071_by.field_70461_c == x) {
                this.func_75146_a(new SlotStatic(player.field_71071_by, x, 8 + x * 18, 142));
            } else {
                this.func_75146_a(new Slot(player.field_71071_by, x, 8 + x * 18, 142));
            }
        }
    }
    
    public EntityPlayer getPlayer() {
        return this.player;
    }
    
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // Sends slot contents to listeners once more after closing.
        this.func_75142_b();
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.field_75151_b.get(index);
        ItemStack stack = slot.func_75211_c();
        
        // mergeItemStack shrinks stack in place, so the slot's contents change even though every
        // path returns empty.
        if(index >= 0 && index <= 9) {
            // Canister slots move into any player slot, from 10 to the end.
            if(!this.func_75135_a(stack, 10, this.field_75151_b.size(), false)) {
                return ItemStack.field_190927_a;
            }
        } else if(index >= 10 && index < this.field_75151_b.size()) {
            boolean movedStack = false;
            // Repeats the merge into the shard slots while it reports progress and items remain;
            // any success ends the transfer.
            while(this.func_75135_a(stack, 0, 10, false) && stack.func_190916_E() > 0) {
                movedStack = true;
            }
            if(movedStack) {
                return ItemStack.field_190927_a;
            }
        }
        
        // Nothing fit in the canister: main inventory items go to the hotbar (the last 9 slots)
        // and hotbar items go to the main inventory.
        if(index >= 10 && index < this.field_75151_b.size() - 9) {
            if(!this.func_75135_a(stack, this.field_75151_b.size() - 9, this.field_75151_b.size(), false)) {
                return ItemStack.field_190927_a;
            }
        } else if(index >= this.field_75151_b.size() - 9 && index < this.field_75151_b.size()) {
            if(!this.func_75135_a(stack, 10, this.field_75151_b.size() - 9, false)) {
                return ItemStack.field_190927_a;
            }
        }
        
        // Always empty, so the caller never repeats the transfer for this slot.
        return ItemStack.field_190927_a;
    }
}
