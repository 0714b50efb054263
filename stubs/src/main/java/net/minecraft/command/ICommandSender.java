// Stand-in for the host class net.minecraft.command.ICommandSender (Minecraft/Forge is not available here).
package net.minecraft.command;

public interface ICommandSender {
}
