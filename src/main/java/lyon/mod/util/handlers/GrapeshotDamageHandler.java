/*
 * Queues damage owed to entities and applies it on the next world tick of the world the entity is
 * in. Hits on the same entity are merged into one entry, so they land as a single attack.
 */
package lyon.mod.util.handlers;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.util.EntityDamage;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class GrapeshotDamageHandler {

	private static List<EntityDamage> list = new ArrayList<EntityDamage>();
	
	@SubscribeEvent
	public void onTick(TickEvent.WorldTickEvent event) {
		// Only entries whose entity is in the ticking world are applied and removed; entries for
		// other worlds wait for their own world's tick.
		for(int i = 0; i < list.size(); i++) {
			if(event.world.equals(list.get(i).getEntity().field_70170_p)) {
				// A living shooter gives a damage source built from the projectile and shooter;
				// otherwise a fixed source from DamageSource is used.
				if(list.get(i).getShooter() != null && list.get(i).getShooter() instanceof EntityLivingBase) {
					list.get(i).getEntity().func_70097_a(DamageSource.func_188403_a(list.get(i).getProjectile(), (EntityLivingBase) list.get(i).getShooter()), list.get(i).getDamage());
				}else {
					list.get(i).getEntity().func_70097_a(DamageSource.field_76377_j, list.get(i).getDamage());
				}
				list.remove(i);
				// Stepping back keeps the index on the entry that shifted into the removed slot,
				// so none is skipped.
				i--;
			}
		}
	}
	
	public static void addEntityDamage(EntityDamage damage) {
		if(damage != null){
			// Merging is by entity equality; for example, pellets dealing 3 and 2 to one entity
			// before a tick queue one entry of 5.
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
