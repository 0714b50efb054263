/*
 * When the standard GuiInventory is about to open and useSpecialInv is on, replaces it with
 * GuiTabbedSurvival and sends the server the same TABBED_SURVIVAL_INVENTORY request that
 * KeyBindingHandler sends for its key.
 */
package lyon.mod.utils.handlers;

import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class InventoryHandler {
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onInventoryOpen(GuiOpenEvent event) {
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		GuiScreen screen = event.getGui();
		
		// Skipped when the player's func_184812_l_ is true, which leaves that player with the
		// standard screen.
		if(ConfigHandler.useSpecialInv && screen instanceof GuiInventory && !player.func_184812_l_()) {
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
			event.setGui(new GuiTabbedSurvival(player));
		}

  	  	
	}

}
