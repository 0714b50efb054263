// Stand-in for the host class net.minecraft.network.INetHandler (Minecraft/Forge is not available here).
package net.minecraft.network;

public interface INetHandler {
}
