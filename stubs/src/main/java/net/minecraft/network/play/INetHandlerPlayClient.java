// Stand-in for the host class net.minecraft.network.play.INetHandlerPlayClient (Minecraft/Forge is not available here).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface INetHandlerPlayClient extends INetHandler {
}
