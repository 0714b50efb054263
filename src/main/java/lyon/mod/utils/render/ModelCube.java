package lyon.mod.utils.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Model of a projectile drawn as one cube, as many pixels on a side as its entity's bounding box.
 * The renderers turn the cube by the projectile's pitch and yaw, so the part's pivot sits at the
 * cube's centre.
 */
public class ModelCube extends ModelBase {
	protected final ModelRenderer cube;

	protected ModelCube(int size) {
		// Texture size in pixels; the cube's unfolded texture (4 * size by 2 * size) fits inside it.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.cube = new ModelRenderer(this);
		// Model y 24 is the entity's feet (see func_78088_a), so the cube's centre is half a side
		// above it.
		this.cube.func_78793_a(0.0F, 24.0F - size / 2.0F, 0.0F);
		this.cube.field_78804_l.add(new ModelBox(this.cube, 0, 0, -size / 2.0F, -size / 2.0F, -size / 2.0F, size, size, size, 0.0F, false));
	}

	/**
	 * Turns the model upside down about z and, as ModelCannon does, shifts it by 24 model units, so
	 * model y 24 lands on the entity's position.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
		this.cube.func_78785_a(scale);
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
