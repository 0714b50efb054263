/*
 * Builds a tabbed replacement for the survival inventory container. Each tab contributes its own
 * slots, only the active tab's switchable slots are enabled, and the player's 36 inventory slots
 * stay shared. Tab slots are added first and the player inventory last, so the final 36 indices
 * belong to the player, which the default shift-click routing relies on. Switching tabs on the
 * client also sends a request to the server. Crafting callbacks and recipe lookups go to the
 * active tab when it is a crafting tab, and closing the container notifies every tab.
 */
package lyon.mod.containers;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.containers.slots.tabbed_survival.SlotCraftingTabbed;
import lyon.mod.containers.tabs.SurvivalTab;
import lyon.mod.containers.tabs.SurvivalTabDefault;
import lyon.mod.containers.tabs.SurvivalTabODMGear;
import lyon.mod.packets.PacketSetActiveTabReq;
import lyon.mod.util.Utils;
import lyon.mod.util.handlers.PacketHandler;
import lyon.mod.util.interfaces.ISetEnabled;
import lyon.mod.util.interfaces.ITabCrafting;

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

public class ContainerTabbedSurvival extends Container implements IRecipeContainer
{
	/**
	 * List order equals slot order: the tabs' slots take the lowest indices in list order, which
	 * getPreviousSlotsNum uses to find a tab's first slot.
	 */
	private List<SurvivalTab> tabs = new ArrayList<SurvivalTab>();
	/**
	 * isSlotActive, func_82846_b and func_94530_a read this without checking it, relying on the
	 * constructor setting it as its last step.
	 */
	private SurvivalTab activeTab;
	private EntityPlayer player;
	
	public ContainerTabbedSurvival(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn)
	{
		player = playerIn;
		this.field_75152_c = 1;		

		this.addTab(new SurvivalTabDefault(playerIn, this));
		
		this.addTab(new SurvivalTabODMGear(playerIn, this));
	
		// Runs after the addTab calls so the 36 player slots come last.
		initDefaultSlots();
		
		this.setActiveTab(tabs.get(0));

	}
    /**
     * Ignores null or unknown tabs. Every tab's switchable slots are turned off before the new
     * tab's are turned on, so a slot shared by two tabs ends up enabled whenever either of them
     * becomes active.
     */
    public void setActiveTab(SurvivalTab newTab)
    {

    	//check null and membership
    	if(newTab == null || this.tabs.isEmpty() || !tabs.contains(newTab)) return;

    	//disable all tabs
    	for (SurvivalTab tab : tabs)
    	{
    		if(tab.getSlots() == null || tab.getSlots().isEmpty()) continue;
    		else
    		{
    			for(Slot slot : tab.getSlots())
    			{
    				if(slot instanceof ISetEnabled)
    				{
    					((ISetEnabled)slot).setEnabled(false);
    				}
    			}
    		}
    	}
    	
    	//enable this tab only
    	for(Slot slot : newTab.getSlots())
    	{
    		if(slot instanceof ISetEnabled)
    		{
    			((ISetEnabled) slot).setEnabled(true);
    		}
    	}
        
        //Client side: tell the server about the new tab
        if(player.field_70170_p.field_72995_K)
        {
            // The request carries the tab label and the player's id; the local activeTab is
            // updated right after, without waiting for the server.
            PacketHandler.INSTANCE.sendToServer(new PacketSetActiveTabReq(newTab.getLabel(),player.func_110124_au()));
        }
    	
        this.activeTab = newTab;
    }
    
