// Stand-in for the host class net.minecraft.client.model.ModelRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
	public List<ModelRenderer> field_78805_m = new ArrayList<ModelRenderer>();

	public ModelRenderer(ModelBase model) {
	}

	public void func_78792_a(ModelRenderer renderer) {
		this.field_78805_m.add(renderer);
	}

	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
		this.field_78800_c = rotationPointXIn;
		this.field_78797_d = rotationPointYIn;
		this.field_78798_e = rotationPointZIn;
	}

	/**
	 * Draws nothing here; Minecraft draws the part's boxes and its children.
	 */
	public void func_78785_a(float scale) {
	}

	/**
	 * Applies no transform here.
	 */
	public void func_78794_c(float scale) {
	}
}
