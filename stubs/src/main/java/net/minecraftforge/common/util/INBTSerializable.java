// Stand-in for the host class net.minecraftforge.common.util.INBTSerializable (Minecraft/Forge is not available here).
package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

public interface INBTSerializable<T extends NBTBase> {

	T serializeNBT();

	void deserializeNBT(T nbt);
}
