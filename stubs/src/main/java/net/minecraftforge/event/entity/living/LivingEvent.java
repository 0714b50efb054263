// Stand-in for the host class net.minecraftforge.event.entity.living.LivingEvent (Minecraft/Forge is not available here).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {

	public LivingEvent(EntityLivingBase entity)
	{
		super(entity);
	}
}
