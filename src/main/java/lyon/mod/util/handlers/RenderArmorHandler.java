package lyon.mod.util.handlers;

import lyon.mod.util.SpecialLayerBipedArmor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderArmorHandler {

	/**
	 * The cast player is never used, so this method has no effect on rendering.
	 */
	@SideOnly(Side.CLIENT)
	public static void cancelRender(RenderPlayerEvent.Pre event) {
		if(event.getEntity() instanceof EntityPlayer){
			EntityPlayer entity = (EntityPlayer) event.getEntity();
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static void applyValues(RenderPlayerEvent.Post event) {
	}
	
	/**
	 * After a player is rendered, fetches that player's special armor layer through
	 * RenderReflectionHandler and draws it with the renderer's model from func_177087_b and the
	 * frame's partial tick.
	 */
	public static void render(RenderPlayerEvent.Post event) {
		if(event.getEntity() instanceof EntityPlayer){
			EntityPlayer playerR = (EntityPlayer) event.getEntity();
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(playerR);
			// A null layer skips drawing. The flag is set before the draw, so while it stays true,
			// later calls leave the layer alone.
			if(armorLayer != null && !armorLayer.getShouldRender()) {
				armorLayer.shouldRender(true);
				armorLayer.render(event.getRenderer().func_177087_b(), playerR, event.getPartialRenderTick());
			}
		}
	}

}
