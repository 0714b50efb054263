// Stand-in for the host class net.minecraft.network.datasync.DataSerializer (Minecraft/Forge is not available here).
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
