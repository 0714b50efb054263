// Stand-in for the host class net.minecraft.client.model.ModelPlayer (Minecraft/Forge is not available here).
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
	public ModelRenderer field_178734_a;
	public ModelRenderer field_178732_b;
	public ModelRenderer field_178733_c;
	public ModelRenderer field_178731_d;
	public ModelRenderer field_178730_v;

	/**
	 * No size or slim-arm arguments and no boxes, unlike Minecraft's player model.
	 */
	public ModelPlayer() {
		this.field_178734_a = part(5.0F, 2.0F, 0.0F);
		this.field_178732_b = part(-5.0F, 2.0F, 0.0F);
		this.field_178733_c = part(1.9F, 12.0F, 0.0F);
		this.field_178731_d = part(-1.9F, 12.0F, 0.0F);
		this.field_178730_v = part(0.0F, 0.0F, 0.0F);
	}

	@Override
	public void func_178719_a(boolean visible) {
		super.func_178719_a(visible);
		this.field_178734_a.field_78806_j = visible;
		this.field_178732_b.field_78806_j = visible;
		this.field_178733_c.field_78806_j = visible;
		this.field_178731_d.field_78806_j = visible;
		this.field_178730_v.field_78806_j = visible;
	}
}
