// Stand-in for the host class net.minecraft.block.SoundType (Minecraft/Forge is not available here).
package net.minecraft.block;

public class SoundType {

	public static final SoundType field_185852_e = new SoundType("metal");
	public static final SoundType field_185853_f = new SoundType("glass");
	static final SoundType STONE = new SoundType("stone");

	private final String name;

	public SoundType(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
