// Stand-in for the host class net.minecraft.inventory.ContainerPlayer (Minecraft/Forge is not available here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.CraftingManager;

/**
 * The player's own inventory screen: slot 0 crafting result, 1-4 the 2x2 grid, 5-8 armor (head to
 * feet), 9-35 main inventory, 36-44 hotbar, 45 offhand.
 */
public class ContainerPlayer extends Container {

	private static final EntityEquipmentSlot[] ARMOR_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

	private final InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
	private final InventoryCraftResult craftResult = new InventoryCraftResult();
	private final EntityPlayer player;

	public ContainerPlayer(InventoryPlayer playerInventory, final EntityPlayer playerIn)
	{
		this.player = playerIn;
		this.func_75146_a(new SlotCrafting(playerIn, this.craftMatrix, this.craftResult, 0, 154, 28));
		for(int i = 0; i < 2; ++i)
			for(int j = 0; j < 2; ++j)
				this.func_75146_a(new Slot(this.craftMatrix, j + i * 2, 98 + j * 18, 18 + i * 18));
		for(int k = 0; k < 4; ++k)
		{
			final EntityEquipmentSlot armorSlot = ARMOR_SLOTS[k];
			// With no canTakeStack override, armour with Curse of Binding can be taken out here,
			// which the host forbids.
			this.func_75146_a(new Slot(playerInventory, 36 + (3 - k), 8, 8 + k * 18) {

				@Override
				public int func_75219_a()
				{
					return 1;
				}

				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return stack.func_77973_b().isValidArmor(stack, armorSlot, playerIn);
				}
			});
		}
		for(int l = 0; l < 3; ++l)
			for(int j1 = 0; j1 < 9; ++j1)
				this.func_75146_a(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
		for(int i1 = 0; i1 < 9; ++i1)
			this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
		this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
	}

	/** Puts the result of the first matching registered recipe (or nothing) into the result slot. */
	@Override
	public void func_75130_a(IInventory inventoryIn)
	{
		// The host fills the result only on the server, skips recipes locked by doLimitedCrafting
		// and records the recipe used, and this stub does none of these.
		IRecipe recipe = CraftingManager.func_192413_b(this.craftMatrix, this.player.field_70170_p);
		this.craftResult.func_70299_a(0, recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(this.craftMatrix));
		super.func_75130_a(inventoryIn);
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn)
	{
		super.func_75134_a(playerIn);
		this.craftResult.func_174888_l();
		if(!playerIn.field_70170_p.field_72995_K)
			this.func_193327_a(playerIn, playerIn.field_70170_p, this.craftMatrix);
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
}
