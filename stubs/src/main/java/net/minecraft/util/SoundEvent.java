// Stand-in for the host class net.minecraft.util.SoundEvent (Minecraft/Forge is not available here).
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<ResourceLocation, SoundEvent>();

	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundName)
	{
		this.soundName = soundName;
	}

	/**
	 * Minecraft's SoundEvent has no toString of its own; this text form exists only in the stub.
	 */
	@Override
	public String toString()
	{
		return "SoundEvent(" + soundName + ")";
	}
}
