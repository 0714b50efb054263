// Stand-in for the host class net.minecraftforge.fml.common.eventhandler.Event (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
