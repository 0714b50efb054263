// Stand-in for the host class net.minecraftforge.fml.common.registry.GameRegistry (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {

	private static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key)
	{
		if(tileEntities.containsKey(key))
			throw new IllegalArgumentException("Duplicate tile entity id " + key);
		tileEntities.put(key, tileEntityClass);
		TileEntity.func_190560_a(key.toString(), tileEntityClass);
	}

	/**
	 * The weight is ignored and generators keep insertion order; Forge sorts them by weight.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
	{
		worldGenerators.add(generator);
	}

	public static Map<ResourceLocation, Class<? extends TileEntity>> getTileEntities()
	{
		return Collections.unmodifiableMap(tileEntities);
	}

	public static List<IWorldGenerator> getWorldGenerators()
	{
		return Collections.unmodifiableList(worldGenerators);
	}
}
