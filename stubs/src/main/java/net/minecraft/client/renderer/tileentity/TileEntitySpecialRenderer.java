// Stand-in for the host class net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	protected TileEntityRendererDispatcher field_147501_a;

	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
	}

	protected void func_147499_a(ResourceLocation location) {
		// Throws with no texture manager set; Minecraft skips the bind then.
		this.field_147501_a.field_147553_e.func_110577_a(location);
	}

	protected World func_178459_a() {
		return this.field_147501_a.field_147550_f;
	}

	public void func_147497_a(TileEntityRendererDispatcher rendererDispatcherIn) {
		this.field_147501_a = rendererDispatcherIn;
	}
}
