/*
 * Replaces the first-person-style held-item drawing of players with a custom arm pose for a fixed
 * set of items, driven by two client render events. Before a player is drawn, onPrePlayerRender
 * makes sure the player's renderer carries a SpecialLayerHeldItem, hides each arm that holds a
 * listed item, and tells the layer not to draw that item. After the player is drawn,
 * onPostPlayerRender poses each hidden arm with renderFlareGun, renderRifle or renderLamp, draws
 * the item through the layer, then draws the arm. The two handlers share the parallel renderer and
 * layer lists, so Pre must run for a renderer before Post or getItemLayerForPlayer look it up. The
 * reflection helpers rebuild a renderer's layer list so that the special layer, or a plain
 * LayerHeldItem, is added after the standard layers.
 */
package lyon.mod.util.handlers;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lyon.mod.init.ItemInit;
import lyon.mod.objects.tools.ToolFlareGun;
import lyon.mod.objects.tools.ToolLamp;
import lyon.mod.objects.tools.ToolRifle;
import lyon.mod.util.SpecialLayerHeldItem;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.client.renderer.entity.layers.LayerDeadmau5Head;
import net.minecraft.client.renderer.entity.layers.LayerElytra;
import net.minecraft.client.renderer.entity.layers.LayerEntityOnShoulder;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * All members are static, so the registered renderers, their layers and the item list are shared
 * across every player rendered on this client.
 */
public class ItemRenderHandler {
	
	/**
	 * Only items in this array get the custom pose, and only they are hidden from the held-item
	 * layer; isSpecialRenderItem and both event handlers test against it with Utils.contains.
	 */
	private static final Item[] specialItems = new Item[] {
		ItemInit.FLARE_GUN,
		ItemInit.RIFLE
	};
	// One layer per player renderer, shared by every player it draws; the flags are set anew before
	// each player is rendered.
	private static List<RenderPlayer> playerRenderers = new ArrayList<RenderPlayer>();
	/**
	 * Kept index-aligned with playerRenderers: the layer at index i belongs to the renderer at
	 * index i, because both lists are only appended to together, never removed from.
	 */
	private static List<SpecialLayerHeldItem> playerLayers = new ArrayList<SpecialLayerHeldItem>();
	
