package lyon.mod.entity.bullet;

import lyon.mod.utils.render.ModelCube;
import net.minecraft.client.model.ModelRenderer;

/**
 * Model of the bullet: one cube of 3 by 3 by 3 pixels, the size of EntityBullet's bounding box
 * (0.1875 blocks).
 */
public class ModelBullet extends ModelCube {
	public ModelRenderer bullet = this.cube;

	public ModelBullet() {
		super(3);
	}
}
