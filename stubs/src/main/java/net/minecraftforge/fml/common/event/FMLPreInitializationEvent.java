// Stand-in for the host class net.minecraftforge.fml.common.event.FMLPreInitializationEvent (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
