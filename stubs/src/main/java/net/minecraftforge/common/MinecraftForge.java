// Stand-in for the host class net.minecraftforge.common.MinecraftForge (Minecraft/Forge is not available here).
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {

	public static final EventBus EVENT_BUS = new EventBus();
}
