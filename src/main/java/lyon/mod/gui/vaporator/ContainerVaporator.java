/*
 * Links the vaporator's item handler to a player's inventory for one open screen, and keeps six of
 * the machine's numeric fields in step between server and client. The two canister slots are added
 * before the player's 36 slots, and the shift-click code relies on that order. sendFields compares
 * live tile-entity values with cached copies and pushes them to listeners. On the client,
 * func_75137_b writes each received value back into the tile entity.
 */
package lyon.mod.gui.vaporator;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator.VaporatorFields;
import lyon.mod.gui.vaporator.slots.SlotEmptyIceburstCanister;
import lyon.mod.gui.vaporator.slots.SlotFilledIceburstCanister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;

public class ContainerVaporator extends Container {
	private final InventoryPlayer player;
	private final TileEntityVaporator tileentity;
	
	/**
	 * These hold the last values read from the tile entity at the end of sendFields, and a change
	 * check compares the live values against them.
	 */
	private int storedGas;
	private int gasPerShard;
	private int cookTimePerShard, totalCookTimePerShard;
	private int cookTimeTotal, totalCookTimeTotal;
	
	public ContainerVaporator(InventoryPlayer player, TileEntityVaporator tileentity) {
		this.player = player;
		this.tileentity = tileentity;
		
		IItemHandler handler = tileentity.getItemHandler();
		
		// Handler index 0 takes empty canisters and index 1 takes filled ones. Because they are
		// added first, they become container slots 0 and 1.
		func_75146_a(new SlotEmptyIceburstCanister(handler, 0, 27, 29));
		func_75146_a(new SlotFilledIceburstCanister(handler, 1, 73, 29));
		
		int i;
		for(i = 0; i < 3; i++) {
			for(int j = 0; j < 9; j++) {
				// These are player indices 9 to 35 and container slots 2 to 28. For example, i = 2
				// and j = 8 gives index 35 at x 152, y 120.
				func_75146_a(new Slot(player, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		
		for(i = 0; i < 9; i++) {
			// Hotbar: player indices 0 to 8 on one row at y 142, which become container slots 29
			// to 37.
			func_75146_a(new Slot(player, i, 8 + i * 18, 142));
		}
	}
	
	@Override
	public void func_75142_b() {
		super.func_75142_b();
		
		sendFields(true);
	}
	
	@Override
	public void func_75132_a(IContainerListener listener) {
		super.func_75132_a(listener);
		
		// A new listener holds no values yet, so false sends all six fields to every listener,
		// whatever the cache holds.
		sendFields(false);
	}
	
	/**
	 * The cache is refreshed only after the loop, so every listener is compared against the same
	 * old values. Updating it inside the loop would hide changes from all but the first listener.
	 */
	public void sendFields(boolean checkForChanges) {
		for(int i = 0; i < this.field_75149_d.size(); i++) {
			IContainerListener icontainerlistener = this.field_75149_d.get(i);
			
			if(this.storedGas != this.tileentity.getField(VaporatorFields.STORED_GAS.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.STORED_GAS.getID(), this.tileentity.getField(VaporatorFields.STORED_GAS.getID()));
			}
			
			if(this.gasPerShard != this.tileentity.getField(VaporatorFields.GAS_PER_SHARD.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.GAS_PER_SHARD.getID(), this.tileentity.getField(VaporatorFields.GAS_PER_SHARD.getID()));
			}
			
			if(this.cookTimePerShard != this.tileentity.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.COOK_TIME_PER_SHARD.getID(), this.tileentity.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()));
			}
			
			if(this.totalCookTimePerShard != this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID(), this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID()));
			}
			
			if(this.cookTimeTotal != this.tileentity.getField(VaporatorFields.COOK_TIME_TOTAL.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.COOK_TIME_TOTAL.getID(), this.tileentity.getField(VaporatorFields.COOK_TIME_TOTAL.getID()));
			}
			
			if(this.totalCookTimeTotal != this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID()) || !checkForChanges) {
				icontainerlistener.func_71112_a(this, VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID(), this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID()));
			}
		}
		
		this.storedGas = this.tileentity.getField(VaporatorFields.STORED_GAS.getID());
		this.gasPerShard = this.tileentity.getField(VaporatorFields.GAS_PER_SHARD.getID());
		this.cookTimePerShard = this.tileentity.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID());
		this.totalCookTimePerShard = this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID());
		this.cookTimeTotal = this.tileentity.getField(VaporatorFields.COOK_TIME_TOTAL.getID());
		this.totalCookTimeTotal = this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID());
	}
	
	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int data) {
		this.tileentity.setField(id, data);
	}
	
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}
	
	/**
	 * With 38 slots, 2 to 28 are the main inventory and 29 to 37 the hotbar. Canister slots merge
	 * into any player slot, while player slots first try filled-canister slot 1. Every path
	 * returns ItemStack.field_190927_a.
	 */
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = this.field_75151_b.get(index);
		ItemStack itemstack2 = slot.func_75211_c();
		
		if(index >= 0 && index <= 1) {
			// Input and output slots
			if(this.func_75135_a(itemstack2, 2, this.field_75151_b.size(), false)) {
				slot.func_75218_e();
				return ItemStack.field_190927_a;
			}
		} else if(index >= 2 && index < this.field_75151_b.size()) {
			// Player inventory into the filled canister slot
			if(this.func_75135_a(itemstack2, 1, 2, false)) {
				return ItemStack.field_190927_a;
			}
		}
		
		// Reached after a failed merge into slot 1. Indices 0 and 1 fall outside both ranges and
		// go straight to the final return.
		if(index >= 2 && index < this.field_75151_b.size() - 9) {
			// Main inventory to hotbar
			if(!this.func_75135_a(itemstack2, this.field_75151_b.size() - 9, this.field_75151_b.size(), false)) {
				return ItemStack.field_190927_a;
			}
		} else if(index >= this.field_75151_b.size() - 9 && index < this.field_75151_b.size()) {
			// Hotbar to main inventory
			if(!this.func_75135_a(itemstack2, 2, this.field_75151_b.size() - 9, false)) {
				return ItemStack.field_190927_a;
			}
		}
		
		return ItemStack.field_190927_a;
	}
}
