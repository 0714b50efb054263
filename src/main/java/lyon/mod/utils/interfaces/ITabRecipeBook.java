/*
 * Gives a tab access to the recipe book screen it shows.
 */
package lyon.mod.utils.interfaces;

import net.minecraft.client.gui.recipebook.GuiRecipeBook;

public interface ITabRecipeBook {
	GuiRecipeBook getGuiRecipeBook();
}
