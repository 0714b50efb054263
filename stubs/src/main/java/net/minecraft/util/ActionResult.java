// Stand-in for the host class net.minecraft.util.ActionResult (Minecraft/Forge is not available here).
package net.minecraft.util;

public class ActionResult<T> {
}
