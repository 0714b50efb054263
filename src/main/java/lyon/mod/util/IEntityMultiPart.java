package lyon.mod.util;

import lyon.mod.entity.EntityPart;

import net.minecraft.util.DamageSource;

/**
 * To be implemented by EntityLivingBase if the entity is composed of multiple parts.
 *
 */
public interface IEntityMultiPart {
	
	/**
	 * Called when this Entity takes damage from one of it's EntityParts.
	 * @param part The EntityPart that took damage.
	 * @param source The DamageSource.
	 * @param amount The amount to damage.
	 */
	public void attackEntityFromPart(EntityPart part, DamageSource source, float amount);
	
	/**
	 * Used to render the parts in the Entity Renderer.
	 * @param partialTicks The partial ticks for interpolation.
	 */
	public void render(float partialTicks);
	
}
