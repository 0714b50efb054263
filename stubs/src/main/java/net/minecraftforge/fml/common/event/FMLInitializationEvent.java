// Stand-in for the host class net.minecraftforge.fml.common.event.FMLInitializationEvent (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
