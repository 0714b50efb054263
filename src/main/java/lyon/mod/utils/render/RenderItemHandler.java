/*
 * Lets a held flare gun or rifle be posed and drawn by the mod instead of by the stock held-item
 * layer. During the Pre render event, cancelRender checks each side of the body. For a side
 * holding a listed item, it sets the arm part's field_78807_k, clears that side's item-layer flag
 * and turns off the special armor layer. During the Post event, applyValues reads those same
 * item-layer flags to choose a pose routine per hand. render then draws each flagged item and arm
 * itself and resets the flags. The flags on SpecialLayerHeldItem and the arm parts are the state
 * the two events share, so cancelRender must run before applyValues and render in the same frame.
 */
package lyon.mod.utils.render;

import lyon.mod.init.ItemInit;
import lyon.mod.items.tools.ToolFlareGun;
import lyon.mod.items.tools.ToolLamp;
import lyon.mod.items.tools.ToolRifle;
import lyon.mod.utils.Utils;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Utilities for rendering special items on the player.
 */
@SideOnly(Side.CLIENT)
public class RenderItemHandler
{
	/**
	 * Items that trigger the custom pose. Membership is tested with Utils.contains, and every
	 * method here leaves a stack whose item is not listed to the default rendering.
	 */
	private static final Item[] specialItems =
	{
		ItemInit.FLARE_GUN,
		ItemInit.RIFLE
	};
	
