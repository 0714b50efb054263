// Stand-in for the host class net.minecraft.client.renderer.entity.Render (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
	protected final RenderManager field_76990_c;

	protected Render(RenderManager renderManager) {
		this.field_76990_c = renderManager;
	}

	/**
	 * Draws nothing here, while Minecraft's base draws the entity's name label.
	 */
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	public void func_110776_a(ResourceLocation location) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
	}

	public RenderManager func_177068_d() {
		return this.field_76990_c;
	}
}
