/*
 * Swaps the layer list of a living-entity renderer for a rebuilt one in which the held-item and
 * biped-armor layers are SpecialLayerHeldItem and SpecialLayerBipedArmor instances, and can later
 * rebuild it with the stock layers. replaceLayers creates the two special layers once per
 * renderer, installs them through addSpecialLayerRender and records the pair in a static map keyed
 * by the renderer. The getters find that pair from a player's current renderer, and resetLayers
 * restores the stock layers and drops the entry, so the map alone decides whether a renderer
 * counts as replaced. overrideItemRendererInit separately puts one CustomItemRenderer into two
 * reflected itemRenderer fields, and getField and getMethod do the reflective lookups by walking
 * up the superclass chain.
 */
package lyon.mod.utils.render;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.client.renderer.entity.layers.LayerDeadmau5Head;
import net.minecraft.client.renderer.entity.layers.LayerElytra;
import net.minecraft.client.renderer.entity.layers.LayerEntityOnShoulder;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import scala.Tuple2;

/**
 * Replaces the render layers of living entity renderers and inserts our own layers, using reflection.
 */
@SideOnly(Side.CLIENT)
public class RenderReflectionHandler {
    /**
     * Maps each replaced renderer object to its pair of installed layers: _1 is the held-item
     * layer and _2 the armor layer. Both are created together, so an entry never holds one without
     * the other, and entries stay until resetLayers removes them.
     */
    private static Map<Render, Tuple2<SpecialLayerHeldItem, SpecialLayerBipedArmor>> map = new HashMap<>();
    
    /**
     * Looks up the renderer that func_78713_a gives for this player and acts only when it is a
     * RenderLivingBase; any other renderer is left untouched.
     */
    public static void replaceLayers(EntityPlayer player) {
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        if (renderManager.func_78713_a(player) instanceof RenderLivingBase) {
            replaceLayers((RenderLivingBase) renderManager.func_78713_a(player));
        }
    }

    /**
     * Calling this twice for the same renderer does nothing the second time, so the layer list is
     * rebuilt only once. The pair is stored after addSpecialLayerRender returns, and that method
     * prints its errors instead of throwing.
     */
    public static void replaceLayers(RenderLivingBase render){
        if (!map.containsKey(render)) {
            SpecialLayerHeldItem itemLayer = new SpecialLayerHeldItem(render);
            SpecialLayerBipedArmor armorLayer = new SpecialLayerBipedArmor(render);
            addSpecialLayerRender(render, itemLayer, armorLayer);
            map.put(render, new Tuple2<>(itemLayer, armorLayer));
        }
    }
    
    /**
     * Does nothing for a renderer without an entry; otherwise it restores the stock layers and
     * forgets the pair, so a later replaceLayers builds fresh layer objects.
     */
    public static void resetLayers(RenderLivingBase render){
        if (map.containsKey(render)) {
            removeSpecialLayerRender(render);
            map.remove(render);
        }
    }

    /**
     * Returns null when the player's renderer is not a RenderLivingBase or has not been through
     * replaceLayers, so callers must check the result for null.
     */
    public static SpecialLayerHeldItem getSpecialLayerHeldItem(EntityPlayer player){
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        if (renderManager.func_78713_a(player) instanceof RenderLivingBase) {
            RenderLivingBase render = (RenderLivingBase) renderManager.func_78713_a(player);
            if (map.containsKey(render)) {
                return map.get(render)._1;
            }
        }
        return null;
    }
    
    /**
     * Same lookup as getSpecialLayerHeldItem, but returns the armor layer, which is the second
     * element of the stored pair.
     */
    public static SpecialLayerBipedArmor getSpecialLayerBipedArmor(EntityPlayer player){
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        if (renderManager.func_78713_a(player) instanceof RenderLivingBase) {
            RenderLivingBase render = (RenderLivingBase) renderManager.func_78713_a(player);
            if (map.containsKey(render)) {
                return map.get(render)._2;
            }
        }
        return null;
    }

