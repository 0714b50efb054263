// Stand-in for the host class net.minecraft.client.renderer.entity.RenderLivingBase (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/**
 * This base only stores the model and layers; Minecraft's also draws them.
 */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	protected ModelBase field_77045_g;
	protected List<LayerRenderer<T>> field_177097_h = new ArrayList<LayerRenderer<T>>();

	public RenderLivingBase(RenderManager renderManagerIn, ModelBase modelBaseIn) {
		super(renderManagerIn);
		this.field_77045_g = modelBaseIn;
	}

	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
		@SuppressWarnings("unchecked")
		LayerRenderer<T> l = (LayerRenderer<T>)layer;
		return this.field_177097_h.add(l);
	}

	public ModelBase func_177087_b() {
		return this.field_77045_g;
	}
}
