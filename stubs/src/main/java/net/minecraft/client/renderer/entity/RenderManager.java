// Stand-in for the host class net.minecraft.client.renderer.entity.RenderManager (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;

public class RenderManager {
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<Class<? extends Entity>, Render<? extends Entity>>();
	private final RenderPlayer playerRenderer;

	public RenderManager() {
		this.playerRenderer = new RenderPlayer(this);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entityIn) {
		// One player renderer for every skin type here; Minecraft picks the slim-arm one by skin.
		if(entityIn instanceof AbstractClientPlayer) {
			return (Render<T>)this.playerRenderer;
		}
		for(Class<?> c = entityIn.getClass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass()) {
			Render<? extends Entity> render = this.field_78729_o.get(c);
			if(render != null) {
				return (Render<T>)render;
			}
		}
		return null;
	}
}