    public void addTab(SurvivalTab tab)
    {
    	// The size check runs before adding, so a list of six still passes and up to seven tabs
    	// fit. A tab whose label is already present is ignored, which keeps labels unique for
    	// getTabWithLabel.
    	if(tab != null && tabs != null && tabs.size() <= 6)
    	{
    		for(SurvivalTab i : tabs)
    		{
    			if(i.getLabel().equals(tab.getLabel()))
    			{
    				return;
    			}
    		}
    		
			tabs.add(tab);
	   		if(tab.getSlots() != null && !tab.getSlots().isEmpty())
    		{
    			for(Slot i : tab.getSlots())
    			{
    				// Slots are appended after existing ones; once construction is done, that
    				// places them behind the 36 player slots.
    				this.func_75146_a(i);
    			}
    		}
    	}
    }
    public void removeTab(SurvivalTab tab)
    {
    	if(tab != null && tabs != null && !tabs.isEmpty() && tabs.contains(tab))
    	{
    		tabs.remove(tab);
    		
    		if(tab.getSlots() != null && !tab.getSlots().isEmpty())
    		{
    			for(Slot i : tab.getSlots())
    			{
    				// Each slot is removed from both the slot list and the parallel stack list
    				// field_75153_a at the same index, so the two lists stay aligned.
    				int index = this.field_75151_b.indexOf(i);
    				this.field_75151_b.remove(index);
    				this.field_75153_a.remove(index);
    			}
    		}
    		
    		// The slots that shifted down take their new container index as their slot number.
    		for(int j = 0; j < this.field_75151_b.size(); j++)
    		{
    			this.field_75151_b.get(j).field_75222_d = j;
    		}
    		
    		if(this.activeTab == tab && !tabs.isEmpty())
    		{
    			this.setActiveTab(tabs.get(0));
    		}
    	}
    }
    /**
     * Returns the first tab whose label equals the argument, or null when none match or there are
     * no tabs.
     */
    public SurvivalTab getTabWithLabel(String label)
    {
    	if(tabs != null && !tabs.isEmpty())
    	{
    		for(SurvivalTab i : tabs)
    		{
    			if(i.getLabel().equals(label))
    			{
    				return i;
    			}
    		}
    	}
    	return null;
    }
    
