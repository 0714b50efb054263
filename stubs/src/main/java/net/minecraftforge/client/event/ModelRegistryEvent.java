// Stand-in for the host class net.minecraftforge.client.event.ModelRegistryEvent (Minecraft/Forge is not available here).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
