// Stand-in for the host class net.minecraftforge.fml.common.network.internal.FMLNetworkHandler (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {

	/**
	 * Asks the mod's registered IGuiHandler: on a server world the container becomes the player's
	 * open container, on a client world the gui screen is shown.
	 */
	public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if(handler == null)
			return;
		if(!world.field_72995_K)
		{
			Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
			if(element instanceof Container)
			{
				Container container = (Container) element;
				player.field_71070_bA = container;
				if(player instanceof IContainerListener)
					container.func_75132_a((IContainerListener) player);
			}
		} else
		{
			Object element = handler.getClientGuiElement(modGuiId, player, world, x, y, z);
			if(element instanceof GuiScreen)
				Minecraft.func_71410_x().func_147108_a((GuiScreen) element);
		}
	}
}
