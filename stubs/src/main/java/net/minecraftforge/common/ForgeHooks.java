// Stand-in for the host class net.minecraftforge.common.ForgeHooks (Minecraft/Forge is not available here).
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;

public class ForgeHooks {

	/** A left click into the air; nothing listens for it here. */
	public static void onEmptyLeftClick(EntityPlayer player)
	{
	}
}
