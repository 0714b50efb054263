// Stand-in for the host class net.minecraft.client.gui.GuiScreen (Minecraft/Forge is not available here).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for(GuiButton button : this.field_146292_n) {
			button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_146281_b() {
	}

	public void func_146276_q_() {
	}

	/**
	 * Does nothing here, while Minecraft closes the screen on Escape.
	 */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if(mouseButton == 0) {
			for(GuiButton button : new ArrayList<GuiButton>(this.field_146292_n)) {
				if(button.func_146116_c(mouseX, mouseY)) {
					// Plays no click sound and posts no Forge events here, unlike Minecraft.
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	public static boolean func_146272_n() {
		return Keyboard.isCreated() && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
	}
}
