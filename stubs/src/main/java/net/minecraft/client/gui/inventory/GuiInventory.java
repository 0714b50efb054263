// Stand-in for the host class net.minecraft.client.gui.inventory.GuiInventory (Minecraft/Forge is not available here).
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer {
	public GuiInventory(EntityPlayer player) {
		super(player.field_71069_bz);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
	}
}
