// Stand-in for the host class net.minecraft.network.Packet (Minecraft/Forge is not available here).
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
