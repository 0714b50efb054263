// Stand-in for the host class net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
	public TextureManager field_147553_e;
	public World field_147550_f;

	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity tileEntityIn) {
		if(tileEntityIn == null) {
			return null;
		}
		// Walks up the superclasses on each call; Minecraft's dispatcher also stores the renderer
		// it finds under the subclass, so later lookups skip the walk.
		for(Class<?> c = tileEntityIn.getClass(); c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
			TileEntitySpecialRenderer<? extends TileEntity> renderer = this.field_147559_m.get(c);
			if(renderer != null) {
				return (TileEntitySpecialRenderer<T>)renderer;
			}
		}
		return null;
	}

	public void func_147549_a(TileEntity tileEntityIn, double x, double y, double z, float partialTicks) {
		TileEntitySpecialRenderer<TileEntity> renderer = this.func_147547_b(tileEntityIn);
		if(renderer != null) {
			this.field_147553_e = Minecraft.func_71410_x().field_71446_o;
			this.field_147550_f = Minecraft.func_71410_x().field_71441_e;
			renderer.func_192841_a(tileEntityIn, x, y, z, partialTicks, -1, 1.0F);
		}
	}
}
