/*
 * Declares one accessor returning the implementer's recipe book GUI.
 */
package lyon.mod.util.interfaces;

import net.minecraft.client.gui.recipebook.GuiRecipeBook;

public interface ITabRecipeBook {
	public GuiRecipeBook getGuiRecipeBook();
}
