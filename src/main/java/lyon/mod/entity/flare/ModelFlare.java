package lyon.mod.entity.flare;

import lyon.mod.utils.render.ModelCube;
import net.minecraft.client.model.ModelRenderer;

/**
 * Model of the flare: one cube of 4 by 4 by 4 pixels, the size of EntityFlare's bounding box
 * (0.25 blocks).
 */
public class ModelFlare extends ModelCube {
	public ModelRenderer flare = this.cube;

	public ModelFlare() {
		super(4);
	}
}
