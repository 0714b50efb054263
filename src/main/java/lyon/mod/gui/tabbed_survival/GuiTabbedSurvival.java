package lyon.mod.gui.tabbed_survival;

import java.io.IOException;

import lyon.mod.gui.tabbed_survival.tabs.SurvivalTab;
import lyon.mod.utils.interfaces.ITabCrafting;
import lyon.mod.utils.interfaces.ITabRecipeBook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.recipebook.GuiRecipeBook;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Survival inventory with tabs, over a ContainerTabbedSurvival. A row of buttons above the
 * window holds one button per visible tab; clicking one makes that tab active in the container,
 * which enables only that tab's slots. The window shows the active tab's background and
 * foreground, and the default tab also offers its recipe book.
 */
@SideOnly(Side.CLIENT)
public class GuiTabbedSurvival extends GuiContainer {
	/**
	 * Size of a tab button; the buttons sit in a row right above the window, one pixel apart.
	 */
	private static final int TAB_WIDTH = 28;
	private static final int TAB_HEIGHT = 28;
	/**
	 * Tab buttons use the tab's index in the container as id, so the recipe book button takes an
	 * id above the most tabs a container holds (7).
	 */
	private static final int RECIPE_BUTTON_ID = 100;
	/**
	 * Width of the recipe book panel. When the screen cannot fit it on both sides of the window,
	 * the open book is drawn instead of the window.
	 */
	private static final int RECIPE_BOOK_WIDTH = 147;

	private final ContainerTabbedSurvival container;
	/**
	 * The tab that owns the recipe book, and its book; both stay null when the default tab has no
	 * book.
	 */
	private SurvivalTab recipeBookTab;
	private GuiRecipeBook recipeBook;
	private InventoryCrafting recipeBookCraftMatrix;
	private boolean widthTooNarrow;
	private GuiButton recipeButton;

	public GuiTabbedSurvival(EntityPlayer player) {
		super(new ContainerTabbedSurvival(player.field_71071_by, false, player));
		this.container = (ContainerTabbedSurvival) this.field_147002_h;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.widthTooNarrow = this.field_146294_l < this.field_146999_f + 2 * RECIPE_BOOK_WIDTH;

		SurvivalTab defaultTab = this.container.getTabWithLabel("default");
		if(defaultTab instanceof ITabRecipeBook && defaultTab instanceof ITabCrafting && ((ITabRecipeBook) defaultTab).getGuiRecipeBook() != null) {
			this.recipeBookTab = defaultTab;
			this.recipeBook = ((ITabRecipeBook) defaultTab).getGuiRecipeBook();
			this.recipeBookCraftMatrix = ((ITabCrafting) defaultTab).getInventoryCrafting();
			this.recipeBook.func_194303_a(this.field_146294_l, this.field_146295_m, this.field_146297_k, this.widthTooNarrow, this.recipeBookCraftMatrix);
			// An open book moves the window aside.
			this.field_147003_i = this.recipeBook.func_193011_a(this.widthTooNarrow, this.field_146294_l, this.field_146999_f);
		}

		for(int i = 0; i < this.container.getTabs().size(); i++) {
			this.field_146292_n.add(new TabButton(i, this.container.getTabs().get(i)));
		}
		// Below the default tab's crafting grid.
		this.recipeButton = new GuiButton(RECIPE_BUTTON_ID, 0, 0, 20, 18, "R");
		this.field_146292_n.add(this.recipeButton);
		this.updateButtons();
	}

