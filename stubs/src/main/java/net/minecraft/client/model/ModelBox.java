// Stand-in for the host class net.minecraft.client.model.ModelBox (Minecraft/Forge is not available here).
package net.minecraft.client.model;

public class ModelBox {
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
	}
}
