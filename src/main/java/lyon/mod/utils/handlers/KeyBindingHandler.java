/*
 * Registers three client key bindings and reacts to input with them: one opens the tabbed survival
 * screen, one asks the server to equip handles, and one reloads blades into the hand whose attack
 * binding is also pressed. While dual wielding is active, the bindings field_74312_F and
 * field_74313_G each drive attackWithHand for one hand. By default field_74312_F maps to the main
 * hand and field_74313_G to the off hand; ConfigHandler.invertedAttackKeys swaps them.
 */
package lyon.mod.utils.handlers;

import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.odm_gear.DualWieldingHandler;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.equip_handles_req.PacketEquipHandlesReq;
import lyon.mod.packets.both.open_gui_req.PacketOpenGuiReq;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class KeyBindingHandler {

	/**
	 * The keys are defaults; players can rebind them.
	 */
	public static final KeyBinding keyBindTabbedSurvival = new KeyBinding("key.gui.tabbed_survival", Keyboard.KEY_K, "key.aom.category");
	
	public static final KeyBinding keyBindEquipHandle = new KeyBinding("key.equip.handles", Keyboard.KEY_H, "key.aom.category");
	
	public static final KeyBinding keyBindReloadBlades = new KeyBinding("key.reload.blades", Keyboard.KEY_R, "key.aom.category");
	
	
	/**
	 * The three bindings show up among the game's controls only after this call.
	 */
	@SideOnly(Side.CLIENT)
	public static void registerKeyBindings() {
		
		ClientRegistry.registerKeyBinding(keyBindTabbedSurvival);
		ClientRegistry.registerKeyBinding(keyBindEquipHandle);
		ClientRegistry.registerKeyBinding(keyBindReloadBlades);
		
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onKeyInput(InputEvent event) {
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		//Opens the gui for the survival inventory
		if(keyBindTabbedSurvival.func_151468_f() && ((Minecraft.func_71410_x().field_71462_r == null) || (Minecraft.func_71410_x().field_71462_r.equals(Minecraft.func_71410_x().field_71456_v)))) {
			PacketHandler.INSTANCE.sendToServer(new PacketOpenGuiReq(player, PacketOpenGuiReq.GuiTypes.TABBED_SURVIVAL_INVENTORY));		
			Minecraft.func_71410_x().func_147108_a(new GuiTabbedSurvival(player));
		}
		
		
		//Equips the handles
		if(keyBindEquipHandle.func_151468_f()) {
			
			PacketHandler.INSTANCE.sendToServer(new PacketEquipHandlesReq());
			
		}
		
		//Reloads the blades
		if(keyBindReloadBlades.func_151470_d()) {
			
			if(ODMGearHandler.isHoldingHandle(player, !ConfigHandler.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND) && Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151468_f()) {
				
				ODMGearHandler.equipNextBladeHand(player, !ConfigHandler.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
				// The same func_74510_a call with false follows every use of an attack binding in
				// this handler, here and in the dual-wield branch below.
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151463_i(), false); 
			}
			
			if(ODMGearHandler.isHoldingHandle(player, !ConfigHandler.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND) && Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151468_f()) {
				
				ODMGearHandler.equipNextBladeHand(player, !ConfigHandler.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151463_i(), false); 
			}
			
			return;
		}
		
		//Handles the attacks of each hand while dual wielding
		
		if(Minecraft.func_71410_x().field_71476_x == null) return;
		
		RayTraceResult.Type type = Minecraft.func_71410_x().field_71476_x.field_72313_a;
		
		if(DualWieldingHandler.isDualWieldingActivated()) {
			
			if(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151468_f()) {
				// Only one hand acts per event, because the else-if checks field_74313_G only when
				// field_74312_F gave false.
				attackWithHand(player, type, !ConfigHandler.invertedAttackKeys ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151463_i(), false); 
			} else if(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151468_f()) {
				attackWithHand(player, type, !ConfigHandler.invertedAttackKeys ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				KeyBinding.func_74510_a(Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151463_i(), false); 
			}
		
		}
		
	}
	
	/**
	 * Calls func_184598_c and func_184609_a for the given hand, then acts on the ray-trace type.
	 * ENTITY passes the field_71476_x entity to DualWieldingHandler.onHandAttack, MISS calls
	 * func_184821_cY and fires Forge's empty left-click hook, and BLOCK does nothing further.
	 */
	public static void attackWithHand(EntityPlayer player, RayTraceResult.Type type, EnumHand hand) {
		
		player.func_184598_c(hand);
		
		player.func_184609_a(hand);
		
		
		if(type.equals(RayTraceResult.Type.ENTITY))			
			DualWieldingHandler.onHandAttack(player, Minecraft.func_71410_x().field_71476_x.field_72308_g, hand);
		else if(type.equals(RayTraceResult.Type.MISS)) {
			Minecraft.func_71410_x().field_71439_g.func_184821_cY();
			ForgeHooks.onEmptyLeftClick(player);
		}
	}
	
}
