// Stand-in for the host class net.minecraft.client.model.ModelBiped (Minecraft/Forge is not available here).
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c;
	public ModelRenderer field_178720_f;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	public ModelRenderer field_178721_j;
	public ModelRenderer field_178722_k;
	public ModelBiped.ArmPose field_187075_l = ModelBiped.ArmPose.EMPTY;
	public ModelBiped.ArmPose field_187076_m = ModelBiped.ArmPose.EMPTY;
	public boolean field_78117_n;

	public ModelBiped() {
		this(0.0F);
	}

	/**
	 * Parts get Minecraft's rotation points but no boxes, and the size argument is ignored.
	 */
	public ModelBiped(float modelSize) {
		this.field_78116_c = part(0.0F, 0.0F, 0.0F);
		this.field_178720_f = part(0.0F, 0.0F, 0.0F);
		this.field_78115_e = part(0.0F, 0.0F, 0.0F);
		this.field_178723_h = part(-5.0F, 2.0F, 0.0F);
		this.field_178724_i = part(5.0F, 2.0F, 0.0F);
		this.field_178721_j = part(-1.9F, 12.0F, 0.0F);
		this.field_178722_k = part(1.9F, 12.0F, 0.0F);
	}

	protected ModelRenderer part(float x, float y, float z) {
		ModelRenderer r = new ModelRenderer(this);
		r.func_78793_a(x, y, z);
		return r;
	}

	@Override
	public void func_178686_a(ModelBase model) {
		super.func_178686_a(model);
		if(model instanceof ModelBiped) {
			ModelBiped biped = (ModelBiped)model;
			this.field_187075_l = biped.field_187075_l;
			this.field_187076_m = biped.field_187076_m;
			this.field_78117_n = biped.field_78117_n;
		}
	}

	public void func_178719_a(boolean visible) {
		this.field_78116_c.field_78806_j = visible;
		this.field_178720_f.field_78806_j = visible;
		this.field_78115_e.field_78806_j = visible;
		this.field_178723_h.field_78806_j = visible;
		this.field_178724_i.field_78806_j = visible;
		this.field_178721_j.field_78806_j = visible;
		this.field_178722_k.field_78806_j = visible;
	}

	/**
	 * Only EMPTY here; Minecraft's pose enum also has item, block and bow poses.
	 */
	public static enum ArmPose {
		EMPTY;
	}
}
