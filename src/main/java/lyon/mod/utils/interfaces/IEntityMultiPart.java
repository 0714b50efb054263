package lyon.mod.utils.interfaces;

import lyon.mod.entity.entity_part.EntityPart;

import net.minecraft.util.DamageSource;

/**
 * This interface must be added to any host entities of {@link lyon.mod.entity.entity_part.EntityPart}.
 */
public interface IEntityMultiPart {
    
    /**
     * Called by an {@link EntityPart} to calculate the damage received by this instance
     * @param p The part that was attacked
     * @param source The source of the damage
     * @param damage The damage the {@link EntityPart} received
     */
    void attackEntityFromPart(EntityPart p, DamageSource source, float damage);
    
    /**
     * Called by the host to draw itself with the given partial tick, which is passed on unchanged
     * from the render call.
     */
    void render(float partialTicks);
}
