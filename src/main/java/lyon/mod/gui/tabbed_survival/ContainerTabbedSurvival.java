/*
 * Builds one container that holds the slots of every survival tab followed by the 36 player
 * inventory slots, and sends crafting, merging and shift-click handling through whichever tab is
 * active. Tabs register their slots in the order they are added, so a slot's container index is
 * the number of slots in earlier tabs plus its position in its own tab. As long as no tab is added
 * after construction, the player inventory fills the last 36 indices, and
 * transferStackInSlotDefault depends on that layout. Switching tabs only toggles ISetEnabled
 * slots; on the client it also asks the server to switch, using PacketSetActiveTabReq. Many
 * methods dereference activeTab, so the constructor must set it before anything else uses the
 * container.
 */
package lyon.mod.gui.tabbed_survival;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTabDefault;
import lyon.mod.gui.tabbed_survival.tabs.SurvivalTabODMGear;
import lyon.mod.gui.tabbed_survival.tabs.slots.SlotCraftingTabbed;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.set_active_tab_req.PacketSetActiveTabReq;
import lyon.mod.utils.Utils;
import lyon.mod.utils.interfaces.ISetEnabled;
import lyon.mod.utils.interfaces.ITabCrafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IRecipeContainer;

/**
 * The inventory, containing all tabs
 * 
 *
 */
public class ContainerTabbedSurvival extends Container implements IRecipeContainer
{

	//list to hold all Tabs.  There will be a SurvivalTab object (or derivative of it) in each list entry, and each tab will have a list of slots
	//NOTE: tabs and their slots will have to respect a specific order, since this class will hold them in one list
	private List<SurvivalTab> tabs = new ArrayList<SurvivalTab>();
	
	/**
	 * Null until the constructor's last call; isSlotActive, func_82846_b and func_94530_a
	 * dereference it without checking.
	 */
	private SurvivalTab activeTab;
	
	/**
	 * The player whose inventory backs the default slots; clearInventory passes this player on.
	 */
	private EntityPlayer player;


	
	//Position and size of the player inventory slots
	private static final int LEFT_POS = 8;
	/**
	 * Pixel pitch between neighbouring player inventory slots, used for both rows and columns.
	 */
	private static final int SLOT_SIZE = 18;
	
	
	public ContainerTabbedSurvival(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn)
	{
		player = playerIn;
        // Fixes the window id to 1; SurvivalTabDefault sends its crafting-result updates with this
        // id.
        this.field_75152_c = 1;
		
		
		//Add tabs in order!!!!
		this.addTab(new SurvivalTabDefault(playerIn, this));
		
		// Must come after the default tab, because addTab appends slots in call order and the
		// default tab's crafting result has to land at container index 0, which
		// SurvivalTabDefault's slot packet assumes.
		this.addTab(new SurvivalTabODMGear(playerIn, this));
		
		//Add player main inventory after the tab slots
		this.initDefaultSlots();	
		
		// Runs last so that every slot exists before slots are enabled; on the client this already
		// sends a tab request to the server during construction.
		this.setActiveTab(tabs.get(0));
	}
	
	/**
	 * Sets active tab
	 * @param t
	 */
	public void setActiveTab(SurvivalTab t)
	{
		// A null tab or a tab that is not registered is ignored, and activeTab stays unchanged.
		if(t == null || tabs.isEmpty() || !tabs.contains(t))
		{
			return;
		}
		
		//Disable all other tabs
		for(SurvivalTab tab : tabs)
		{
			// Every tab, t included, is disabled first, so only t's ISetEnabled slots end up
			// enabled; slots that do not implement ISetEnabled are never toggled.
			if(tab.getSlots() != null && !tab.getSlots().isEmpty())
			{
				for(Slot tabSlot : tab.getSlots())
				{
					if(tabSlot instanceof ISetEnabled)
					{
						((ISetEnabled)tabSlot).setEnabled(false);
					}
				}
			}
		} 
		
		
		//Enables all slots of active tab
		for(Slot slot : t.getSlots())
		{
			if(slot instanceof ISetEnabled)
			{
				((ISetEnabled)slot).setEnabled(true);
			}
		}
		
		// Only the branch where field_72995_K is set sends the request, so a call on the other
		// side, for example while handling that request, sends nothing.
		if(player.field_70170_p.field_72995_K)
		{
			PacketHandler.INSTANCE.sendToServer(new PacketSetActiveTabReq(t.getLabel(), player.func_110124_au()));
		}
		
		activeTab = t;
		
	}
	
	
	
