package lyon.mod.entity.high_explosive_shell;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Model of the high-explosive shell: one cube of 8 by 8 by 8 pixels, the size of EntityHighExplosiveShell's bounding box
 * (0.5 blocks). The renderer turns the shell part by the projectile's pitch and yaw, so the
 * part's pivot sits at the cube's centre.
 */
public class ModelHighExplosiveShell extends ModelBase {
	public ModelRenderer shell;

	public ModelHighExplosiveShell() {
		// Texture size in pixels; the cube's unfolded texture (32 by 16) fits inside it.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.shell = new ModelRenderer(this);
		// Model y 24 is the entity's feet (see func_78088_a), so the centre of a 8-pixel cube
		// is 4.0 pixels above it, at y 20.0.
		this.shell.func_78793_a(0.0F, 20.0F, 0.0F);
		this.shell.field_78804_l.add(new ModelBox(this.shell, 0, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.0F, false));
	}

	/**
	 * Turns the model upside down about z and shifts it by 24 model units, as ModelCannon does, so
	 * model y 24 lands on the entity's position.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
		this.shell.func_78785_a(scale);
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
