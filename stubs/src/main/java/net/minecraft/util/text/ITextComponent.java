// Stand-in for the host class net.minecraft.util.text.ITextComponent (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public interface ITextComponent {

	ITextComponent func_150255_a(Style style);

	/** The plain text of this component. */
	String func_150260_c();

	/** The text with its style's formatting codes. */
	String func_150254_d();
}
