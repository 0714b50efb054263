/*
 * Builds the default tab: a 2x2 crafting grid with its result slot, four armor slots, the shield
 * slot and, when the player has the special-equipment capability, belt and ODM gear slots, which
 * together fill tab positions 0 to 11 in that order. Changes to the grid reach
 * onCraftMatrixChanged through the container; the server then works out the recipe result and
 * pushes it to container slot 0. Shift-clicks from the player inventory are routed by item type to
 * these fixed positions, and closing the container clears the grid.
 */
package lyon.mod.gui.tabbed_survival.tabs;

import javax.annotation.Nullable;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotBelt;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotCraftingTabbed;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotODMGear;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotTabbed;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.interfaces.ITabCrafting;
import lyon.mod.utils.interfaces.ITabRecipeBook;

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

/**
 * The default tab with the crafting grid, armor, offhand and special equipment slots, laid out like ContainerPlayer.java
 * 
 *
 */
public class SurvivalTabDefault extends SurvivalTab implements ITabCrafting, ITabRecipeBook
{
	/**
	 * Indexed by the loop counter k, so the armor slots run head, chest, legs, feet from top to
	 * bottom.
	 */
	private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
	
	
	/**
	 * Built with the container as its handler, so each change to the grid calls the container's
	 * func_75130_a, which forwards it here while this tab is active.
	 */
	public InventoryCrafting craftMatrix;
	public InventoryCraftResult craftResult;
	
	private EntityPlayer player;
	
	private ContainerTabbedSurvival container;
	
	/**
	 * Client-only; stays null wherever initGuiRecipeBook is not called.
	 */
	@SideOnly(Side.CLIENT)
	private GuiRecipeBook recipeBook;
	
	
	
