// Stand-in for the host class net.minecraft.entity.player.PlayerCapabilities (Minecraft/Forge is not available here).
package net.minecraft.entity.player;

public class PlayerCapabilities {

	public boolean field_75098_d;
}