	/**
	 * Adds a tab unless one with the same label already exists.  Max of 7 tabs
	 * @param tab a SurvivalTab to add
	 */
	public void addTab(SurvivalTab tab)
	{
		// size() > 6 rejects a new tab once seven exist; for example, an eighth addTab call
		// returns without doing anything.
		if(tab == null || tabs == null || tabs.size() > 6)
		{
			return;
		}
		
		
		for(SurvivalTab t : tabs)
		{
			// Labels are compared with equals, so a tab whose label is already taken is dropped
			// even if it is a different object, and its slots are never registered.
			if(t.getLabel().equals(tab.getLabel())) return;
		}
		
		tabs.add(tab);

		
		
		// Slots are copied into the container only at this point; slots added to the tab later are
		// never registered, and container indices follow registration order.
		if(tab.getSlots() != null && !tab.getSlots().isEmpty())
		{
			//Add all slots in the tab to inventorySlots so super.detecAndSend works properly
			for(Slot s : tab.getSlots())
			{
				this.func_75146_a(s);
			}
		}
		
		
		
	}
	
	
	public void removeTab(SurvivalTab tab)
	{
		if(tab == null || tabs == null || tabs.isEmpty() || !tabs.contains(tab))
		{
			return;
		}
		
		tabs.remove(tab);
		
		if(tab.getSlots() != null && !tab.getSlots().isEmpty())
		{
			int i;
			for(Slot s : tab.getSlots())
			{
				// field_75151_b and field_75153_a are parallel lists, so both lose the entry at
				// the same position, and every later slot shifts down by one each time.
				i = this.field_75151_b.indexOf(s);
				this.field_75151_b.remove(i);
				this.field_75153_a.remove(i);
			}
		}
		
		// The slots that shifted down take their new container index as their slot number.
		for(int j = 0; j < this.field_75151_b.size(); j++)
		{
			this.field_75151_b.get(j).field_75222_d = j;
		}
		
		if(activeTab == tab && !tabs.isEmpty())
		{
			this.setActiveTab(tabs.get(0));
		}
	}
	
	
	
	
	
	/**
	 * returns the tab with the given label
	 * @param label label of tab
	 * @return the tab
	 */
	public SurvivalTab getTabWithLabel(String label)
	{
		if(tabs != null && !tabs.isEmpty())
		{
			for(SurvivalTab t : tabs)
			{
				// Returns the first match, and labels are unique because of addTab's check;
				// returns null when nothing matches, including for a null label.
				if(t.getLabel().equals(label)) return t;
			}
		}
		
		return null;
	}
	
	
	/**
	 * Use this only for tab rendering and nothing else!
	 * @return the list of tabs
	 */
	public List<SurvivalTab> getTabs()
	{
		// Returns the live list, so changes made through it skip addTab's label and size checks
		// and its slot registration.
		return tabs;
	}
	
	
	
