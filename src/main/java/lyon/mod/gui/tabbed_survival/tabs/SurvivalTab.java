/*
 * Holds a tab's label, background texture, icon item, visibility flag and an ordered list of
 * slots, which ContainerTabbedSurvival copies into its own slot list when the tab is added.
 * Subclasses override the hooks for shift-click transfer, merge checks, closing and client-side
 * drawing; by default these accept everything and do nothing.
 */
package lyon.mod.gui.tabbed_survival.tabs;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A Tab to be used in ContainerTabbedSurvival and GuiTabbedSurvival.  Tabs are used within these two classes for anything inventory related (crafting, etc...)
 * 
 * DO NOT TRY TO SYNCH SLOTS TO CLIENTS IN EACH TAB'S CONSTRUCTOR!!!!!!
 * 
 *
 */
public class SurvivalTab 
{

	//Tabs are identified by label.
	private String label;
	
	//The slots of the tab.  Don't mess with this, since each tab needs a specific integer index for each slot
	private List<Slot> slots = new ArrayList<Slot>();
	
	
	private Item tabItem;
	
	
	//Whether the button can be drawn and clicked
	private boolean isVisible = true;
	
	
	private ResourceLocation backgroundTexture;
		
	/**
	 * No slots exist yet; subclasses must add them in their constructor, before the tab is passed
	 * to ContainerTabbedSurvival.addTab.
	 */
	public SurvivalTab(String label, ResourceLocation backgroundTexture, Item tabItem)
	{
		this.label = label;
		this.backgroundTexture = backgroundTexture;
		this.tabItem = tabItem;
	}
	
	public String getLabel()
	{
		return label;
	}
	

	
	public ResourceLocation getBackgorundTexture()
	{
		return backgroundTexture;
	}
	/**
	 * Adds a Slot to the tab
	 * @param s Slot to be added
	 */
	public void addSlot(Slot s)
	{
		// Null slots are ignored; a slot's position in this list is what subclasses address, for
		// example SurvivalTabDefault merges armor into positions 5 to 8.
		if(s == null) return;
		
		slots.add(s);
	}
	
	public List<Slot> getSlots()
	{
		// Returns the live list; slots added after addTab has run are not registered in the
		// container.
		return slots;
	}
	
	
	public Item getTabItem()
	{
		return tabItem;
	}
	
	
	public boolean isVisible()
	{
		return isVisible;
	}
	
	public void setIsVisible(boolean b)
	{
		isVisible = b;
	}
	
	
	/**
	 * Use this method to properly function shift-clicking slots of this tab.
	 * @param player
	 * @param index
	 * @return true if successful
	 */
    public boolean transferStackInSlot(EntityPlayer player, int index)
	{
		// Returning true tells ContainerTabbedSurvival the click was handled, so by default
		// shift-clicks from the player inventory move nothing while this tab is active.
		return true;
	}
	
    
    public boolean canMergeSlot(ItemStack stack, Slot slotIn)
    {
        // By default, merging into every slot is allowed.
        return true;
    }
    
	/**
	 * use this to close or clean up anything when SurvivalTab is closed
	 */
	public void onContainerClosed(){}
	
	
	
	@SideOnly(Side.CLIENT)
	public void drawGuiContainerForegroundLayer(FontRenderer fontRenderer, int mouseX, int mouseY)
	{
		
	}
	
	
	/**
	 * Called by GuiTabbedSurvival to draw this tabs custom stuff
	 */
	@SideOnly(Side.CLIENT)
	public void onDrawTab(GuiTabbedSurvival gui){}
	
}
