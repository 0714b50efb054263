/*
 * The "default" survival tab: a 2x2 crafting grid with its result, four armor slots, an offhand
 * slot and, when the player has the special equipment capability, belt and ODM gear slots. The
 * order of the addSlot calls fixes the tab indices used by transferStackInSlot: result 0, grid 1
 * to 4, armor 5 to 8, offhand 9, belt 10, gear 11. Server-side crafting results are computed in
 * slotChangedCraftingGrid and sent to the client. Closing the tab clears the result and, on the
 * server, gives the grid to the container's clearInventory.
 */
package lyon.mod.containers.tabs;

import javax.annotation.Nullable;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.containers.slots.tabbed_survival.SlotBelt;
import lyon.mod.containers.slots.tabbed_survival.SlotCraftingTabbed;
import lyon.mod.containers.slots.tabbed_survival.SlotODMGear;
import lyon.mod.containers.slots.tabbed_survival.SlotTabbed;
import lyon.mod.init.ItemInit;
import lyon.mod.util.Reference;
import lyon.mod.util.Utils;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.interfaces.ITabCrafting;
import lyon.mod.util.interfaces.ITabRecipeBook;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.recipebook.GuiRecipeBook;
import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SurvivalTabDefault extends SurvivalTab implements ITabCrafting, ITabRecipeBook
{
	/**
	 * Order is HEAD, CHEST, LEGS, FEET and must match the armor loop below. Index 0 (HEAD) maps to
	 * inventory slot 39, and index 3 (FEET) to 36.
	 */
	private static final EntityEquipmentSlot VALID_EQUIPMENT_SLOTS[] = new EntityEquipmentSlot[] { EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET }; 
	
	/**
	 * The grid is built with the container as its owner, using a 2-by-2 layout.
	 */
	public InventoryCrafting craftMatrix;
	public InventoryCraftResult craftResult;
	private EntityPlayer player;
	private ContainerTabbedSurvival container;
	
	@SideOnly(Side.CLIENT)
    private GuiRecipeBook recipeBook;
	
	public SurvivalTabDefault(EntityPlayer player, ContainerTabbedSurvival container)
	{
		super("default", new ResourceLocation(Reference.MODID, "textures/gui/special_equipment_inventory.png"), Item.func_150898_a(Blocks.field_150349_c));
		
		// Only built when field_72995_K is true, matching the SideOnly(CLIENT) recipeBook field.
		// This runs before this.player is assigned, so it reads the parameter.
		if(player.field_70170_p.field_72995_K)
			initGuiRecipeBook();
		
		this.player = player;
		this.container = container;

		this.craftMatrix = new InventoryCrafting(this.container, 2, 2);
		this.craftResult = new InventoryCraftResult();
		
		this.addSlot(new SlotCraftingTabbed(this.player, this.craftMatrix, this.craftResult, 0, 154, 28));
		
		int i;
		int j;

		for (i = 0; i < 2; ++i)
		{
			for (j = 0; j < 2; ++j)
			{
				// j + i * 2 gives grid indices 0 to 3. For example, i=1 and j=0 gives index 2 at
				// (98, 36). These become tab slots 1 to 4.
				this.addSlot(new SlotTabbed(this.craftMatrix, j + i * 2, 88 + 10 + j * 18, 18 + i * 18));
			}
		}
		
		for (i = 0; i < 4; ++i)
        {
            final EntityEquipmentSlot entityequipmentslot = VALID_EQUIPMENT_SLOTS[i];
            // Inventory index 36 + (3 - i): HEAD at i=0 reads slot 39 and FEET at i=3 reads slot
            // 36. The slots are stacked 18 pixels apart from y=8.
            this.addSlot(new SlotTabbed(this.player.field_71071_by, 36 + (3 - i), 8, 8 + i * 18)
            {
                @Override
                public int func_75219_a()
                {
                    return 1;
                }

                @Override
                public boolean func_75214_a(ItemStack stack)
                {
                    // Each anonymous slot captures its own entityequipmentslot, so a chestplate is
                    // checked against CHEST only.
                    return stack.func_77973_b().isValidArmor(stack, entityequipmentslot, player);
                }

                @Override
                public boolean func_82869_a(EntityPlayer playerIn)
                {
                    ItemStack itemstack = this.func_75211_c();
                    // Returns false only when the stack is non-empty, func_184812_l_ is false for
                    // the player, and EnchantmentHelper.func_190938_b holds. Every other case
                    // defers to the base check.
                    return !itemstack.func_190926_b() && !playerIn.func_184812_l_() && EnchantmentHelper.func_190938_b(itemstack) ? false : super.func_82869_a(playerIn);
                }

                @Nullable
                @SideOnly(Side.CLIENT)
                public String func_178171_c()
                {
                    // Picks the empty-slot icon name from ItemArmor.field_94603_a using the slot
                    // type's func_188454_b index.
                    return ItemArmor.field_94603_a[entityequipmentslot.func_188454_b()];
                }
            });
        }
		
		// Inventory index 40 becomes tab slot 9, which is the offhand target in
		// transferStackInSlot.
		this.addSlot(new SlotTabbed(this.player.field_71071_by, 40, 77, 62)
        {
            @Nullable
            @SideOnly(Side.CLIENT)
            public String func_178171_c()
            {
                return "minecraft:items/empty_armor_slot_shield";
            }
        });
		
		// Without the capability the tab ends at index 9. Tab indices 10 and 11 exist only through
		// this branch.
		if(this.player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null))
		{
			ISpecialEquipment equipment = this.player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
			this.addSlot(new SlotBelt(equipment.getStackHandler(), EnumEntitys.SpecialEquipmentSlot.BELT.getSlot(), 77, 26));
			this.addSlot(new SlotODMGear(equipment.getStackHandler(), EnumEntitys.SpecialEquipmentSlot.ODM_GEAR.getSlot(), 77, 8, this.container));
		}
	}

	@Override
	public void onCraftMatrixChanged(IInventory inventoryIn)
	{
		// The inventoryIn argument is ignored; the tab always recomputes from its own grid and
		// result.
		this.slotChangedCraftingGrid(this.player.field_70170_p, player, this.craftMatrix, this.craftResult);
	}

	@Override
	public void slotChangedCraftingGrid(World world, EntityPlayer player, InventoryCrafting invCrafting, InventoryCraftResult invCraftResult)
	{
		// Only the branch where field_72995_K is false does anything, and there the player is cast
		// to EntityPlayerMP.
		if (!world.field_72995_K)
		{
			EntityPlayerMP entityplayermp = (EntityPlayerMP) player;
			ItemStack itemstack = ItemStack.field_190927_a;
			IRecipe irecipe = CraftingManager.func_192413_b(invCrafting, world);

			// A found recipe is used if func_192399_d is true, if the doLimitedCrafting game rule
			// is off, or if the player's func_192037_E().func_193830_f accepts it. Otherwise the
			// result stays the empty stack.
			if (irecipe != null && (irecipe.func_192399_d() || !world.func_82736_K().func_82766_b("doLimitedCrafting") || entityplayermp.func_192037_E().func_193830_f(irecipe)))
			{
				invCraftResult.func_193056_a(irecipe);
				itemstack = irecipe.func_77572_b(invCrafting);
			}

			// Slot 0 is written every time, even with an empty stack, so a stale result is
			// replaced. The packet targets slot 0 of the window identified by field_75152_c.
			invCraftResult.func_70299_a(0, itemstack);
			entityplayermp.field_71135_a.func_147359_a(new SPacketSetSlot(this.container.field_75152_c, 0, itemstack));
		}
	}
	
	@Override
	public InventoryCrafting getInventoryCrafting()
	{
		return this.craftMatrix;
	}

	@Override
	public InventoryCraftResult getInventoryCraftReslut()
	{
		return this.craftResult;
	}
	
	@Override
	public void drawGuiContainerForegroundLayer(FontRenderer fontRenderer, int mouseX, int mouseY)
	{
		// Draws the localized crafting title at (97, 8) over the grid, with the given colour
		// value.
		fontRenderer.func_78276_b(I18n.func_135052_a("container.crafting"), 97, 8, 4210752);
	}
	
	@Override
	public void onContainerClosed()
	{
		// The result inventory is handled on both sides. The grid items are passed to
		// clearInventory only where field_72995_K is false.
		this.craftResult.func_174888_l();
		
		if (!this.player.field_70170_p.field_72995_K)
		{
			this.container.clearInventory(player, player.field_70170_p, this.craftMatrix);
		}
	}
	
	/**
	 * Only called from the constructor branch where field_72995_K is true.
	 */
	protected void initGuiRecipeBook() 
	{
		this.recipeBook = new GuiRecipeBook();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiRecipeBook getGuiRecipeBook()
	{
		return this.recipeBook;
	}
	
	@Override
    public boolean transferStackInSlot(EntityPlayer player, int index)
    {
		// index selects from the container's full slot list, while the merge ranges below are
		// tab-relative indices into this.getSlots().
		Slot slot = this.container.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            EntityEquipmentSlot entityequipmentslot = EntityLiving.func_184640_d(stack);

            if (entityequipmentslot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR)
            {
                // Armor sits in tab slots 5 to 8, HEAD to FEET. A func_188454_b value of 3 maps to
                // 5, and 0 maps to 8.
                int i = 8 - entityequipmentslot.func_188454_b();

                if (Utils.mergeItemStack(this.getSlots(), stack, i, i + 1, false))
                {
                	return true;
                }
            }
            else if (entityequipmentslot == EntityEquipmentSlot.OFFHAND)
            {
                if (Utils.mergeItemStack(this.getSlots(), stack, 9, 10, false))
                {
                	return true;
                }
            }
            else if(stack.func_77973_b().equals(ItemInit.BELT))
            {
            	if(Utils.mergeItemStack(this.getSlots(), stack, 10, 11, false))
            		return true;
            }
            else if(stack.func_77973_b().equals(ItemInit.ODM_GEAR))
            {
            	if(Utils.mergeItemStack(this.getSlots(), stack, 11, 12, false))
            		return true;
            }
        }
        // Reached when the source slot is empty, no branch matches, or the merge fails.
        return false;
    }
	
	@Override
	public boolean canMergeSlot(ItemStack stack, Slot slotIn)
	{
		// Stacks are never merged into the crafting result slot. Every other slot falls through to
		// the base rule.
		return slotIn.field_75224_c != this.craftResult  && super.canMergeSlot(stack, slotIn);
	}
}