    public List<SurvivalTab> getTabs() {
		return tabs;
	}
	public boolean isSlotActive(Slot s)
    {
    	// A slot counts as active when it belongs to this container and either it is one of the
    	// container's last 36 (the player inventory) or it is one of the active tab's slots.
    	if(s != null && this.field_75151_b.contains(s) && (this.field_75151_b.indexOf(s) >= this.field_75151_b.size() - 36 || this.activeTab.getSlots().contains(s)))
    	{
    		return true;
    	}
    	else return false;
    }

	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}
	
	@Override
	public void func_75130_a(IInventory inventoryIn)
	{
    	// Forwards only when the active tab is an ITabCrafting; otherwise matrix changes are
    	// ignored.
    	if(activeTab instanceof ITabCrafting)
    	{
    		((ITabCrafting)activeTab).onCraftMatrixChanged(inventoryIn);
    	}
	}

	public void initDefaultSlots()
	{
		//Main inventory
	    for (int i1 = 0; i1 < 3; ++i1)
	    {
	        for (int l1 = 0; l1 < 9; ++l1)
	        {
	            // The (i1 + 1) * 9 offset gives backing indices 9 to 35 across the three rows.
	            this.func_75146_a(new Slot(player.field_71071_by, l1 + (i1 + 1) * 9, 8 + l1 * 18, 84 + i1 * 18));
	        }
	    }

	    //Hotbar
	    for (int j1 = 0; j1 < 9; ++j1)
	    {
	        this.func_75146_a(new Slot(this.player.field_71071_by, j1, 8 + j1 * 18, 142));
	    }
	}
	

	@Override
	public void func_75134_a(EntityPlayer playerIn)
	{
		// The superclass runs first, then every tab, active or not, receives the close callback.
		super.func_75134_a(playerIn);
	       
		if(this.tabs != null && !this.tabs.isEmpty())
		{
			for(SurvivalTab i : this.tabs)
			{
				i.onContainerClosed();
			}
		}
	}
	
	 public void clearInventory(EntityPlayer playerIn, World worldIn, IInventory inventoryIn)
	 {
		 // Passes the stored player, not the playerIn argument.
		 this.func_193327_a(this.player,worldIn,inventoryIn);
	 }

	public SurvivalTab getActiveTab() {
		return activeTab;
	}
	
	@Override
	public InventoryCraftResult getCraftResult()
	{
		// Returns null when the active tab is not a crafting tab, as getCraftMatrix does below.
		if(activeTab instanceof ITabCrafting)
    	{
    		return ((ITabCrafting)activeTab).getInventoryCraftReslut();
    	}
		return null;
	}

	@Override
	public InventoryCrafting getCraftMatrix()
	{
    	if(activeTab instanceof ITabCrafting)
    	{
    		return ((ITabCrafting)activeTab).getInventoryCrafting();
    	}
		return null;
	}
    
   
    /**
     * An active-tab slot always uses the default routing. A slot among the last 36 is first
     * offered to the active tab, and default routing runs only if the tab returns false. Other
     * slots, such as those of inactive tabs, move nothing. Afterwards, if anything moved, the slot's
     * take handler runs with its current stack, and the slot is then cleared if empty or marked
     * changed.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
    	
    	ItemStack result = ItemStack.field_190927_a;
        
    	Slot slot = this.field_75151_b.get(index);
    	result = slot.func_75211_c().func_77946_l();


        
        if(index < this.field_75151_b.size()) //index within bounds
        {
        	if(Utils.contains(activeTab.getSlots().toArray(), slot)) // slot belongs to the active tab
        	{
	        	this.transferStackInSlotDefault(playerIn, index);
        	}
        	else if(index >= this.field_75151_b.size()-36 && !activeTab.transferStackInSlot(playerIn,index)) //if the tab did not move the stack, fall back to the default transfer
        	{
	        	this.transferStackInSlotDefault(playerIn, index);
        	}
        }
        
        if(slot instanceof SlotCraftingTabbed)
        {
        	// Crafting slots are passed their current stack and a copy of it before the take
        	// handler runs.
        	slot.func_75220_a(slot.func_75211_c(), slot.func_75211_c().func_77946_l());
        }
        // Nothing moved (an empty slot, or no room for it), so nothing is taken either.
        if(slot.func_75211_c().func_190916_E() == result.func_190916_E())
        {
        	return ItemStack.field_190927_a;
        }
        slot.func_190901_a(playerIn, slot.func_75211_c());
		if (slot.func_75211_c().func_77946_l().func_190926_b())
		{
			slot.func_75215_d(ItemStack.field_190927_a);
		}
		else
		{
			slot.func_75218_e();
		}
        return ItemStack.field_190927_a;
    
    }

    /**
     * Routes by position relative to the 36 trailing player slots. With 46 slots, tab indices 0 to
     * 9 go to 10 to 45, hotbar 37 to 45 goes to 10 to 36, and main 10 to 36 goes to 37 to 45.
     * Returns true only when a merge moved nothing, and false otherwise, including for an empty
     * slot.
     */
    public boolean transferStackInSlotDefault(EntityPlayer playerIn, int index)
    {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();

            //If Slot index from a tab
            if (index < this.field_75151_b.size() - 36)
            {
                if (!this.func_75135_a(stack, this.field_75151_b.size() - 36, this.field_75151_b.size(), false))
                {
                    return true;
                }
            }
            //If Slot index from Hotbar
            else if (index >= this.field_75151_b.size() - 9)
            {
                if (!this.func_75135_a(stack, this.field_75151_b.size() - 36, this.field_75151_b.size()-9, false))
                {
                    return true;
                }
            }
            //If Slot index from Main Inv
            else if (index >= this.field_75151_b.size() - 36 && index < this.field_75151_b.size()-9)
            {
                if (!this.func_75135_a(stack, this.field_75151_b.size()-9 , this.field_75151_b.size(), false))
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Sums the slot counts of the tabs listed before the given tab, which equals that tab's first
     * slot index when tabs were added in order at construction; if the first tab has 10 slots, the
     * second gets 10. Returns 0 for null or an unknown tab.
     */
    public int getPreviousSlotsNum(SurvivalTab tab)
	{
    	int num = 0;
    	
    	if(tab != null && tabs.contains(tab))
    	{
	        for(int i = 0; i < tabs.size(); i++)
	        {
	        	if(tabs.get(i).equals(tab))
	        	{
	        		break;
	        	}
	        	
	        	num += tabs.get(i).getSlots().size();
	        }
            
    	}
        
        return num;
	}
    
    
    /**
     * Whether a stack may be merged into a slot is left entirely to the active tab.
     */
    @Override
	public boolean func_94530_a(ItemStack stack , Slot slotIn)
    {
    	return this.activeTab.canMergeSlot(stack, slotIn);
    }
    public EntityPlayer getPlayer()
    {
    	return this.player;
    }
    
}
