// Stand-in for the host class net.minecraft.client.entity.AbstractClientPlayer (Minecraft/Forge is not available here).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
	public AbstractClientPlayer(World worldIn, String name) {
		super(worldIn, name);
	}
}
