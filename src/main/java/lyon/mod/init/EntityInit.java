/*
 * Builds a Forge EntityEntry for each entity class through createEntry. createEntry gives each
 * entry a name and registry id in the mod's namespace, a numeric id from a shared counter and
 * tracking settings, then appends it to ENTITY_ENTRYS. Static fields run in declaration order, so
 * the list and counter must come before the constants, and the order of the constants fixes each
 * numeric id.
 */
package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.entity.armored_titan.EntityArmoredTitan;
import lyon.mod.entity.attack_titan.EntityAttackTitan;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.colossal_titan.EntityColossalTitan;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.Reference;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

public class EntityInit {

	public static final List<EntityEntry> ENTITY_ENTRYS = new ArrayList<EntityEntry>();
	/**
	 * Incremented once per createEntry call, so BULLET gets 0, LIGHTNING_BOLT_ORANGE 1 and so on
	 * down to ATTACK_TITAN at 9; inserting or reordering entries shifts every later id.
	 */
	private static int id = 0;
	
	public static final EntityEntry BULLET = createEntry(EntityBullet.class, "bullet", 200, 20);
	public static final EntityEntry LIGHTNING_BOLT_ORANGE = createEntry(EntityLightningBoltOrange.class, "lightning_bolt_orange", 200, 1);
	public static final EntityEntry CANNON = createEntry(EntityCannon.class, "cannon", 200, 3);
	public static final EntityEntry MOBILE_CANNON = createEntry(EntityMobileCannon.class, "mobile_cannon", 200, 3);
	public static final EntityEntry FLARE = createEntry(EntityFlare.class, "flare", 200, 20);
	public static final EntityEntry HIGH_EXPLOSIVE_SHELL = createEntry(EntityHighExplosiveShell.class, "high_explosive_shell", 200, 20);
	public static final EntityEntry GRAPESHOT = createEntry(EntityGrapeshot.class, "grapeshot", 200, 20);
	public static final EntityEntry ARMORED_TITAN = createEntry(EntityArmoredTitan.class, "armored_titan", 200, 3);
	public static final EntityEntry COLOSSAL_TITAN = createEntry(EntityColossalTitan.class, "colossal_titan", 200, 3);
	
	public static final EntityEntry ATTACK_TITAN = createEntry(EntityAttackTitan.class, "attack_titan", 200, 3);
	
	private static final EntityEntry createEntry(Class<? extends Entity> clazz, String name, int range, int frequency) {
		// tracker takes the tracking range in blocks, the update interval in ticks and whether
		// velocity is sent. Bullet, flare, shell and grapeshot refresh every 20 ticks, cannons and
		// titans every 3, and the lightning bolt every tick.
		final EntityEntry entry = EntityEntryBuilder.create()
				.entity(clazz)
				.id(new ResourceLocation(Reference.MODID, name), id++)
				.name(name)
				.tracker(range, frequency, true)
				.build();
		ENTITY_ENTRYS.add(entry);
		return entry;
	}
	
}
