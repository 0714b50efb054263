/*
 * Hands drawing of an EntityPart to the entity's own render method, only when field_72995_K and
 * func_70089_S() are both true.
 */
package lyon.mod.entity.render;

import lyon.mod.entity.EntityPart;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderEntityPart extends Render<EntityPart> {

	public RenderEntityPart(RenderManager renderManager) {
		super(renderManager);
	}
	
	@Override
	public void func_76986_a(EntityPart entity, double x, double y, double z, float entityYaw, float partialTicks) {
		if(entity.field_70170_p.field_72995_K && entity.func_70089_S()){
			entity.render(partialTicks);
		}
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPart entity) {
		// Returns null: no texture location is supplied here, and func_76986_a never binds one.
		return null;
	}

}