	/**
	 * Places the visible tabs' buttons side by side from the window's left edge, hides the others,
	 * and shows the recipe book button only on the tab that owns the book. A tab that became
	 * invisible while active (the ODM gear was taken off) hands over to the first tab.
	 */
	private void updateButtons() {
		if(!this.container.getActiveTab().isVisible()) {
			this.container.setActiveTab(this.container.getTabs().get(0));
		}
		int n = 0;
		for(GuiButton button : this.field_146292_n) {
			if(button instanceof TabButton) {
				button.field_146125_m = ((TabButton) button).tab.isVisible();
				if(button.field_146125_m) {
					button.field_146128_h = this.field_147003_i + n * (TAB_WIDTH + 1);
					button.field_146129_i = this.field_147009_r - TAB_HEIGHT;
					n++;
				}
			}
		}
		this.recipeButton.field_146125_m = this.recipeBook != null && this.container.getActiveTab() == this.recipeBookTab;
		this.recipeButton.field_146128_h = this.field_147003_i + 104;
		this.recipeButton.field_146129_i = this.field_147009_r + 58;
	}

	private boolean isRecipeBookShown() {
		return this.recipeBook != null && this.container.getActiveTab() == this.recipeBookTab && this.recipeBook.func_191878_b();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		this.updateButtons();
		if(this.isRecipeBookShown() && this.widthTooNarrow) {
			// No room beside the window: the open book is drawn over its background only.
			this.func_146976_a(partialTicks, mouseX, mouseY);
			this.recipeBook.func_191861_a(mouseX, mouseY, partialTicks);
		}
		else {
			super.func_73863_a(mouseX, mouseY, partialTicks);
			if(this.isRecipeBookShown()) {
				this.recipeBook.func_191861_a(mouseX, mouseY, partialTicks);
			}
		}
		this.func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(this.container.getActiveTab().getBackgorundTexture());
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
		// The tab draws its own extras in screen coordinates (getGuiLeft / getGuiTop).
		this.container.getActiveTab().onDrawTab(this);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.container.getActiveTab().drawGuiContainerForegroundLayer(this.field_146289_q, mouseX, mouseY);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if(button instanceof TabButton) {
			SurvivalTab tab = ((TabButton) button).tab;
			if(tab.isVisible() && tab != this.container.getActiveTab()) {
				this.container.setActiveTab(tab);
				// Leaving the book's tab closes an open book and brings the window back.
				if(this.recipeBook != null && tab != this.recipeBookTab && this.recipeBook.func_191878_b()) {
					this.toggleRecipeBook();
				}
				this.updateButtons();
			}
		}
		else if(button.field_146127_k == RECIPE_BUTTON_ID && this.recipeBook != null) {
			this.toggleRecipeBook();
			this.updateButtons();
		}
	}

	private void toggleRecipeBook() {
		this.recipeBook.func_193014_a(this.widthTooNarrow, this.recipeBookCraftMatrix);
		this.recipeBook.func_191866_a();
		this.field_147003_i = this.recipeBook.func_193011_a(this.widthTooNarrow, this.field_146294_l, this.field_146999_f);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		// The open book takes the clicks that land on it.
		if(this.isRecipeBookShown() && this.recipeBook.func_191862_a(mouseX, mouseY, mouseButton)) {
			return;
		}
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// The open book takes the keys typed into its search field.
		if(this.isRecipeBookShown() && this.recipeBook.func_191859_a(typedChar, keyCode)) {
			return;
		}
		super.func_73869_a(typedChar, keyCode);
	}

	/**
	 * Button of one tab: a grey square with the tab's item on it, lighter while its tab is active.
	 */
	private class TabButton extends GuiButton {
		private final SurvivalTab tab;
		private final ItemStack icon;

		public TabButton(int buttonId, SurvivalTab tab) {
			super(buttonId, 0, 0, TAB_WIDTH, TAB_HEIGHT, tab.getLabel());
			this.tab = tab;
			this.icon = new ItemStack(tab.getTabItem());
		}

		@Override
		public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
			if(this.field_146125_m) {
				int color = this.tab == GuiTabbedSurvival.this.container.getActiveTab() ? 0xFFC6C6C6 : 0xFF8B8B8B;
				Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, color);
				// A 16 pixel item in the middle of the 28 pixel square.
				RenderHelper.func_74520_c();
				mc.func_175599_af().func_180450_b(this.icon, this.field_146128_h + 6, this.field_146129_i + 6);
				RenderHelper.func_74518_a();
			}
		}
	}
}
