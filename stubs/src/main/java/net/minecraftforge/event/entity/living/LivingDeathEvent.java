// Stand-in for the host class net.minecraftforge.event.entity.living.LivingDeathEvent (Minecraft/Forge is not available here).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingDeathEvent extends LivingEvent {

	public LivingDeathEvent(EntityLivingBase entity, DamageSource source)
	{
		super(entity);
	}

}
