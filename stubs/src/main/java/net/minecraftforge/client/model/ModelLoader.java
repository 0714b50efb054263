// Stand-in for the host class net.minecraftforge.client.model.ModelLoader (Minecraft/Forge is not available here).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	public static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		Map<Integer, ModelResourceLocation> byMeta = customModels.get(item);
		if(byMeta == null) {
			byMeta = new HashMap<Integer, ModelResourceLocation>();
			customModels.put(item, byMeta);
		}
		byMeta.put(metadata, model);
	}
}
