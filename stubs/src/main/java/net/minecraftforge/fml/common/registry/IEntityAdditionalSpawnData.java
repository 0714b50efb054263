// Stand-in for the host class net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {

	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
