/*
 * Base tab for the tabbed survival container. It carries a label, a background texture, an icon
 * item, a visibility flag and an ordered list of slots. The hook methods default to no-ops or to
 * true, and subclasses such as SurvivalTabDefault override them.
 */
package lyon.mod.containers.tabs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SurvivalTab
{
	private String label;
	/**
	 * Insertion order fixes each slot's tab-relative index. Code such as
	 * SurvivalTabDefault.transferStackInSlot and the slot classes' get(11) depends on those
	 * positions.
	 */
	private List<Slot> slots = new ArrayList<Slot>();
	private Item tabItem;
	private boolean isVisible = true;
	private ResourceLocation backgroundTexture;
	
	public SurvivalTab(String label, ResourceLocation backgroundTexture, Item tabItem)
	{
		this.label = label;
		this.backgroundTexture = backgroundTexture;
		this.tabItem = tabItem;
	}
	
	public String getLabel()
	{
		return this.label;
	}
	
	public ResourceLocation getBackgorundTexture()
	{
		return this.backgroundTexture;
	}
	
	public void addSlot(Slot s)
	{
		// Null slots are skipped, so they do not take up an index.
		if(s != null)
			this.slots.add(s);
	}
	
	public List<Slot> getSlots()
	{
		// Returns the live list itself, so changes made through it affect the tab.
		return this.slots;
	}
	
	public Item getTabItem()
	{
		return this.tabItem;
	}
	
	public boolean isVisible()
	{
		return this.isVisible;
	}
	
	public void setIsVisible(boolean b)
	{
		this.isVisible = b;
	}
	
	/**
	 * Default reports true without moving anything.
	 */
	public boolean transferStackInSlot(EntityPlayer player, int index)
	{
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	public void drawGuiContainerForegroundLayer(FontRenderer fontRenderer, int mouseX, int mouseY){}
	
	/**
	 * Default accepts every merge; subclasses narrow it.
	 */
	public boolean canMergeSlot(ItemStack stack, Slot slotIn)
	{
		return true;
	}
	
	/**
	 * Nothing to release in the base tab.
	 */
	public void onContainerClosed(){}
}
