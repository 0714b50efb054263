package lyon.mod.entity.flare;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Model of the flare: one cube of 4 by 4 by 4 pixels, the size of EntityFlare's bounding box
 * (0.25 blocks). The renderer turns the flare part by the projectile's pitch and yaw, so the
 * part's pivot sits at the cube's centre.
 */
public class ModelFlare extends ModelBase {
	public ModelRenderer flare;

	public ModelFlare() {
		// Texture size in pixels; the cube's unfolded texture (16 by 8) fits inside it.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.flare = new ModelRenderer(this);
		// Model y 24 is the entity's feet (see func_78088_a), so the centre of a 4-pixel cube
		// is 2.0 pixels above it, at y 22.0.
		this.flare.func_78793_a(0.0F, 22.0F, 0.0F);
		this.flare.field_78804_l.add(new ModelBox(this.flare, 0, 0, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));
	}

	/**
	 * Turns the model upside down about z and shifts it by 24 model units, as ModelCannon does, so
	 * model y 24 lands on the entity's position.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
		this.flare.func_78785_a(scale);
	}

	/**
	 * Sets all three angles (radians) of the given part.
	 */
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