	/**
	 * Called for every player before it is rendered: hides the arms holding a special item
	 * and stops the held item layer from drawing those items.
	 */
	@SideOnly(Side.CLIENT)
	public static void onPrePlayerRender(RenderPlayerEvent.Pre event) {
		EntityPlayer player = event.getEntityPlayer();
		// The handler does nothing unless this world flag is true, so none of the layer setup or
		// arm hiding happens otherwise.
		if(!event.getEntityPlayer().func_130014_f_().field_72995_K) return;
		GlStateManager.func_179094_E();
		// The first time a renderer is seen, its layer list is rebuilt with a new special layer in
		// place of the held-item layer; later calls for the same renderer reuse that layer.
		if(!playerRenderers.contains(event.getRenderer())) {
			SpecialLayerHeldItem l = new SpecialLayerHeldItem((RenderLivingBase)event.getRenderer());
			addLayerRender(event.getRenderer(), l);
			playerRenderers.add(event.getRenderer());
			playerLayers.add(l);
		}
		// Safe to index here because the block above has just registered the renderer if it was
		// missing.
		SpecialLayerHeldItem layer = playerLayers.get(playerRenderers.indexOf(event.getRenderer()));
		// Picks the hand on the model's right: the main hand when the player's hand side is RIGHT,
		// otherwise the off hand. For a left-sided player the off hand's item is therefore tested
		// against the right arm.
		if(Utils.contains(ItemRenderHandler.specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			// The flag set to true on this model part is cleared again in onPostPlayerRender just
			// before the arm is drawn in its custom pose.
			event.getRenderer().func_177087_b().field_178723_h.field_78807_k = true;
			layer.shouldRenderRightItem(false);
		}else{
			// Both branches write the flag, because one layer is shared by every player this
			// renderer draws and must not keep the previous player's setting.
			layer.shouldRenderRightItem(true);
		}
		// Mirror of the right-arm check: the main hand is used when the hand side is LEFT,
		// otherwise the off hand.
		if(Utils.contains(ItemRenderHandler.specialItems, player.func_184586_b(player.func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())){
			event.getRenderer().func_177087_b().field_178724_i.field_78807_k = true;
			layer.shouldRenderLeftItem(false);
		}else{
			layer.shouldRenderLeftItem(true);
		}
	}

	/**
	 * Called for every player after it is rendered: draws the hidden arms in their aiming pose
	 * together with the special item they hold.
	 */
	@SideOnly(Side.CLIENT)
	public static void onPostPlayerRender(RenderPlayerEvent.Post event) {
		if(event.getEntityPlayer().func_130014_f_().field_72995_K) {}
		EntityPlayer playerR = event.getEntityPlayer();
		EntityPlayerSP clientPlayer = Minecraft.func_71410_x().field_71439_g;
		// Quick test of both hands; the per-arm checks below decide which arm, if any, is actually
		// redrawn.
		if(Utils.contains(specialItems, playerR.func_184586_b(EnumHand.MAIN_HAND).func_77973_b()) ||
		   Utils.contains(specialItems, playerR.func_184586_b(EnumHand.OFF_HAND).func_77973_b())) {
			// Relies on onPrePlayerRender having registered this renderer; for an unregistered
			// renderer indexOf returns -1 and get throws IndexOutOfBoundsException.
			SpecialLayerHeldItem layer = playerLayers.get(playerRenderers.indexOf(event.getRenderer()));
			if(!playerR.equals(clientPlayer)) {
				// For any player other than the client player, the drawing is shifted by the
				// offsets Utils computes between the two players at this partial tick.
				GlStateManager.func_179137_b(Utils.getPlayerXOffset(playerR, clientPlayer, event.getPartialRenderTick()), Utils.getPlayerYOffset(playerR, clientPlayer, event.getPartialRenderTick()), Utils.getPlayerZOffset(playerR, clientPlayer, event.getPartialRenderTick()));
			}
			// The layer flag must be false, meaning Pre hid this arm for this player, so an arm is
			// only redrawn when the matching Pre step ran.
			if(Utils.contains(specialItems, playerR.func_184586_b(playerR.func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())&&layer!=null&&!layer.getRenderRightItem()){
				ItemStack stack = playerR.func_184586_b(event.getEntityLiving().func_184591_cq() == EnumHandSide.RIGHT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
				event.getRenderer().func_177087_b().field_178723_h.field_78807_k = false;
				// The pose is chosen by item class. Stacks whose item matches none of the three
				// classes keep the model's current arm rotation.
				if(stack.func_77973_b() instanceof ToolLamp) {
					ItemRenderHandler.renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				} else if(stack.func_77973_b() instanceof ToolFlareGun){
					ItemRenderHandler.renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				} else if(stack.func_77973_b() instanceof ToolRifle){
					ItemRenderHandler.renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.RIGHT, event.getPartialRenderTick());
				}
				// Crouch offset: with the func_70093_af flag set, the item is drawn 0.25 lower,
				// then the next translate raises by 0.1875, leaving a net shift of -0.0625 for the
				// arm drawn after it.
				GlStateManager.func_179109_b(0.0F, playerR.func_70093_af() ? -0.25F : 0.0F, 0.0F);
				layer.renderHeldItem(playerR, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
				GlStateManager.func_179109_b(0.0F, playerR.func_70093_af() ? 0.1875F : 0.0F, 0.0F);
				// Rebinds the player's texture, since drawing the item can leave another texture
				// bound and the arm must use the skin.
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer)playerR));
				// 0.0625 is 1/16, the same model scale passed to the model in renderHeldItem.
				event.getRenderer().func_177087_b().field_178723_h.func_78791_b(0.0625F);
				// The pose methods set this field to 16.5 or 20.5; it is set back to 2.0 because
				// the model is shared and would otherwise keep the raised value for the next
				// player drawn.
				event.getRenderer().func_177087_b().field_178723_h.field_78797_d = 2.0F;
			}
			// Same sequence as the right arm, using field_178724_i and the left-hand transform
			// type.
			if(Utils.contains(specialItems, playerR.func_184586_b(playerR.func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND).func_77973_b())&&layer!=null&&!layer.getRenderLeftItem()){
				ItemStack stack = playerR.func_184586_b(event.getEntityLiving().func_184591_cq() == EnumHandSide.LEFT ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
				event.getRenderer().func_177087_b().field_178724_i.field_78807_k = false;
				if(stack.func_77973_b() instanceof ToolLamp) {
					ItemRenderHandler.renderLamp(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				} else if(stack.func_77973_b() instanceof ToolFlareGun){
					ItemRenderHandler.renderFlareGun(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				} else if(stack.func_77973_b() instanceof ToolRifle){
					ItemRenderHandler.renderRifle(event.getRenderer().func_177087_b(), playerR, EnumHandSide.LEFT, event.getPartialRenderTick());
				}
				GlStateManager.func_179109_b(0.0F, playerR.func_70093_af() ? -0.25F : 0.0F, 0.0F);
				layer.renderHeldItem(playerR, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
				GlStateManager.func_179109_b(0.0F, playerR.func_70093_af() ? 0.1875F : 0.0F, 0.0F);
				event.getRenderer().func_110776_a(event.getRenderer().func_110775_a((AbstractClientPlayer)playerR));
				event.getRenderer().func_177087_b().field_178724_i.func_78791_b(0.0625F);
				event.getRenderer().func_177087_b().field_178724_i.field_78797_d = 2.0F;
			}
		}
		// Runs whether or not any arm was redrawn.
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Poses one arm around the body: the c and e fields place the shoulder on a circle of radius 5
	 * using the cosine and sine of the interpolated field_70761_aq angle. For an angle of 0, cos
	 * is 1 and sin is 0, so the right arm gets c = -5, e = 0 and the left arm gets c = 5, e = 0;
	 * the opposite signs mirror the two arms.
	 */
	public static void renderFlareGun(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks){
		if(hand == EnumHandSide.RIGHT){
			model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			// Height is 16.5 when func_70093_af is true and 20.5 otherwise, a 4-unit drop.
			model.field_178723_h.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			// Adds 90 degrees to the interpolated field_70125_A angle before converting to
			// radians; each angle is first reduced modulo 360 and passed to
			// Utils.interpolateModulo with a 360 period.
			model.field_178723_h.field_78795_f = (float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70125_A,360.0), (float) Utils.modulo(player.field_70127_C,360.0), 360.0F, partialTicks) + 90.0);
			// The angle is negated, so a growing field_70759_as value turns the arm the other way
			// about this axis.
			model.field_178723_h.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70759_as,360.0), (float) Utils.modulo(player.field_70758_at,360.0), 360.0F, partialTicks));
			model.field_178723_h.field_78808_h = 0.0F;
		}
		if(hand == EnumHandSide.LEFT){
			model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78795_f = (float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70125_A,360.0), (float) Utils.modulo(player.field_70127_C,360.0), 360.0F, partialTicks) + 90.0);
			model.field_178724_i.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70759_as,360.0), (float) Utils.modulo(player.field_70758_at,360.0), 360.0F, partialTicks));
			model.field_178724_i.field_78808_h = 0.0F;
		}
	}
	
	/**
	 * Produces exactly the same pose as renderFlareGun; the two are kept as separate entry points
	 * chosen by item class in onPostPlayerRender.
	 */
	public static void renderRifle(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks){
		if(hand == EnumHandSide.RIGHT){
			model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178723_h.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178723_h.field_78795_f = (float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70125_A,360.0), (float) Utils.modulo(player.field_70127_C,360.0), 360.0F, partialTicks)+ 90.0);
			model.field_178723_h.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70759_as,360.0), (float) Utils.modulo(player.field_70758_at,360.0), 360.0F, partialTicks));
			model.field_178723_h.field_78808_h = 0.0F;
		}
		if(hand == EnumHandSide.LEFT){
			model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78795_f = (float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70125_A,360.0), (float) Utils.modulo(player.field_70127_C,360.0), 360.0F, partialTicks) + 90.0);
			model.field_178724_i.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70759_as,360.0), (float) Utils.modulo(player.field_70758_at,360.0), 360.0F, partialTicks));
			model.field_178724_i.field_78808_h = 0.0F;
		}
	}
	
	/**
	 * Same shoulder placement and height as the other poses, but the f rotation is fixed at 90
	 * degrees instead of following field_70125_A, and the g rotation follows field_70761_aq rather
	 * than field_70759_as.
	 */
	public static void renderLamp(ModelPlayer model, EntityPlayer player, EnumHandSide hand, float partialTicks){
		if(hand == EnumHandSide.RIGHT){
			model.field_178723_h.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178723_h.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178723_h.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178723_h.field_78795_f = (float) Math.toRadians(90.0);
			model.field_178723_h.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks));
			model.field_178723_h.field_78808_h = 0.0F;
		}
		if(hand == EnumHandSide.LEFT){
			model.field_178724_i.field_78800_c = MathHelper.func_76134_b((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78797_d = player.func_70093_af() ? 16.5F : 20.5F;
			model.field_178724_i.field_78798_e = MathHelper.func_76126_a((float) Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks))) * 5.0F;
			model.field_178724_i.field_78795_f = (float) Math.toRadians(90.0);
			model.field_178724_i.field_78796_g = (float) -Math.toRadians(Utils.interpolateModulo((float) Utils.modulo(player.field_70761_aq,360.0), (float) Utils.modulo(player.field_70760_ar,360.0), 360.0F, partialTicks));
			model.field_178724_i.field_78808_h = 0.0F;
		}
	}
	
	/**
	 * Finds the renderer the render manager uses for this player and returns its layer; for a
	 * renderer never seen by onPrePlayerRender, indexOf returns -1 and get throws.
	 */
	public static SpecialLayerHeldItem getItemLayerForPlayer(EntityPlayer player) {
		return playerLayers.get(playerRenderers.indexOf(Minecraft.func_71410_x().func_175598_ae().func_78713_a(player)));
	}
	
	/**
	 * Renders the given stack in the given hand of the renderer's model.
	 */
	public static void renderHeldItem(EntityLivingBase entity, ItemStack stack, RenderLivingBase<EntityPlayer> r, ItemCameraTransforms.TransformType camera, EnumHandSide handSide) {
		GlStateManager.func_179094_E();

		// When this model flag is set, the item is moved up 0.75 and drawn at half size on every
		// axis.
		if (r.func_177087_b().field_78091_s) {
			GlStateManager.func_179109_b(0.0F, 0.75F, 0.0F);
			GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
		}

		((ModelBiped) r.func_177087_b()).func_187073_a(0.0625F, handSide);
		// The two rotations, -90 about X and then 180 about Y, turn the hand's frame before the
		// item offset is applied; their order matters because each rotates the axes of the next.
		GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		boolean isLeft = handSide == EnumHandSide.LEFT;
		// The x offset is mirrored by side: -1/16 = -0.0625 for the left hand, +0.0625 for the
		// right, with fixed offsets of 0.125 on y and -0.625 on z.
		GlStateManager.func_179109_b(  (isLeft ? -1 : 1) / 16.0F, 0.125F, -0.625F);
		// The isLeft flag is passed on so the item itself is drawn mirrored for the left hand.
		Minecraft.func_71410_x().func_175597_ag().func_187462_a(entity, stack, camera, isLeft);

		GlStateManager.func_179121_F();
	}
	
	/**
	 * Checks whether the specified item is one of the specially rendered items.
	 * @param item
	 * @return True if the item is a special render item, false if not.
	 */
	public static boolean isSpecialRenderItem(Item item) {
		// Only the items listed in specialItems return true.
		if (Utils.contains(ItemRenderHandler.specialItems, item)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Replaces the renderer's layer list with a fresh list and re-adds the standard layers in a
	 * fixed order, then adds the given layer last in the place of LayerHeldItem. Any layer added
	 * to this renderer by other code before this call is dropped.
	 */
	public static void addLayerRender(RenderPlayer render, LayerRenderer<EntityLivingBase> layer) {
    	try {
	    	Class c = RenderPlayer.class;
	        // Each array names the same member in two forms, so the lookup succeeds with either
	        // naming.
	        Field f = getField(c, new String[]{"layerRenderers","field_177097_h"});
	        Method m = getMethod(c, new String[]{"addLayer","func_177094_a"});
	        f.setAccessible(true);
	        // Once the new empty list is in place, an exception from any later invoke leaves the
	        // renderer with only the layers added so far; the exception is printed and not
	        // rethrown.
	        f.set(render, Lists.newArrayList());
	        m.invoke(render, new LayerBipedArmor(render));
	        m.invoke(render, new LayerArrow(render));
	        m.invoke(render, new LayerDeadmau5Head(render));
	        m.invoke(render, new LayerCape(render));
	        m.invoke(render, new LayerCustomHead(render.func_177087_b().field_78116_c));
	        m.invoke(render, new LayerElytra(render));
	        m.invoke(render, new LayerEntityOnShoulder(render.func_177068_d()));
	        m.invoke(render, layer);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	
	/**
	 * Rebuilds the same layer list as addLayerRender but ends with a plain LayerHeldItem, so the
	 * renderer no longer carries a SpecialLayerHeldItem. The renderer stays in playerRenderers, so
	 * onPrePlayerRender will not add the special layer to it again.
	 */
	public static void removeSpecialLayerRender(RenderPlayer render) {
    	try {
	    	Class c = RenderPlayer.class;
	        Field f = getField(c, new String[]{"layerRenderers","field_177097_h"});
	        Method m = getMethod(c, new String[]{"addLayer","func_177094_a"});
	        f.setAccessible(true);
	        f.set(render, Lists.newArrayList());
	        m.invoke(render, new LayerBipedArmor(render));
	        m.invoke(render, new LayerArrow(render));
	        m.invoke(render, new LayerDeadmau5Head(render));
	        m.invoke(render, new LayerCape(render));
	        m.invoke(render, new LayerCustomHead(render.func_177087_b().field_78116_c));
	        m.invoke(render, new LayerElytra(render));
	        m.invoke(render, new LayerEntityOnShoulder(render.func_177068_d()));
	        m.invoke(render, new LayerHeldItem(render));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	
	/**
	 * Tries the class first and on any failure retries on each superclass in turn; when the search
	 * runs past the top of the hierarchy, the last exception is rethrown.
	 */
	public static Field getField(Class clazz, String[] fieldNames) throws Exception {
		try {
			return ReflectionHelper.findField(clazz, fieldNames);
		} catch (Exception e) {
			Class superClass = clazz.getSuperclass();
			if(superClass == null) {
				throw e;
			} else {
				return getField(superClass, fieldNames);
			}
		}
	}
	
	public static Method getMethod(Class clazz, String[] methodNames) throws Exception {
		try {
			// Only declared methods are scanned, so inherited ones are found by the superclass
			// retry below; the first name match wins, whatever its parameter types.
			Method[] m = clazz.getDeclaredMethods();
			for (int i = 0; i < m.length; i++) {
				if (Utils.contains(methodNames, m[i].getName())) return m[i];
			}
			// Thrown only to reach the catch block, which moves the search to the superclass.
			throw new NoSuchFieldException();
		} catch (Exception e) {
			Class superClass = clazz.getSuperclass();
			if(superClass == null) {
				throw e;
			} else {
				return getMethod(superClass, methodNames);
			}
		}
	}
}