	/**
	 * Checks if a slot is active (Enabled) for GUI rendering and item rendering
	 * @param Slot s
	 * @return True if slot is active
	 */
	public boolean isSlotActive(Slot s)
	{
		if(s == null || !this.field_75151_b.contains(s))
		{
			return false;
		}
		
		// A slot counts as active when it is one of the container's last 36 (the player
		// inventory), or when the active tab owns it.
		if(this.field_75151_b.indexOf(s) >= this.field_75151_b.size() - 36 || activeTab.getSlots().contains(s))
		{
			return true;
		}
		
	
		return false;
	}
	
	

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		// Always true; no distance or state check closes the container.
		return true;
	}
	
	
	
	/**
	 * Calls onCraftMatrixChanged of the active tab if it is an ITabCrafting
	 */
	public void func_75130_a(IInventory inventoryIn)
	{
		// Only crafting tabs react; SurvivalTabDefault's grid uses this container as its handler,
		// so its changes are not forwarded while another tab is active.
		if(this.activeTab instanceof ITabCrafting)
		{
			((ITabCrafting)activeTab).onCraftMatrixChanged(inventoryIn);
		}
	}
	
	
	public void initDefaultSlots()
	{
        for (int k = 0; k < 3; ++k)
        {
            for (int i1 = 0; i1 < 9; ++i1)
            {
                // Row k holds inventory indices 9 + 9k through 17 + 9k; for example, k = 2 and i1
                // = 8 give index 35 at x 8 + 8*18 = 152 and y 84 + 2*18 = 120.
                this.func_75146_a(new Slot(player.field_71071_by, i1 + (k + 1) * 9, LEFT_POS + i1 * SLOT_SIZE, 84 + k * SLOT_SIZE));
            }
        }

        for (int l = 0; l < 9; ++l)
        {
            // The hotbar (inventory indices 0 to 8) is added last at y 142, so it fills the final
            // nine container indices.
            this.func_75146_a(new Slot(player.field_71071_by, l, LEFT_POS + l * SLOT_SIZE, 142));
        }
	}
	
	
	/**
	 * Calls super.onContainerClosed and then calls the method of each tab
	 */
	public void func_75134_a(EntityPlayer playerIn)
    {
        // The base close handling runs before the tabs clean up, for example before
        // SurvivalTabDefault clears its crafting grid.
        super.func_75134_a(playerIn);

        if(tabs != null && !tabs.isEmpty())
        {
        	for(SurvivalTab t : tabs)
        	{
        		t.onContainerClosed();
        	}
        }
    }
	
	/**
	 * Just a wrapper for func_193327_a
	 * @param playerIn
	 * @param worldIn
	 * @param inventoryIn
	 */
	public void clearInventory(EntityPlayer playerIn, World worldIn, IInventory inventoryIn)
	{
		// Passes on the stored player; the playerIn argument is never read.
		this.func_193327_a(player, worldIn, inventoryIn);
	}
	
	/**
	 * 
	 * @return the currently active tab
	 */
	public SurvivalTab getActiveTab()
	{
		return activeTab;
	}
	
	
	public InventoryCraftResult getCraftResult()
	{
		if(activeTab instanceof ITabCrafting)
		{
			return ((ITabCrafting)activeTab).getInventoryCraftReslut();
		}
		
		// Null whenever the active tab is not an ITabCrafting, so callers of the IRecipeContainer
		// methods must allow for it.
		return null;
	}

	
	public InventoryCrafting getCraftMatrix()
	{
		if(activeTab instanceof ITabCrafting)
		{
			return ((ITabCrafting)activeTab).getInventoryCrafting();
		}
		
		// Null under the same condition as getCraftResult.
		return null;
	}

	
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		Slot slot = field_75151_b.get(index);
		ItemStack itemstack1 = slot.func_75211_c();
		// The copy keeps the stack as it was before the move for the crafting-slot call below,
		// because the merges work on the slot's own stack itemstack1.
		ItemStack itemstack = itemstack1.func_77946_l();
		
		if (index < field_75151_b.size())
        {
			// Slots of the active tab always take the default path, which moves them into the
			// player inventory.
			if(Utils.contains(activeTab.getSlots().toArray(), slot))
			{
				//Shift click items of the active tab into the inventory
				this.transferStackInSlotDefault(playerIn, index);
			}
			else if(index >= field_75151_b.size() - 36) //Otherwise, try the slot shift clicking function of the active tab
			{
				// Clicks in the player inventory ask the active tab first, and the default path
				// runs only when the tab returns false, which the base SurvivalTab never does;
				// slots of inactive tabs match neither branch, so nothing moves.
				if (!activeTab.transferStackInSlot(playerIn, index))
				{
					this.transferStackInSlotDefault(playerIn, index);
				}
			}
            
        }
		
		
		if (slot instanceof SlotCraftingTabbed)
        {
            // Only for crafting-result slots, hands func_75220_a the current stack and the copy
            // taken before the move.
            slot.func_75220_a(itemstack1, itemstack);
        }
		
		// Exactly one of these two calls runs on every shift-click, whether or not anything moved.
		if (itemstack1.func_190926_b())
        {
            slot.func_75215_d(ItemStack.field_190927_a);
        }
        else
        {
            slot.func_75218_e();
        }
		
		// Nothing moved (an empty slot, or no room for it), so nothing is taken either.
		if (itemstack1.func_190916_E() == itemstack.func_190916_E())
		{
			return ItemStack.field_190927_a;
		}
		
		ItemStack itemstack2 = slot.func_190901_a(playerIn, itemstack1);

        if (slot instanceof SlotCraftingTabbed)
        {
            // The stack returned by func_190901_a goes to func_71019_a only for the crafting slot.
            playerIn.func_71019_a(itemstack2, false);
        }

		
		// Always returns the empty stack, whatever was moved.
		return ItemStack.field_190927_a;
	}
	
	
	
	
	/**
	 * Moves a slot's stack between the tab area and the player inventory using the last-36 layout.
	 * Returns true only when a merge was attempted and func_75135_a reported false; an empty slot
	 * or a successful merge returns false.
	 */
	public boolean transferStackInSlotDefault(EntityPlayer playerIn, int index)
	{
		 ItemStack itemstack = ItemStack.field_190927_a;
	     Slot slot = this.field_75151_b.get(index);

	        if (slot != null && slot.func_75216_d())
	        {
	            ItemStack itemstack1 = slot.func_75211_c();
	            itemstack = itemstack1.func_77946_l();

	            // For example, with 12 tab slots the size is 48: tab slots 0-11 merge into 12-47,
	            // passing true as the last argument only for crafting slots; hotbar slots 39-47
	            // merge into main slots 12-38; main slots 12-38 merge into the hotbar 39-47.
	            if (index < this.field_75151_b.size() - 36)
	            {
	                if (!this.func_75135_a(itemstack1, this.field_75151_b.size() - 36, this.field_75151_b.size(), slot instanceof SlotCraftingTabbed))
	                {
	                    return true;
	                }
	            }
	            else if (index >= this.field_75151_b.size() - 9)
	            {
	                if (!this.func_75135_a(itemstack1, this.field_75151_b.size() - 36, this.field_75151_b.size() - 9, false))
	                {
	                    return true;
	                }
	            }
	            else if (index >= this.field_75151_b.size() - 36 && index < this.field_75151_b.size() - 9)
	            {
	                if (!this.func_75135_a(itemstack1, this.field_75151_b.size() - 9, this.field_75151_b.size(), false))
	                {
	                    return true;
	                }
	            }

	        }

	        return false;
	}
	
	
	
	/**
	 * @param tab tab to count the slots before
	 * @return the number of slots in all tabs before the given tab (In the order the tab is put in the list)
	 */
	public int getPreviousSlotsNum(SurvivalTab tab)
	{
		int num = 0;
		if(tab != null && tabs.contains(tab))
		{		
			// Stops at the first tab equal to the given one; for example, a tab registered after a
			// 12-slot default tab gives 12, while a null, unknown or first tab gives 0.
			for(int i = 0; i < tabs.size() && !tabs.get(i).equals(tab); i++)
			{
				num += tabs.get(i).getSlots().size();
			}
		}
		return num;
	}
	
	
	@Override
	public boolean func_94530_a(ItemStack stack, Slot slotIn)
	{
		// Delegates to the active tab; SurvivalTabDefault refuses its crafting-result slot.
		return this.activeTab.canMergeSlot(stack, slotIn);
	}
	
	public EntityPlayer getPlayer()
	{
		return player;
	}

}
