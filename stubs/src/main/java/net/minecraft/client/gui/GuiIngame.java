// Stand-in for the host class net.minecraft.client.gui.GuiIngame (Minecraft/Forge is not available here).
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
}