	public SurvivalTabDefault(EntityPlayer player, ContainerTabbedSurvival container)
	{
		super("default", new ResourceLocation(Reference.MODID, "textures/gui/special_equipment_inventory.png"), Item.func_150898_a(Blocks.field_150349_c));	
		// The recipe book is created only where the world's field_72995_K is set, and this happens
		// before any field below is assigned.
		if(player.field_70170_p.field_72995_K)
		{
			this.initGuiRecipeBook();
		}
		
		this.player = player;
		
		this.container = container;
		
		this.craftMatrix = new InventoryCrafting(this.container, 2, 2);
		
		
		
		this.craftResult = new InventoryCraftResult();
		
		
		//Slots are copied from ContainerPlayer.java
		//Crafting slots
        this.addSlot(new SlotCraftingTabbed(this.player, this.craftMatrix, this.craftResult, 0, 154, 28));

        for (int i = 0; i < 2; ++i)
        {
            for (int j = 0; j < 2; ++j)
            {
                // Grid indices are j + 2i; for example, i = 1 and j = 1 give index 3 at (116, 36).
                // These slots take tab positions 1 to 4, after the result slot at 0.
                this.addSlot(new SlotTabbed(this.craftMatrix, j + i * 2, 98 + j * 18, 18 + i * 18));
            }
        }
        
        
		//Add armor slots
        for (int k = 0; k < 4; ++k)
        {
            final EntityEquipmentSlot equipmentSlot = SurvivalTabDefault.VALID_EQUIPMENT_SLOTS[k];
            // k = 0 maps to inventory index 39 at y 8 and k = 3 to index 36 at y 62; these slots
            // fill tab positions 5 to 8.
            this.addSlot(new SlotTabbed(this.player.field_71071_by, 36 + (3 - k), 8, 8 + k * 18)
            {
                @Override
                public int func_75219_a()
                {
                    return 1;
                }
                @Override
                public boolean func_75214_a(ItemStack stack)
                {
                    // Uses the captured equipmentSlot, so each slot accepts only armor that is
                    // valid for its own position.
                    return stack.func_77973_b().isValidArmor(stack, equipmentSlot, SurvivalTabDefault.this.player);
                }
                @Override
                public boolean func_82869_a(EntityPlayer playerIn)
                {
                    final ItemStack itemstack = this.func_75211_c();
                    // Refuses removal only when the slot holds a stack, the player fails
                    // func_184812_l_ and EnchantmentHelper.func_190938_b is true; in every other
                    // case the base rule applies.
                    return !itemstack.func_190926_b() && !playerIn.func_184812_l_() && EnchantmentHelper.func_190938_b(itemstack) ? false : super.func_82869_a(playerIn);
                }
                @Nullable
                @SideOnly(Side.CLIENT)
                public String func_178171_c()
                {
                    return ItemArmor.field_94603_a[equipmentSlot.func_188454_b()];
                }
            });
        }

        //Add shield slot
        this.addSlot(new SlotTabbed(this.player.field_71071_by, 40, 77, 62)
        {
            @Nullable
            @SideOnly(Side.CLIENT)
            public String func_178171_c()
            {
                return "minecraft:items/empty_armor_slot_shield";
            }
        });
        
        // The shield slot above is position 9. With the capability, the belt and ODM gear take
        // positions 10 and 11; without it the tab ends at 9, and the matching branches of
        // transferStackInSlot have no target slot.
        if(player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null))
        {
        	ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
          //Add belt
			this.addSlot(new SlotBelt(equipment.getStackHandler(), EnumEntitys.SpecialEquipmentSlot.BELT.getSlot(), 77, 26, container));
			
		  //ODMGear slot
			this.addSlot(new SlotODMGear(equipment.getStackHandler(), EnumEntitys.SpecialEquipmentSlot.ODM_GEAR.getSlot(), 77, 8, container));
        }
		

	}
	
	
	@Override
	public void onCraftMatrixChanged(IInventory inventoryIn)
	{
		// Runs the recipe check with this tab's own grid and result, whichever inventory reported
		// the change.
		this.slotChangedCraftingGrid(player.field_70170_p, player, craftMatrix, craftResult);
	}
	
	
	
	@Override
	public void slotChangedCraftingGrid(World world, EntityPlayer player, InventoryCrafting invCrafting, InventoryCraftResult invCraftResult)
    {
        // Only the side where field_72995_K is false works out a result, and that side casts the
        // player to EntityPlayerMP.
        if (!world.field_72995_K)
        {
            EntityPlayerMP serverPlayer = (EntityPlayerMP)player;
            ItemStack itemstack = ItemStack.field_190927_a;
            IRecipe irecipe = CraftingManager.func_192413_b(invCrafting, world);

            // A recipe that is found produces output when func_192399_d holds, when the
            // doLimitedCrafting rule is off, or when the player's func_192037_E().func_193830_f
            // accepts it; otherwise the result stays empty.
            if (irecipe != null && (irecipe.func_192399_d() || !world.func_82736_K().func_82766_b("doLimitedCrafting") || serverPlayer.func_192037_E().func_193830_f(irecipe)))
            {
            	invCraftResult.func_193056_a(irecipe);
                itemstack = irecipe.func_77572_b(invCrafting);
            }

            invCraftResult.func_70299_a(0, itemstack);

            // Slot 0 is this tab's result slot because the default tab is registered first; the
            // packet carries the container's window id.
            serverPlayer.field_71135_a.func_147359_a(new SPacketSetSlot(container.field_75152_c, 0, itemstack));
        }
    }
	

	@Override
	public boolean transferStackInSlot(EntityPlayer player, int index)
	{
		Slot slot = container.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack = slot.func_75211_c();
            // Items are routed first by the slot func_184640_d returns and then by item, into tab
            // positions rather than container indices, so the slot order built in the constructor
            // must stay as it is.
            EntityEquipmentSlot entityequipmentslot = EntityLiving.func_184640_d(itemstack);

            if (entityequipmentslot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR)
            {
                // k is 8 minus the armor slot's func_188454_b value, aimed at tab positions 5 to 8
                // where the armor slots sit.
                int k = 8 - entityequipmentslot.func_188454_b();

                if (Utils.mergeItemStack(getSlots(), itemstack, k, k + 1, false))
                {
                	return true;
                }
            }
            else if (entityequipmentslot == EntityEquipmentSlot.OFFHAND)
            {
                if (Utils.mergeItemStack(getSlots(), itemstack, 9, 10, false))
                {
                    return true;
                }
            }
            else if(itemstack.func_77973_b().equals(ItemInit.BELT))
            {
            	 if (Utils.mergeItemStack(getSlots(), itemstack, 10, 11, false))
                 {
                     return true;
                 }
            }
            else if(itemstack.func_77973_b().equals(ItemInit.ODM_GEAR))
            {
            	if (Utils.mergeItemStack(getSlots(), itemstack, 11, 12, false))
            	{
            		return true;
            	}
            }
           
        }
		// Empty slots, items that match no rule and merges that fail all return false, so the
		// container falls back to transferStackInSlotDefault.
		return false;
	}
	
	
	@Override
	public boolean canMergeSlot(ItemStack stack, Slot slotIn)
	{
		// On top of the base rule, blocks merging into any slot backed by craftResult.
		return slotIn.field_75224_c != this.craftResult && super.canMergeSlot(stack, slotIn);
	}
	
	
	@Override
	public InventoryCrafting getInventoryCrafting()
	{
		return craftMatrix;
	}
	

	@Override
	public InventoryCraftResult getInventoryCraftReslut()
	{
		return craftResult;
	}
	

	@Override
	public void drawGuiContainerForegroundLayer(FontRenderer fontRenderer, int mouseX, int mouseY) 
	{
		// Draws the localized crafting title at (97, 8).
		fontRenderer.func_78276_b(I18n.func_135052_a("container.crafting", new Object[0]), 97, 8, 4210752);
	}
	
	
	@Override
	public void onContainerClosed()
	{
        // The result is cleared on both sides, but only the server side hands the grid to
        // clearInventory, which uses the container's stored player.
        this.craftResult.func_174888_l();

        if (!player.field_70170_p.field_72995_K)
        {
        	container.clearInventory(this.player, this.player.field_70170_p, this.craftMatrix);
        }
	}
	
	protected void initGuiRecipeBook()
	{
		this.recipeBook = new GuiRecipeBook();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public GuiRecipeBook getGuiRecipeBook()
	{
		// Null on any instance whose constructor skipped initGuiRecipeBook.
		return recipeBook;
	}
	
}
