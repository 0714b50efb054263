// Stand-in for the host class net.minecraft.client.gui.inventory.GuiContainer (Minecraft/Forge is not available here).
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container inventorySlotsIn) {
		this.field_147002_h = inventorySlotsIn;
	}

	@Override
	public void func_73866_w_() {
		// Unlike Minecraft, does not make this container the player's open container.
		super.func_73866_w_();
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	/**
	 * Slots, the carried stack and tooltips are not drawn here, as they are in Minecraft.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_146979_b(mouseX, mouseY);
	}

	protected void func_191948_b(int mouseX, int mouseY) {
	}

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if(keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
			this.field_146297_k.func_147108_a(null);
		}
	}

	@Override
	public void func_146281_b() {
		if(this.field_146297_k != null && this.field_146297_k.field_71439_g != null) {
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
		}
	}

	public int getGuiLeft() {
		return this.field_147003_i;
	}

	public int getGuiTop() {
		return this.field_147009_r;
	}
}
