// Stand-in for the host class net.minecraftforge.client.event.RenderPlayerEvent (Minecraft/Forge is not available here).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
	private final RenderPlayer renderer;
	private final float partialRenderTick;

	/**
	 * Forge's event also carries render coordinates x, y, z.
	 */
	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick) {
		super(player);
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
	}

	public RenderPlayer getRenderer() {
		return this.renderer;
	}

	public float getPartialRenderTick() {
		return this.partialRenderTick;
	}

	/**
	 * Forge marks Pre cancelable; this stub does not.
	 */
	public static class Pre extends RenderPlayerEvent {
		public Pre(EntityPlayer player, RenderPlayer renderer, float tick) {
			super(player, renderer, tick);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(EntityPlayer player, RenderPlayer renderer, float tick) {
			super(player, renderer, tick);
		}
	}
}
