/*
 * Draws a player's SpecialLayerBipedArmor after the player itself has been drawn, when that layer
 * is not already set to render.
 */
package lyon.mod.utils.render;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderArmorHandler {
    
    @SideOnly(Side.CLIENT)
    public static void cancelRender(RenderPlayerEvent.Pre event) {
	if(event.getEntity() instanceof EntityPlayer) {
	    EntityPlayer entity = (EntityPlayer) event.getEntity();
	}
    }
    
    @SideOnly(Side.CLIENT)
    public static void applyValues(RenderPlayerEvent.Post event) {
	
    }

    public static void render(RenderPlayerEvent.Post event) {
	if(event.getEntity() instanceof EntityPlayer) {
	    EntityPlayer playerR = (EntityPlayer) event.getEntity();
	    SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(playerR);
	    
	    // Skips players without the layer and layers already set to render, so it is drawn at most
	    // once per call.
	    if(armorLayer != null && !armorLayer.getShouldRender()) {
		// The flag is set before drawing so the layer's own check lets the draw through.
		armorLayer.shouldRender(true);
	        armorLayer.render(event.getRenderer().func_177087_b(), playerR, event.getPartialRenderTick());
	    }
	}
    }
}
