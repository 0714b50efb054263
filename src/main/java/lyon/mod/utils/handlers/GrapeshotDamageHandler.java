/*
 * Collects grapeshot damage for each entity and applies it on a later world tick. addEntityDamage
 * merges hits on the same entity into one entry, and onTick deals each entry's stored damage once,
 * in that entity's own world, and then drops the entry.
 */
package lyon.mod.utils.handlers;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.utils.EntityDamage;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class GrapeshotDamageHandler {

	
	
	
	
	/**
	 * Static, so every instance of this handler shares one pending list.
	 */
	private static List<EntityDamage> list = new ArrayList<EntityDamage>();
	
	
	
	
	
	@SubscribeEvent
	public void onTick(TickEvent.WorldTickEvent event) {
		
		for(int i = 0; i < list.size(); i++) {
			if(event.world.equals(list.get(i).getEntity().field_70170_p)) {
				
				if(list.get(i).getShooter() != null && list.get(i).getShooter() instanceof EntityLivingBase) {
					
					// Damage is tied to the projectile and the shooter only when the shooter is a
					// living entity; otherwise the plain field_76377_j source is used.
					list.get(i).getEntity().func_70097_a(DamageSource.func_188403_a(list.get(i).getProjectile(), (EntityLivingBase)list.get(i).getShooter()), list.get(i).getDamage());
				} else {
					list.get(i).getEntity().func_70097_a(DamageSource.field_76377_j, list.get(i).getDamage());
				}
				list.remove(i);
				// Steps back after the removal so the entry that moved into index i is not
				// skipped.
				i--;
			}
		}
		
	}
	
	
	public static void addEntityDamage(EntityDamage damage) {

		if(damage != null) {
			
			for(EntityDamage d : list) {
				
				if(d.getEntity().equals(damage.getEntity())) {
				
					d.addDamage(damage.getDamage());
					return;			
				}
				
			}
			
			
			
			list.add(damage);	
			
		}
		
	}
	
}
