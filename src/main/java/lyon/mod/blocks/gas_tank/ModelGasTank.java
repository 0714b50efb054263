/*
 * Client-side model of the tank made of four boxes on a single renderer pivoted at y 16, mapped
 * onto a 512×256 texture. Rendering flips the model 180° about the X axis and shifts it by -24 ×
 * scale before drawing it. setRotationAngle copies three angles onto a renderer's angle fields.
 */
package lyon.mod.blocks.gas_tank;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelGasTank extends ModelBase {
	private final ModelRenderer tank;

	public ModelGasTank() {
		this.field_78090_t = 512;
		this.field_78089_u = 256;

		this.tank = new ModelRenderer(this);
		this.tank.func_78793_a(0.0F, 16.0F, 0.0F);
		this.tank.field_78804_l.add(new ModelBox(this.tank, 0, 43, -3.0F, -24.0F, -3.0F, 6, 1, 6, 0.0F, false));
		this.tank.field_78804_l.add(new ModelBox(this.tank, 42, 0, -6.0F, -23.0F, -6.0F, 12, 2, 12, 0.0F, false));
		// A negative inflation of -54 shrinks the 128-unit box to 20 per side: x spans -10 to 10,
		// y spans -23 to -3, and z spans -7.1 to 12.9.
		this.tank.field_78804_l.add(new ModelBox(this.tank, 0, 0, -64.0F, -77.0F, -61.1F, 128, 128, 128, -54.0F, false));
		this.tank.field_78804_l.add(new ModelBox(this.tank, 0, 0, -7.0F, -21.0F, -7.0F, 14, 29, 14, 0.0F, false));
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The rotation has to come before the translate, because the shift is applied in the
		// flipped frame.
		GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179137_b(0.0, -24.0 * scale, 0.0);
		this.tank.func_78785_a(scale);
	}

	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
