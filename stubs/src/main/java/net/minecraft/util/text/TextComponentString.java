// Stand-in for the host class net.minecraft.util.text.TextComponentString (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {

	private final String text;

	public TextComponentString(String text)
	{
		this.text = text;
	}

	@Override
	public String func_150260_c()
	{
		return text;
	}
}
