// Stand-in for the host class net.minecraftforge.fml.common.gameevent.InputEvent (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Fired on the client whenever a key or mouse input is handled. */
public class InputEvent extends Event {
}
