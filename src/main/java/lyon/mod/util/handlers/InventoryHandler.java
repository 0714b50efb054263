/*
 * Replaces the vanilla inventory screen with the tabbed survival screen when the special-inventory
 * flag is set. It also sends the server a request for the same GUI type.
 */
package lyon.mod.util.handlers;

import lyon.mod.gui.GuiTabbedSurvival;
import lyon.mod.packets.PacketOpenGuiReq;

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

		// Players for whom func_184812_l_ is true keep the vanilla screen, as does everyone when
		// the config flag is off.
		if(ConfigHandler.shouldUseSpecialInv && screen instanceof GuiInventory && !player.func_184812_l_()) {
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
			// Swapping the screen on the event, rather than opening a new one, makes the tabbed
			// screen take the vanilla one's place in the same open.
			event.setGui(new GuiTabbedSurvival(player));
		}
	}

}
