// Stand-in for the host class net.minecraft.util.text.TextComponentBase (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {

	private Style style;

	public ITextComponent func_150255_a(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public String func_150254_d()
	{
		String code = style == null ? "" : style.getFormattingCode();
		return code.isEmpty() ? func_150260_c() : code + func_150260_c() + TextFormatting.RESET;
	}

	@Override
	public String toString()
	{
		return func_150260_c();
	}
}
