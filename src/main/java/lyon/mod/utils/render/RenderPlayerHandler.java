/*
 * Subscribes to the player render events and, when ConfigHandler.useSpecialRender is on, routes
 * them through the riding, item, armor and second-layer handlers. During Pre, it swaps in the
 * special layers and lets each handler flag model parts. During Post, inside one
 * func_179094_E/func_179121_F pair and RenderUtils.preRender/postRender, it first sets pose angles
 * and then draws the flagged parts itself. The field_78807_k flags set in Pre are what Post reads
 * and clears, so the call order in both handlers matters. RenderSpecialEquipmentHandler.render
 * runs on every Post for a player, even with the option off.
 */
package lyon.mod.utils.render;

import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.ConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Models and rendering handler.
 */
public class RenderPlayerHandler
{
	public RenderPlayerHandler()
	{
		
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPrePlayerRender(RenderPlayerEvent.Pre event)
	{
		if(ConfigHandler.useSpecialRender)
		{
			if(event != null && event.getEntity() != null && event.getEntity() instanceof EntityPlayer)
			{
				// The layers are replaced first so that RenderItemHandler.cancelRender finds the
				// special layers it looks up.
				RenderReflectionHandler.replaceLayers((EntityPlayer)event.getEntity());
			}
			RenderItemHandler.cancelRender(event);
			RenderRidingHandler.cancelRender(event);
			// Runs after the item and riding handlers, so arm and other parts they flagged are
			// seen here and their paired second-layer parts get flagged too.
			cancelRenderSecondLayer(event);
			RenderArmorHandler.cancelRender(event);
		}
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onPostPlayerRender(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.getEntity();
			GlStateManager.func_179094_E();
			RenderUtils.preRender(player, event.getRenderer(), event.getPartialRenderTick(), 0.0625F);
			if(ConfigHandler.useSpecialRender)
			{
				// Angles are set before render(event) draws. RenderItemHandler.applyValues must
				// also read its layer flags before RenderItemHandler.render resets them.
				RenderRidingHandler.applyValues(event);
				RenderItemHandler.applyValues(event);
				RenderArmorHandler.applyValues(event);
				applyValuesSecondLayer(event);
			}
			render(event);
			RenderUtils.postRender(player, event.getRenderer(), event.getPartialRenderTick(), 0.0625F);
			GlStateManager.func_179121_F();
		}
	}
	
	private void render(RenderPlayerEvent.Post event)
    {
		EntityPlayer player = (EntityPlayer)event.getEntity();
		if(player.func_70093_af())
		{
			// This pairs with the -0.2133 in RenderItemHandler.render, which undoes the shift for
			// held items under the same check.
			GlStateManager.func_179109_b(0.0F, 0.2133F, 0.0F);
		}
		if(ConfigHandler.useSpecialRender)
		{
			// flag is set when func_82150_aj() is false. flag1 is set when it is true but
			// func_98034_c for the local player is false. Either case draws, and only flag1
			// applies the TRANSPARENT_MODEL profile.
			boolean flag = !player.func_82150_aj();
	        boolean flag1 = !flag && !player.func_98034_c(Minecraft.func_71410_x().field_71439_g);
	        
	        if(flag || flag1)
	        {
	        	// A false result returns at once, which also skips the armor and special-equipment
	        	// calls for this frame.
	        	if(!RenderUtils.bindEntityTexture(player, event.getRenderer(), event.getRenderer().func_110775_a((AbstractClientPlayer)player)))
	    	    {
	    	        return;
	    	    }
	            if(flag1)
	            {
	            	GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);
	            }
	            RenderRidingHandler.render(event);
	            renderSecondLayer(event);
	            RenderItemHandler.render(event);
	            if(flag1)
	            {
	            	GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
	            }
	        }
	        RenderArmorHandler.render(event);
		}
		RenderSpecialEquipmentHandler.render(event);
    }
	
	public void cancelRenderSecondLayer(RenderPlayerEvent.Pre event)
	{
		EntityPlayer player = (EntityPlayer)event.getEntity();
		ModelPlayer model = event.getRenderer().func_177087_b();
		// Each flagged base part flags its paired second-layer part; for example, field_178723_h
		// pairs with field_178732_b.
		if(model.field_78116_c.field_78807_k) model.field_178720_f.field_78807_k = true;
		if(model.field_78115_e.field_78807_k) model.field_178730_v.field_78807_k = true;
		if(model.field_178724_i.field_78807_k) model.field_178734_a.field_78807_k = true;
		if(model.field_178723_h.field_78807_k) model.field_178732_b.field_78807_k = true;
		if(model.field_178722_k.field_78807_k) model.field_178733_c.field_78807_k = true;
		if(model.field_178721_j.field_78807_k) model.field_178731_d.field_78807_k = true;
	}
	
	public void applyValuesSecondLayer(RenderPlayerEvent.Post event)
	{
		EntityPlayer player = (EntityPlayer)event.getEntity();
		ModelPlayer model = event.getRenderer().func_177087_b();
		Utils.copyRotationsToSecondLayer(model);
	}
	
	public void renderSecondLayer(RenderPlayerEvent.Post event)
	{
		EntityPlayer player = (EntityPlayer)event.getEntity();
		ModelPlayer model = event.getRenderer().func_177087_b();
		// Only parts flagged in Pre are handled here, after applyValuesSecondLayer has copied
		// rotations to them.
		if(model.field_178720_f.field_78807_k) renderModelRenderer(model.field_178720_f);
		if(model.field_178730_v.field_78807_k) renderModelRenderer(model.field_178730_v);
		if(model.field_178734_a.field_78807_k) renderModelRenderer(model.field_178734_a);
		if(model.field_178732_b.field_78807_k) renderModelRenderer(model.field_178732_b);
		if(model.field_178733_c.field_78807_k) renderModelRenderer(model.field_178733_c);
		if(model.field_178731_d.field_78807_k) renderModelRenderer(model.field_178731_d);
	}
	
	public void renderModelRenderer(ModelRenderer renderer)
	{
		// Clearing the flag first leaves the part unflagged for the next frame, so
		// cancelRenderSecondLayer has to flag it again on each Pre.
		renderer.field_78807_k = false;
		renderer.func_78785_a(0.0625F);
	}
}
