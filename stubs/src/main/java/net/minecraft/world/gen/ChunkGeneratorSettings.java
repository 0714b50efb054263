// Stand-in for the host class net.minecraft.world.gen.ChunkGeneratorSettings (Minecraft/Forge is not available here).
package net.minecraft.world.gen;

public class ChunkGeneratorSettings {

	public final boolean field_177839_r;

	private ChunkGeneratorSettings(Factory factory)
	{
		this.field_177839_r = factory.field_177839_r;
	}

	/** The stand-in knows only the default settings, whatever the options string says. */
	public static class Factory {

		public boolean field_177839_r = true;

		public static Factory func_177865_a(String options)
		{
			return new Factory();
		}

		public ChunkGeneratorSettings func_177864_b()
		{
			return new ChunkGeneratorSettings(this);
		}
	}
}
