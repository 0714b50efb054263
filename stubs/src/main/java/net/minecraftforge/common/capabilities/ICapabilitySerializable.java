// Stand-in for the host class net.minecraftforge.common.capabilities.ICapabilitySerializable (Minecraft/Forge is not available here).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T> {
}
