// Stand-in for the host class net.minecraft.util.text.TextFormatting (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public enum TextFormatting {
	YELLOW('e'), RESET('r');

	private final String code;

	TextFormatting(char c)
	{
		this.code = "\u00a7" + c;
	}

	@Override
	public String toString()
	{
		return code;
	}
}
