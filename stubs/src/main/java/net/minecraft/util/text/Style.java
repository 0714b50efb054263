// Stand-in for the host class net.minecraft.util.text.Style (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public class Style {

	private TextFormatting color;

	public Style func_150238_a(TextFormatting color)
	{
		this.color = color;
		return this;
	}

	String getFormattingCode()
	{
		return color == null ? "" : color.toString();
	}
}
