// Stand-in for the host class net.minecraftforge.client.event.GuiOpenEvent (Minecraft/Forge is not available here).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiOpenEvent extends Event {
	private GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	public GuiScreen getGui() {
		return this.gui;
	}

	public void setGui(GuiScreen gui) {
		this.gui = gui;
	}
}
