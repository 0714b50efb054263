// Stand-in for the host class net.minecraft.util.text.TextComponentTranslation (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {

	private final String key;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
	}

	/** No language files are loaded here, so the text is the translation key itself. */
	@Override
	public String func_150260_c()
	{
		return key;
	}
}
