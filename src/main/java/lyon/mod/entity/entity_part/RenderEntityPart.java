/*
 * Renders an EntityPart by calling the part's own render method, only when the world's
 * field_72995_K flag is set and func_70089_S holds; no texture is supplied.
 */
package lyon.mod.entity.entity_part;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderEntityPart extends Render<EntityPart> {

    public RenderEntityPart(RenderManager renderManager) {
        super(renderManager);
    }
    
    public void func_76986_a(EntityPart entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (entity.field_70170_p.field_72995_K && entity.func_70089_S()) {
            entity.render(partialTicks);
        }
    }
    
    protected ResourceLocation func_110775_a(EntityPart entity) {
        // Null is returned because nothing here binds a texture; the drawing is left to the part's
        // parent.
        return null;
    }
}
