// Stand-in for the host class net.minecraft.client.gui.FontRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	/** Every string drawn, in order, remembered for a look at what was drawn. */
	public final List<String> drawn = new ArrayList<String>();

	public int func_78276_b(String text, int x, int y, int color) {
		this.drawn.add(text);
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