    /**
     * Empties the layer list by setting the field to a new list, then re-adds layers through
     * addLayer in a fixed order: special armor, arrow, elytra, shoulder entity, special held item,
     * and for player renderers three more. The field and method are looked up from
     * RenderPlayer.class, and getField and getMethod climb to whichever superclass declares them.
     * Any reflection failure is printed and swallowed, so the list can be left partly filled.
     */
    public static void addSpecialLayerRender(RenderLivingBase render, SpecialLayerHeldItem itemLayer, SpecialLayerBipedArmor armorLayer){
        try {
            Class c;
            Field f;
            Method m;
            c = RenderPlayer.class;
            f = getField(c, new String[] { "layerRenderers", "field_177097_h" });
            m = getMethod(c, new String[]{"addLayer", "func_177094_a"});
            
            // Lets set write the field even when it is not public.
            f.setAccessible(true);
            f.set(render, Lists.newArrayList());
            m.invoke(render, armorLayer);
            m.invoke(render, new LayerArrow(render));
            m.invoke(render, new LayerElytra(render));
            m.invoke(render, new LayerEntityOnShoulder(render.func_177068_d()));
            m.invoke(render, itemLayer);
            // Only player renderers get the deadmau5-head, cape and custom-head layers; the
            // custom-head layer is built from field_78116_c of the renderer's model.
            if (render instanceof RenderPlayer) {
                m.invoke(render, new LayerDeadmau5Head((RenderPlayer) render));
                m.invoke(render, new LayerCape((RenderPlayer) render));
                m.invoke(render, new LayerCustomHead(((RenderPlayer) render).func_177087_b().field_78116_c));
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Mirrors addSpecialLayerRender but puts the stock LayerBipedArmor and LayerHeldItem in the
     * same two positions, so a reset keeps the same layer order.
     */
    public static void removeSpecialLayerRender(RenderLivingBase render){
        try {
            Class c;
            Field f;
            Method m;
            c = RenderPlayer.class;
            f = getField(c, new String[] { "layerRenderers", "field_177097_h" });
            m = getMethod(c, new String[]{"addLayer", "func_177094_a"});
            
            f.setAccessible(true);
            f.set(render, Lists.newArrayList());
            m.invoke(render, new LayerBipedArmor(render));
            m.invoke(render, new LayerArrow(render));
            m.invoke(render, new LayerElytra(render));
            m.invoke(render, new LayerEntityOnShoulder(render.func_177068_d()));
            m.invoke(render, new LayerHeldItem(render));
            if (render instanceof RenderPlayer) {
                m.invoke(render, new LayerDeadmau5Head((RenderPlayer) render));
                m.invoke(render, new LayerCape((RenderPlayer) render));
                m.invoke(render, new LayerCustomHead(((RenderPlayer) render).func_177087_b().field_78116_c));
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds one CustomItemRenderer and stores it in the Minecraft instance's itemRenderer field
     * and in the itemRenderer field of the object held in field_71460_t, so both references point
     * at the same renderer. If the second lookup or assignment fails, the first assignment has
     * already taken effect.
     */
    public static void overrideItemRendererInit(){
        try {
            CustomItemRenderer custom = new CustomItemRenderer(Minecraft.func_71410_x());
            Field field1 = getField(Minecraft.class, new String[]{"itemRenderer", "field_175620_Y"});
            field1.setAccessible(true);
            field1.set(Minecraft.func_71410_x(), custom);

            Field field2 = getField(EntityRenderer.class, new String[]{"itemRenderer", "field_78516_c"});
            field2.setAccessible(true);
            field2.set(Minecraft.func_71410_x().field_71460_t, custom);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks ReflectionHelper.findField for any of the given names on clazz. On failure it retries
     * on the superclass, recursing until a class matches; once getSuperclass returns null, the
     * last exception is rethrown.
     */
    public static Field getField(Class clazz, String[] fieldNames) throws Exception{
        try {
            return ReflectionHelper.findField(clazz, fieldNames);
        } catch (Exception e) {
            Class superClass = clazz.getSuperclass();
            if (superClass == null) {
                throw e;
            } else {
                return getField(superClass, fieldNames);
            }
        }
    }

    /**
     * Scans only the methods declared directly on clazz and returns the first whose name
     * Utils.contains finds in methodNames. Parameter types are ignored, so among overloads the
     * first in getDeclaredMethods order wins. If nothing matches, the search moves to the
     * superclass, and once getSuperclass returns null the last exception is rethrown.
     */
    public static Method getMethod(Class clazz, String[] methodNames) throws Exception{
        try {
            Method[] m = clazz.getDeclaredMethods();
            for (int i = 0; i < m.length; i++) {
                if (Utils.contains(methodNames, m[i].getName())) {
                    return m[i];
                }
            }
            // Jumps into the catch below so that the superclass is searched next.
            throw new NoSuchFieldException();
        } catch (Exception e) {
            Class superClass = clazz.getSuperclass();
            if (superClass == null) {
                throw e;
            } else {
                return getMethod(superClass, methodNames);
            }
        }
    }
}
