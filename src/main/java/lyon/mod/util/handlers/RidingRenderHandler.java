/*
 * Replaces the normal third-person player model with a custom pose while the player rides an
 * EntityCannon. onPrePlayerRender hides the model parts through cancelEntityCannonRidingRender, so
 * the normal renderer draws without them. onPostPlayerRender then unhides and repositions those
 * parts from the cannon's interpolated yaw and draws them itself through renderEntityCannonRiding.
 * The two handlers must run as a Pre/Post pair for the same player: the Pre handler opens a
 * GlStateManager call that only the Post handler closes, and the hidden flags set in Pre are
 * cleared only in renderEntityCannonRiding. An arm holding an item for which
 * ItemRenderHandler.isSpecialRenderItem is true is left to the normal renderer.
 */
package lyon.mod.util.handlers;

import lyon.mod.entity.EntityCannon;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RidingRenderHandler {
	
	/**
	 * Vehicle classes whose riders get the custom pose; both handlers and isSpecialRindingEntity
	 * test a ridden entity's class against this array through Utils.contains.
	 */
	private static final Class[] specialEntitys = {EntityCannon.class};
	
	
	
	@SideOnly(Side.CLIENT)
	public static void onPrePlayerRender(RenderPlayerEvent.Pre event){
		if(event.getEntityPlayer().func_130014_f_().field_72995_K){
		}
		// Issued on every Pre event, riding or not, and matched by the GlStateManager call at the
		// end of onPostPlayerRender.
		GlStateManager.func_179094_E();
		EntityPlayer player = event.getEntityPlayer();
		//Cancel normal model render if player is riding 
		if(player.func_184218_aH()){
			// The array test and then the instanceof test both gate the cannon branch, so a new
			// entry in specialEntitys also needs its own branch here and in onPostPlayerRender.
			if(Utils.contains(specialEntitys, player.func_184187_bx().getClass()) ){
				if( player.func_184187_bx() instanceof EntityCannon){
					cancelEntityCannonRidingRender(event.getRenderer().func_177087_b(), player);
				}
			}
		}
	}
	
	
	
	@SideOnly(Side.CLIENT)
	public static void onPostPlayerRender(RenderPlayerEvent.Post event){
		if(event.getEntityPlayer().func_130014_f_().field_72995_K){
		}
		EntityPlayer playerR = event.getEntityPlayer();
		// The local client player, used as the reference point for the offsets below.
		EntityPlayerSP clientPlayer = Minecraft.func_71410_x().field_71439_g;
		//Renders riding models
		if(playerR.func_184218_aH()){
			if( Utils.contains(specialEntitys, playerR.func_184187_bx().getClass())){ 
				// Other players are shifted by the Utils offsets between them and the client
				// player before the parts are drawn; the client player's own model gets no shift.
				if(!playerR.equals(clientPlayer)){
					GlStateManager.func_179137_b(Utils.getPlayerXOffset(playerR, clientPlayer, event.getPartialRenderTick()), Utils.getPlayerYOffset(playerR, clientPlayer, event.getPartialRenderTick()), Utils.getPlayerZOffset(playerR, clientPlayer, event.getPartialRenderTick()));
				}
				
				if( playerR.func_184187_bx() instanceof EntityCannon){
					renderEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), playerR, ((EntityCannon) playerR.func_184187_bx()), event.getPartialRenderTick());
				}
			}
		}
		
		// Runs for every player, riding or not, closing the call made at the start of
		// onPrePlayerRender.
		GlStateManager.func_179121_F();
	}
	
		
	
	/**
	 * Checks the entity's runtime class against specialEntitys, with the result decided by
	 * Utils.contains.
	 */
	public static boolean isSpecialRindingEntity(Entity entity){
		if(Utils.contains(specialEntitys, entity.getClass()))
			return true;
		return false;
	}
	
	/**
	 * Renders player riding a cannon
	 */
	public static void renderEntityCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player, EntityCannon cannon, float partialTicks){
		// Both cannon yaw fields pass through Utils.modulo with 360 and are blended by
		// partialTicks with period 360, so the pose follows the cannon between ticks.
		float interpolatedCannonYaw = Utils.interpolateModulo((float) Utils.modulo(cannon.field_70759_as, 360.0), (float) Utils.modulo(cannon.field_70758_at, 360.0), 360f, partialTicks);
		// Clears the hidden flags set in cancelEntityCannonRidingRender so the parts can be drawn
		// by hand below.
		model.field_78115_e.field_78807_k = false;
		model.field_178723_h.field_78807_k = false;
		model.field_178724_i.field_78807_k = false;
		model.field_178721_j.field_78807_k = false;
		model.field_178722_k.field_78807_k = false;
		model.field_78115_e.field_78797_d = 22.5f;
		model.field_78115_e.field_78795_f = (float) Math.toRadians(180);
		model.field_78115_e.field_78796_g = -(float) Math.toRadians(interpolatedCannonYaw);
		model.field_78115_e.field_78808_h = (float) Math.toRadians(0);
		
		// The right-side item is the main hand's item when the player's side is RIGHT, otherwise
		// the off hand's; a special render item leaves this arm to the normal renderer.
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.RIGHT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
		// Arms sit 5 units out along the yaw direction. At yaw 0 the right arm gets x = -5 and z =
		// 0, and at yaw 90 x is about 0 and z = -5; the left arm gets the mirrored signs.
		model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(interpolatedCannonYaw)) * 5.0F;
		model.field_178723_h.field_78797_d = 20.5f;
		model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(interpolatedCannonYaw)) * 5.0F;
		model.field_178723_h.field_78795_f = (float) Math.toRadians(135);
		model.field_178723_h.field_78796_g = -(float) Math.toRadians(interpolatedCannonYaw);
		model.field_178723_h.field_78808_h = (float) Math.toRadians(0);
		ItemRenderHandler.renderHeldItem(player, player.func_184586_b((((player.func_184591_cq() == EnumHandSide.RIGHT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND))), renderPlayer, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
		}
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.LEFT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
		model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(interpolatedCannonYaw)) * 5.0F;
		model.field_178724_i.field_78797_d = 20.5f;
		model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(interpolatedCannonYaw)) * 5.0F;
		model.field_178724_i.field_78795_f = (float) Math.toRadians(135);
		model.field_178724_i.field_78796_g = -(float) Math.toRadians(interpolatedCannonYaw);
		model.field_178724_i.field_78808_h = (float) Math.toRadians(0);
		ItemRenderHandler.renderHeldItem(player, player.func_184586_b((((player.func_184591_cq() == EnumHandSide.LEFT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND))), renderPlayer, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
		}
		
		// Legs use the same pattern with radius 2, so at yaw 0 they sit at x = -2 and x = 2, the
		// same values restored below.
		model.field_178721_j.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(interpolatedCannonYaw)) * 2.0F;
		model.field_178721_j.field_78797_d = 10.5f;
		model.field_178721_j.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(interpolatedCannonYaw)) * 2.0F;
		model.field_178721_j.field_78795_f = (float) Math.toRadians(180);
		model.field_178721_j.field_78796_g = -(float) Math.toRadians(interpolatedCannonYaw);
		// Leg roll swings with yaw. At yaw 22.5 the angle is (22.5*4)%360 = 90, sin is 1, so the
		// roll is 30 degrees. At yaw 45 the angle is 180, giving 0. The left leg takes the negated
		// value.
		model.field_178721_j.field_78808_h = (float) Math.toRadians(Math.abs(Math.sin(Math.toRadians((interpolatedCannonYaw*4) %360))) * 30);
		model.field_178722_k.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(interpolatedCannonYaw)) * 2.0F;
		model.field_178722_k.field_78797_d = 10.5f;
		model.field_178722_k.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(interpolatedCannonYaw)) * 2.0F;
		model.field_178722_k.field_78795_f = (float) Math.toRadians(180);
		model.field_178722_k.field_78796_g = -(float) Math.toRadians(interpolatedCannonYaw);
		model.field_178722_k.field_78808_h = -(float) Math.toRadians(Math.abs(Math.sin(Math.toRadians((interpolatedCannonYaw*4) %360))) * 30);
		// Binds the player's own skin texture before the parts are drawn.
		renderPlayer.func_110776_a(renderPlayer.func_110775_a((AbstractClientPlayer) player));
		// Each part is drawn at scale 0.0625. The arm checks repeat the ones above, so an arm is
		// drawn only if it was posed.
		model.field_78115_e.func_78791_b(0.0625f);
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.RIGHT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			model.field_178723_h.func_78791_b(0.0625F);
		}
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.LEFT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			model.field_178724_i.func_78791_b(0.0625F);
		}
		model.field_178721_j.func_78791_b(0.0625F);
		model.field_178722_k.func_78791_b(0.0625F);
		// Restore the default rotation points
		model.field_78115_e.field_78797_d = 0.0f;
		model.field_178723_h.field_78797_d = 2.0f;
		model.field_178724_i.field_78797_d = 2.0f;
		model.field_178721_j.field_78800_c = -2.0f;
		model.field_178721_j.field_78797_d = 2.0f;
		model.field_178721_j.field_78798_e = 0.0f;
		model.field_178722_k.field_78800_c = 2.0f;
		model.field_178722_k.field_78797_d = 2.0f;
		model.field_178722_k.field_78798_e = 0.0f;
	}
	
	/**
	 * Cancel model render if player is riding a cannon
	 */
	public static void cancelEntityCannonRidingRender(ModelPlayer model, EntityPlayer player){
		// The hidden flags set here stay on through the normal render and are cleared in
		// renderEntityCannonRiding during the Post event.
		model.field_78115_e.field_78807_k = true;
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.RIGHT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			model.field_178723_h.field_78807_k = true;
			// Also tells the player's item layer to skip the right-hand item, which
			// renderEntityCannonRiding draws itself with ItemRenderHandler.renderHeldItem.
			ItemRenderHandler.getItemLayerForPlayer(player).shouldRenderRightItem(false);
		}
		if(!ItemRenderHandler.isSpecialRenderItem(player.func_184586_b((player.func_184591_cq() == EnumHandSide.LEFT) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			model.field_178724_i.field_78807_k = true;
			ItemRenderHandler.getItemLayerForPlayer(player).shouldRenderLeftItem(false);
		}
		model.field_178721_j.field_78807_k = true;
		model.field_178722_k.field_78807_k = true;
	}
	
}
