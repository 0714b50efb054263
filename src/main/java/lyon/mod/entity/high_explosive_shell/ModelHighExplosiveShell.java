package lyon.mod.entity.high_explosive_shell;

import lyon.mod.utils.render.ModelCube;
import net.minecraft.client.model.ModelRenderer;

/**
 * Model of the high-explosive shell: one cube of 8 by 8 by 8 pixels, the size of EntityHighExplosiveShell's bounding box
 * (0.5 blocks).
 */
public class ModelHighExplosiveShell extends ModelCube {
	public ModelRenderer shell = this.cube;

	public ModelHighExplosiveShell() {
		super(8);
	}
}
