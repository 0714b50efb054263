// Stand-in for the host class net.minecraft.client.entity.EntityPlayerSP (Minecraft/Forge is not available here).
package net.minecraft.client.entity;

import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	public EntityPlayerSP(World worldIn, String name) {
		super(worldIn, name);
	}

	public boolean func_184838_M() {
		return false;
	}
}
