// Stand-in for the host class net.minecraft.client.multiplayer.WorldClient (Minecraft/Forge is not available here).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient() {
		super(true);
	}
}
