// Stand-in for the host class net.minecraft.network.datasync.DataSerializers (Minecraft/Forge is not available here).
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers {

	public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {
	};

	public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>() {
	};
}
