// Stand-in for the host class net.minecraft.client.gui.recipebook.GuiRecipeBook (Minecraft/Forge is not available here).
package net.minecraft.client.gui.recipebook;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.InventoryCrafting;

/** Only its visibility is kept; the book itself is not drawn and takes no input. */
public class GuiRecipeBook {
	private boolean visible;

	public void func_194303_a(int width, int height, Minecraft mc, boolean widthTooNarrow, InventoryCrafting craftMatrix) {
	}

	public void func_193014_a(boolean widthTooNarrow, InventoryCrafting craftMatrix) {
	}

	/** The gui's left edge: shifted right by the book's width while it is shown and there is room. */
	public int func_193011_a(boolean widthTooNarrow, int width, int xSize) {
		return this.visible && !widthTooNarrow ? 177 + (width - xSize - 200) / 2 : (width - xSize) / 2;
	}

	public void func_191866_a() {
		this.visible = !this.visible;
	}

	public boolean func_191878_b() {
		return this.visible;
	}

	public void func_191861_a(int mouseX, int mouseY, float partialTicks) {
	}

	public boolean func_191862_a(int mouseX, int mouseY, int mouseButton) {
		return false;
	}

	public boolean func_191859_a(char typedChar, int keyCode) {
		return false;
	}
}
