/*
 * Changes how a player is drawn while func_184187_bx returns an entity whose class, looked up with
 * Utils.contains, is in specialEntitys, that is EntityCannon or EntityMobileCannon. cancelRender,
 * given the Pre render event, switches off the special armor layer, hides five ModelPlayer parts
 * and stops both held items. applyValues, given the Post event, moves field_70760_ar and
 * field_70761_aq onto the mount's angles and sets rotations on four parts. render, also given the
 * Post event, unhides three of those parts and draws them with the player's texture. Each handler
 * acts only once RenderReflectionHandler has installed special layers for the player's renderer,
 * which it tests through a non-null held-item layer.
 */
package lyon.mod.utils.render;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.Utils;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderRidingHandler {
    /**
     * The mount's getClass() is looked up in this array with Utils.contains before any
     * cannon-specific branch runs.
     */
    private static final Class[] specialEntitys = {EntityCannon.class, EntityMobileCannon.class};
    
    /**
     * Needs both special layers. Only the held-item layer is null-checked, but both come from the
     * same map entry, so a non-null one implies the other. Hiding parts in the Pre event keeps the
     * normal pass from drawing them; render later clears field_78807_k on three of the five parts,
     * but not on field_178723_h or field_178724_i.
     */
    @SideOnly(Side.CLIENT)
    public static void cancelRender(RenderPlayerEvent.Pre event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();
            
            SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
            SpecialLayerBipedArmor armorLayer = RenderReflectionHandler.getSpecialLayerBipedArmor(player);
            if (itemLayer != null  && player.func_184218_aH() && Utils.contains(specialEntitys, player.func_184187_bx().getClass())) {
                armorLayer.shouldRender(false);

                // Both branches call the same method, so the two mount types are hidden the same
                // way.
                if (player.func_184187_bx() instanceof EntityCannon) {
                    cancelEntityCannonRidingRender(event.getRenderer().func_177087_b(), player);
                } else if (player.func_184187_bx() instanceof EntityMobileCannon) {
                    cancelEntityCannonRidingRender(event.getRenderer().func_177087_b(), player);
                }
            }
        }
    }

    /**
     * Picks the posing method that matches the mount type and passes the mount cast to its class,
     * so that method can read velFactor, prevVelFactor and, for the mobile cannon, isMoving.
     */
    @SideOnly(Side.CLIENT)
    public static void applyValues(RenderPlayerEvent.Post event) {
        if (event.getEntity() instanceof EntityPlayer) {
        }
        EntityPlayer playerR = (EntityPlayer) event.getEntity();

        SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
        if (itemLayer != null  && playerR.func_184218_aH() && Utils.contains(specialEntitys, playerR.func_184187_bx().getClass())) {

            if (playerR.func_184187_bx() instanceof EntityCannon) {
                applyValuesEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), playerR,
                        (EntityCannon) playerR.func_184187_bx(), event.getPartialRenderTick());
            } else if (playerR.func_184187_bx() instanceof EntityMobileCannon) {
                applyValuesEntityMobileCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), playerR,
                        (EntityMobileCannon) playerR.func_184187_bx(), event.getPartialRenderTick());
            }
        }
    }

    /**
     * After the normal pass, binds the player's texture and draws field_78115_e, field_178721_j
     * and field_178722_k itself. The other two parts hidden in cancelRender are not drawn here.
     */
    public static void render(RenderPlayerEvent.Post event) {
        if (event.getEntity() instanceof EntityPlayer) {
            
            EntityPlayer playerR = (EntityPlayer) event.getEntity();

            SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(playerR);
            if (itemLayer != null  && playerR.func_184218_aH() && Utils.contains(specialEntitys, playerR.func_184187_bx().getClass())) {

                if (playerR.func_184187_bx() instanceof EntityCannon) {
                    renderEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), playerR,
                            event.getPartialRenderTick());
                } else if (playerR.func_184187_bx() instanceof EntityMobileCannon) {
                    renderEntityCannonRiding(event.getRenderer().func_177087_b(), event.getRenderer(), playerR,
                            event.getPartialRenderTick());
                }
            }
        }
    }

    //////////////////////////////////////////////////    TEMPLATES     ////////////////////////////////////////////////////////
    public static void cancelEntityCannonRidingRender(ModelPlayer model, EntityPlayer player) {
        // Sets field_78807_k to true on five parts of the renderer's own model and tells the
        // special held-item layer to skip both hands. It does no null check on the layer, since
        // every caller has already confirmed the layer exists.
        SpecialLayerHeldItem itemLayer = RenderReflectionHandler.getSpecialLayerHeldItem(player);
        model.field_78115_e.field_78807_k = true;
        model.field_178721_j.field_78807_k = true;
        model.field_178722_k.field_78807_k = true;
        model.field_178723_h.field_78807_k = true;
        model.field_178724_i.field_78807_k = true;
        itemLayer.shouldRenderRightItem(false);
        itemLayer.shouldRenderLeftItem(false);
    }
    
    public static void applyValuesEntityCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player,
                                                     EntityCannon cannon, float partialTicks) {
        // Utils.interpolate blends velFactor and prevVelFactor by partialTicks. The result scales
        // the leg swing below, so with a factor of 0 both leg rotations come out as 0.
        float interpolatedVelFactor = Utils.interpolate(cannon.velFactor, cannon.prevVelFactor, partialTicks);

        // Each angle gains Utils.modulo(mount angle minus player angle, 360), since x -= -d adds
        // d. If that modulo returns a value congruent mod 360, the angle then equals the mount's
        // field_70126_B or field_70177_z up to a multiple of 360; for example, a player angle of
        // 350 and a mount angle of 10 give a gap of 20 and a result of 370.
        player.field_70760_ar -= (float) -Utils.modulo((cannon.field_70126_B - player.field_70760_ar), 360D);
        player.field_70761_aq -= (float) -Utils.modulo((cannon.field_70177_z - player.field_70761_aq), 360D);

        // Both arm parts start at -45 degrees, about -0.785 rad, on field_78795_f, then wobble by
        // up to 0.05 rad with a sine of field_70173_aa plus partialTicks at 0.067 per tick. The
        // second part takes the opposite sign, so the pair moves as a mirror image.
        model.field_178723_h.field_78795_f = (float) Math.toRadians(-45);
        model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        // field_78808_h is added to rather than set, so an offset of 0 to 0.1 rad (cos·0.05 +
        // 0.05) stacks on the value the model already holds; when the time term is 0 it adds 0.1.
        model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178724_i.field_78795_f = (float) Math.toRadians(-45);
        model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178721_j.field_78795_f = (float) Math.toRadians(0);
        model.field_178721_j.field_78796_g = (float) Math.toRadians(0);
        // (sin(t·0.4) + 1)·15 runs from 0 to 30 degrees, so field_78808_h swings between 0 and
        // about 0.52 rad times the velocity factor. At t = 0 and a factor of 1 it is 15 degrees,
        // about 0.26 rad. The other leg part uses the negative value.
        model.field_178721_j.field_78808_h = (float) Math.toRadians((Math.sin((player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;

        model.field_178722_k.field_78795_f = (float) Math.toRadians(0);
        model.field_178722_k.field_78796_g = (float) Math.toRadians(0);
        model.field_178722_k.field_78808_h = -(float) Math.toRadians((Math.sin((player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;
    }
    
    public static void applyValuesEntityMobileCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player,
                                                           EntityMobileCannon cannon, float partialTicks) {
        // Uses the same angle alignment and arm pose as the fixed cannon; only the two leg parts
        // differ, depending on isMoving.
        float interpolatedVelFactor = Utils.interpolate(cannon.velFactor, cannon.prevVelFactor, partialTicks);

        player.field_70760_ar -= (float) -Utils.modulo((cannon.field_70126_B - player.field_70760_ar), 360D);
        player.field_70761_aq -= (float) -Utils.modulo((cannon.field_70177_z - player.field_70761_aq), 360D);

        model.field_178723_h.field_78795_f = (float) Math.toRadians(-45);
        model.field_178723_h.field_78795_f += MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178723_h.field_78808_h += MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        model.field_178724_i.field_78795_f = (float) Math.toRadians(-45);
        model.field_178724_i.field_78795_f -= MathHelper.func_76126_a((player.field_70173_aa + partialTicks) * 0.067F) * 0.05F;
        model.field_178724_i.field_78808_h -= MathHelper.func_76134_b((player.field_70173_aa + partialTicks) * 0.09F) * 0.05F + 0.05F;

        // While isMoving is set, field_78795_f swings up to ±12 degrees at 0.25 per tick, scaled
        // by the velocity factor, and the other two rotations are zeroed; at a sine of 1 and a
        // factor of 0.5 that is 6 degrees, about 0.105 rad. When the cannon is still, the same
        // sideways swing as the fixed cannon is used. The second leg part takes the opposite sign
        // in both cases.
        if (cannon.isMoving) {
            model.field_178721_j.field_78795_f = (float) Math.toRadians(Math.sin((player.field_70173_aa + partialTicks) * 0.25F) * 12) * interpolatedVelFactor;
            model.field_178721_j.field_78796_g = -(float) Math.toRadians(0);
            model.field_178721_j.field_78808_h = (float) Math.toRadians(0);
        } else {
            model.field_178721_j.field_78795_f = (float) Math.toRadians(0);
            model.field_178721_j.field_78796_g = -(float) Math.toRadians(0);
            model.field_178721_j.field_78808_h = (float) Math.toRadians((Math.sin((player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;
        }

        if (cannon.isMoving) {
            model.field_178722_k.field_78795_f = -(float) Math.toRadians(Math.sin((player.field_70173_aa + partialTicks) * 0.25F) * 12) * interpolatedVelFactor;
            model.field_178722_k.field_78796_g = -(float) Math.toRadians(0);
            model.field_178722_k.field_78808_h = (float) Math.toRadians(0);
        } else {
            model.field_178722_k.field_78795_f = (float) Math.toRadians(0);
            model.field_178722_k.field_78796_g = -(float) Math.toRadians(0);
            model.field_178722_k.field_78808_h = -(float) Math.toRadians((Math.sin((player.field_70173_aa + partialTicks) * 0.4F) + 1) * 15) * interpolatedVelFactor;
        }
    }

    public static void renderEntityCannonRiding(ModelPlayer model, RenderPlayer renderPlayer, EntityPlayer player,
                                                float partialTicks) {
        // Clears the flags that cancelRender set on these three parts before drawing them, and
        // leaves them cleared afterwards.
        model.field_78115_e.field_78807_k = false;
        model.field_178721_j.field_78807_k = false;
        model.field_178722_k.field_78807_k = false;
        // Binds the texture this renderer gives for the player, which requires the cast to
        // AbstractClientPlayer. Each part is then drawn at a scale of 0.0625, which is 1/16.
        renderPlayer.func_110776_a(renderPlayer.func_110775_a((AbstractClientPlayer) player));
        model.field_78115_e.func_78785_a(0.0625F);
        model.field_178721_j.func_78785_a(0.0625F);
        model.field_178722_k.func_78785_a(0.0625F);
    }

    /**
     * Returns true only for a non-null entity whose class is in specialEntitys; null gives false
     * instead of throwing.
     */
    public static boolean isSpecialRindingEntity(Entity entity){
        if (entity != null && Utils.contains(specialEntitys, entity.getClass())) {
            return true;
        }
        return false;
    }
}
