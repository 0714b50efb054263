// Stand-in for the host class net.minecraft.util.text.ITextComponent (Minecraft/Forge is not available here).
package net.minecraft.util.text;

public interface ITextComponent {

	/** The plain text of this component. */
	String func_150260_c();

	/** The text with its style's formatting codes. */
	String func_150254_d();
}
