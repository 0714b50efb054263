/*
 * Registers one key binding, K by default, and uses it to open the tabbed survival screen. The key
 * only works when the special-inventory flag is off; when the flag is on, InventoryHandler swaps
 * that screen in whenever the inventory opens. Pressing the key sends the server an open request
 * and shows the screen locally.
 */
package lyon.mod.util.handlers;

import lyon.mod.gui.GuiTabbedSurvival;
import lyon.mod.packets.PacketOpenGuiReq;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class KeyBindingHandler {

	public static KeyBinding[] keyBindings;
	
	@SideOnly(Side.CLIENT)
	public static void registerKeyBindings() {
		// registerKeyBindings must run before any key input arrives, because onKeyInput reads
		// keyBindings[0] directly.
		keyBindings = new KeyBinding[1];
		keyBindings[0] = new KeyBinding("key.gui.tabbed_survival", Keyboard.KEY_K, "key.aom.category");
		for (int i = 0; i < keyBindings.length; ++i) {
			ClientRegistry.registerKeyBinding(keyBindings[i]);
		}
		
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// The key is ignored while any screen other than the one in field_71456_v is shown, so it
		// cannot open over another GUI.
		if(keyBindings[0].func_151468_f() && !ConfigHandler.shouldUseSpecialInv && (Minecraft.func_71410_x().field_71462_r == null || Minecraft.func_71410_x().field_71462_r.equals(Minecraft.func_71410_x().field_71456_v))) {
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));
			Minecraft.func_71410_x().func_147108_a(new GuiTabbedSurvival(player));
		}
	}

}