	/**
	 * Cancels the default item rendering.
	 */
	@SideOnly(Side.CLIENT)
	public static void cancelRender(RenderPlayerEvent.Pre event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.getEntity();
			// Both layers come from RenderReflectionHandler. If either lookup returns null the
			// method changes nothing, so default rendering goes on for that frame.
			SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
			SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(player);
			if(itemLayer != null)
			{
				if(armorLayer != null)
				{
					// The ternary picks MAIN_HAND when func_184591_cq() is RIGHT and OFF_HAND
					// otherwise, so this reads the stack on the right side of the body whichever
					// hand is primary. The next check mirrors it for the left side.
					if(Utils.contains(specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b()))
					{
						// Setting field_78807_k on field_178723_h and clearing the item-layer flag
						// is what render later detects through getRenderRightItem() returning
						// false. Both are reset there, so without the Post pass the arm would stay
						// flagged.
						event.getRenderer().func_177087_b().field_178723_h.field_78807_k = true;
						itemLayer.shouldRenderRightItem(false);
						// The armor layer is turned off when either side holds a listed item, and
						// nothing in this class turns it back on.
						armorLayer.shouldRender(false);
					}
					if(Utils.contains(specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b()))
					{
						event.getRenderer().func_177087_b().field_178724_i.field_78807_k = true;
						itemLayer.shouldRenderLeftItem(false);
						armorLayer.shouldRender(false);
					}
				}
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static void applyValues(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			
		}
		// The stacks are chosen with the same side-to-hand mapping as cancelRender, so
		// stackRightHand is the stack on the body's right side and stackLeftHand the one on its
		// left.
		EntityPlayer playerR = (EntityPlayer)event.getEntity();
		ItemStack stackRightHand = playerR.func_184586_b(((EntityPlayer)event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
		ItemStack stackLeftHand = playerR.func_184586_b(((EntityPlayer)event.getEntity()).func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
		SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
		if(itemLayer != null)
		{
			if(Utils.contains(specialItems, stackRightHand.func_77973_b()))
			{
				// A false flag means cancelRender flagged this side during Pre. This check runs
				// before render resets the flag, which is why RenderPlayerHandler calls
				// applyValues first.
				if(!itemLayer.getRenderRightItem())
				{
					// Only one pose routine runs per side. ToolFlareGun and ToolRifle get the
					// head-tracking pose, and ToolLamp gets the one with field_78796_g fixed at
					// zero.
					if(stackRightHand.func_77973_b() instanceof ToolLamp)
					{
						renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
					}
					else if(stackRightHand.func_77973_b() instanceof ToolFlareGun)
					{
						renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
					}
					else if(stackRightHand.func_77973_b() instanceof ToolRifle)
					{
						renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
					}
				}
			}
			if(Utils.contains(specialItems, stackLeftHand.func_77973_b()))
			{
				if(!itemLayer.getRenderLeftItem())
				{
					if(stackLeftHand.func_77973_b() instanceof ToolLamp)
					{
						renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
					}
					else if(stackLeftHand.func_77973_b() instanceof ToolFlareGun)
					{
						renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
					}
					else if(stackLeftHand.func_77973_b() instanceof ToolRifle)
					{
						renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
					}
				}
			}
		}
	}
	
	/**
	 * Handles each side whose item-layer flag is still false. It restores the flag and clears the
	 * arm's field_78807_k, passes the stack for that side to renderHeldItem, then calls
	 * func_110776_a with the renderer's func_110775_a result for this player before calling
	 * func_78785_a(0.0625F) on the arm part.
	 */
	public static void render(RenderPlayerEvent.Post event)
	{
		if(event.getEntity() instanceof EntityPlayer)
		{
			
		}
		EntityPlayer playerR = (EntityPlayer)event.getEntity();
		ItemStack stackRightHand = playerR.func_184586_b(((EntityPlayer)event.getEntity()).func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
		ItemStack stackLeftHand = playerR.func_184586_b(((EntityPlayer)event.getEntity()).func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
		SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
		if(itemLayer != null)
		{
			// A false flag can only come from cancelRender. Resetting it and field_78807_k here
			// puts both back to their defaults for the next frame.
			if(!itemLayer.getRenderRightItem())
			{
				itemLayer.shouldRenderRightItem(true);
				event.getRenderer().func_177087_b().field_178723_h.field_78807_k = false;
				GlStateManager.func_179094_E();
				if(playerR.func_70093_af())
				{
					// When func_70093_af() is true, RenderPlayerHandler.render has already
					// translated by +0.2133 on y before calling here. This -0.2133, bracketed by
					// func_179094_E and func_179121_F, cancels that shift for the held item only,
					// so the item's net offset is zero.
					GlStateManager.func_179109_b(0.0F, -0.2133F, 0.0F);
				}
				itemLayer.renderHeldItem(playerR, stackRightHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
				GlStateManager.func_179121_F();
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer)playerR));
				// The arm part uses the same 0.0625F factor that RenderPlayerHandler passes to
				// RenderUtils.preRender and postRender.
				event.getRenderer().func_177087_b().field_178723_h.func_78785_a(0.0625F);
			}
			if(!itemLayer.getRenderLeftItem())
			{
				itemLayer.shouldRenderLeftItem(true);
				event.getRenderer().func_177087_b().field_178724_i.field_78807_k = false;
				GlStateManager.func_179094_E();
				if(playerR.func_70093_af())
				{
					GlStateManager.func_179109_b(0.0F, -0.2133F, 0.0F);
				}
				itemLayer.renderHeldItem(playerR, stackLeftHand, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
				GlStateManager.func_179121_F();
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer)playerR));
				event.getRenderer().func_177087_b().field_178724_i.func_78785_a(0.0625F);
			}
		}
	}
	
	/**
	 * Poses the arm on the given side so it follows the head. The first angle is the interpolated
	 * pitch minus 90 degrees, and the second is head yaw minus body yaw. Two tick-based terms
	 * scaled by 0.05 are added, and the left side subtracts them to mirror the right.
	 * Utils.interpolateAngle yields degrees that Math.toRadians converts, so a pitch of 0 gives
	 * -90 degrees, about -1.571 rad.
	 */
	public static void renderFlareGun(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks)
	{
		float interpolatedRenderYawOffset = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		float interpolatedYawHead = Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks);
		float finalRenderYaw;
        float clampedYaw;
        // On a living mount that makes the rider sit, the body yaw is taken from the mount. The
        // head-minus-body difference is wrapped with Utils.modulo and func_76142_g, clamped to
        // [-85, 85], and used to rebuild the body yaw. For example, head yaw 100 with clampedYaw
        // 85 gives 100 - 85 = 15. Since 85 * 85 = 7225 > 2500 (true for any |clampedYaw| above
        // 50), the body yaw gains 85 * 0.2 = 17 and becomes 32, so the arm yaw below is 100 - 32 =
        // 68 degrees.
        if(player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof EntityLivingBase && player.func_184187_bx().shouldRiderSit())
        {
            interpolatedRenderYawOffset = Utils.interpolateAngle(((EntityLivingBase)player.func_184187_bx()).field_70761_aq, ((EntityLivingBase)player.func_184187_bx()).field_70760_ar, partialTicks);
            finalRenderYaw = (float)Utils.modulo(interpolatedYawHead - interpolatedRenderYawOffset, 360.0D);
            clampedYaw = MathHelper.func_76142_g(finalRenderYaw);
            if(clampedYaw < -85.0f)
            {
                clampedYaw = -85.0f;
            }

            if(clampedYaw >= 85.0f)
            {
                clampedYaw = 85.0f;
            }

            interpolatedRenderYawOffset = (float)Utils.modulo(interpolatedYawHead - clampedYaw, 360.0D);
            if(clampedYaw * clampedYaw > 2500.0F)
            {
                interpolatedRenderYawOffset += clampedYaw * 0.2F;
            }
        }
		if(hand == EnumHandSide.RIGHT)
		{
			model.field_178723_h.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = (float)Math.toRadians(interpolatedYawHead) - (float)Math.toRadians(interpolatedRenderYawOffset);
			model.field_178723_h.field_78808_h = 0.0F;
			// field_70173_aa plus partialTicks keeps these terms moving between ticks. Each term
			// is scaled by 0.05, and the third angle also gets a constant +0.05, or -0.05 on the
			// left side.
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
		if(hand == EnumHandSide.LEFT)
		{
			model.field_178724_i.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = (float)Math.toRadians(interpolatedYawHead) - (float)Math.toRadians(interpolatedRenderYawOffset);
			model.field_178724_i.field_78808_h = 0.0F;
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
	}
	
	/**
	 * Computes exactly the same pose as renderFlareGun, mount handling included, and is chosen
	 * when the stack's item is a ToolRifle.
	 */
	public static void renderRifle(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks)
	{
		float interpolatedRenderYawOffset = Utils.interpolateAngle(player.field_70761_aq, player.field_70760_ar, partialTicks);
		float interpolatedYawHead = Utils.interpolateAngle(player.field_70759_as, player.field_70758_at, partialTicks);
		float finalRenderYaw;
        float clampedYaw;
        if(player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof EntityLivingBase && player.func_184187_bx().shouldRiderSit())
        {
            interpolatedRenderYawOffset = Utils.interpolateAngle(((EntityLivingBase)player.func_184187_bx()).field_70761_aq, ((EntityLivingBase)player.func_184187_bx()).field_70760_ar, partialTicks);
            finalRenderYaw = (float)Utils.modulo(interpolatedYawHead - interpolatedRenderYawOffset, 360.0D);
            clampedYaw = MathHelper.func_76142_g(finalRenderYaw);
            if(clampedYaw < -85.0f)
            {
                clampedYaw = -85.0f;
            }

            if(clampedYaw >= 85.0f)
            {
                clampedYaw = 85.0f;
            }

            interpolatedRenderYawOffset = (float)Utils.modulo(interpolatedYawHead - clampedYaw, 360.0D);
            if(clampedYaw * clampedYaw > 2500.0F)
            {
                interpolatedRenderYawOffset += clampedYaw * 0.2F;
            }
        }
		if(hand == EnumHandSide.RIGHT)
		{
			model.field_178723_h.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = (float)Math.toRadians(interpolatedYawHead) - (float)Math.toRadians(interpolatedRenderYawOffset);
			model.field_178723_h.field_78808_h = 0.0F;
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
		if(hand == EnumHandSide.LEFT)
		{
			model.field_178724_i.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = (float)Math.toRadians(interpolatedYawHead) - (float)Math.toRadians(interpolatedRenderYawOffset);
			model.field_178724_i.field_78808_h = 0.0F;
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
	}
	
	/**
	 * Sets field_78796_g to 0, so the arm follows only pitch and never turns with the head. No
	 * mount handling is done; the tick-based terms match the other pose routines.
	 */
	public static void renderLamp(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks)
	{
		if(hand == EnumHandSide.RIGHT)
		{
			model.field_178723_h.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178723_h.field_78796_g = 0.0F;
			model.field_178723_h.field_78808_h = 0.0F;
			model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
		if(hand == EnumHandSide.LEFT)
		{
			model.field_178724_i.field_78795_f = (float)Math.toRadians(Utils.interpolateAngle(player.field_70125_A, player.field_70127_C, partialTicks) - 90.0);
			model.field_178724_i.field_78796_g = 0.0F;
			model.field_178724_i.field_78808_h = 0.0F;
			model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
			model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;
		}
	}
	
	/**
	 * Returns true if the specified item is one that should be rendered differently than normal.
	 */
	public static boolean isSpecialRenderItem(Item item)
	{
		// Reads the same specialItems list as the render paths, so adding an item there changes
		// both this answer and which stacks cancelRender flags.
		if(Utils.contains(specialItems, item))
		{
			return true;
		}
		return false;
	}
}
