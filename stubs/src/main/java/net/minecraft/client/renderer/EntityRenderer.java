// Stand-in for the host class net.minecraft.client.renderer.EntityRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class EntityRenderer {
	private ItemRenderer field_78516_c;

	public EntityRenderer(Minecraft mcIn) {
		this.field_78516_c = mcIn.func_175597_ag();
	}
}
