// Stand-in for the host class net.minecraftforge.registries.ForgeRegistries (Minecraft/Forge is not available here).
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;

public class ForgeRegistries {

	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(null);

	/** Items also enter the vanilla id map, from id 4096 on. */
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(new ForgeRegistry.AddCallback<Item>() {
		@Override
		public void onAdd(int id, ResourceLocation name, Item item)
		{
			Item.field_150901_e.func_177775_a(4096 + id, name, item);
		}
	});

	/** Sounds also enter the vanilla sound registry with their id. */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(new ForgeRegistry.AddCallback<SoundEvent>() {
		@Override
		public void onAdd(int id, ResourceLocation name, SoundEvent sound)
		{
			SoundEvent.field_187505_a.func_177775_a(id, name, sound);
		}
	});

	public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(null);
}
