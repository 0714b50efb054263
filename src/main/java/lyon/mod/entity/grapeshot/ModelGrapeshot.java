package lyon.mod.entity.grapeshot;

import lyon.mod.utils.render.ModelCube;
import net.minecraft.client.model.ModelRenderer;

/**
 * Model of the grapeshot pellet: one cube of 4 by 4 by 4 pixels, the size of EntityGrapeshot's bounding box
 * (0.25 blocks).
 */
public class ModelGrapeshot extends ModelCube {
	public ModelRenderer shell = this.cube;

	public ModelGrapeshot() {
		super(4);
	}
}
