/*
 * Ties each of the mod's entity classes to the renderer that draws it.
 */
package lyon.mod.utils.render;

import lyon.mod.entity.armored_titan.EntityArmoredTitan;
import lyon.mod.entity.armored_titan.RenderArmoredTitan;
import lyon.mod.entity.attack_titan.EntityAttackTitan;
import lyon.mod.entity.attack_titan.RenderAttackTitan;
import lyon.mod.entity.bullet.EntityBullet;
import lyon.mod.entity.bullet.RenderBullet;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.cannon.RenderCannon;
import lyon.mod.entity.colossal_titan.EntityColossalTitan;
import lyon.mod.entity.colossal_titan.RenderColossalTitan;
import lyon.mod.entity.entity_part.EntityPart;
import lyon.mod.entity.entity_part.RenderEntityPart;
import lyon.mod.entity.flare.EntityFlare;
import lyon.mod.entity.flare.RenderFlare;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.grapeshot.RenderGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.entity.high_explosive_shell.RenderHighExplosiveShell;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.entity.lightning_bolt_orange.RenderLightningBoltOrange;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.entity.mobile_cannon.RenderMobileCannon;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client only, since renderers do not exist on a dedicated server.
 */
@SideOnly(Side.CLIENT)
public class RenderHandler {

	/**
	 * Each registration passes a factory rather than a renderer; Forge calls the factory with its
	 * RenderManager when renderers are built, so this must run before that point, usually in
	 * pre-initialisation.
	 */
	public static void registerEntityRenders() {
		// The factory's generic type must match the entity class given, or the registration does
		// not compile.
		RenderingRegistry.registerEntityRenderingHandler(EntityLightningBoltOrange.class, new IRenderFactory<EntityLightningBoltOrange>() {

			@Override
			public Render<? super EntityLightningBoltOrange> createRenderFor(RenderManager manager) {
				// A new renderer is built each time Forge calls the factory, bound to the manager
				// it passes.
				return new RenderLightningBoltOrange(manager);
			}
		});
		RenderingRegistry.registerEntityRenderingHandler(EntityFlare.class, new IRenderFactory<EntityFlare>() {

			@Override
			public Render<? super EntityFlare> createRenderFor(RenderManager manager) {
				return new RenderFlare(manager);
			}
		});
		// The armored titan gets its own renderer, separate from the parts that make up its body.
		RenderingRegistry.registerEntityRenderingHandler(EntityArmoredTitan.class, new IRenderFactory<EntityArmoredTitan>() {

			@Override
			public Render<? super EntityArmoredTitan> createRenderFor(RenderManager manager) {
				return new RenderArmoredTitan(manager);
			}
		});
		// EntityPart instances are drawn by RenderEntityPart on their own; hosts implementing
		// IEntityMultiPart receive their damage.
		RenderingRegistry.registerEntityRenderingHandler(EntityPart.class, new IRenderFactory<EntityPart>() {

			@Override
			public Render<? super EntityPart> createRenderFor(RenderManager manager) {
				return new RenderEntityPart(manager);
			}
		});
		// The placed cannon and the mobile cannon below are separate entity classes, each with its
		// own renderer.
		RenderingRegistry.registerEntityRenderingHandler(EntityCannon.class, new IRenderFactory<EntityCannon>() {

			@Override
			public Render<? super EntityCannon> createRenderFor(RenderManager manager) {
				return new RenderCannon(manager);
			}
		});
		// Shells, grapeshot and bullets each register their own renderer, so every projectile type
		// needs its own entry here.
		RenderingRegistry.registerEntityRenderingHandler(EntityHighExplosiveShell.class, new IRenderFactory<EntityHighExplosiveShell>() {

			@Override
			public Render<? super EntityHighExplosiveShell> createRenderFor(RenderManager manager) {
				return new RenderHighExplosiveShell(manager);
			}
		});
		RenderingRegistry.registerEntityRenderingHandler(EntityGrapeshot.class, new IRenderFactory<EntityGrapeshot>() {

			@Override
			public Render<? super EntityGrapeshot> createRenderFor(RenderManager manager) {
				return new RenderGrapeshot(manager);
			}
		});
		RenderingRegistry.registerEntityRenderingHandler(EntityMobileCannon.class, new IRenderFactory<EntityMobileCannon>() {

			@Override
			public Render<? super EntityMobileCannon> createRenderFor(RenderManager manager) {
				return new RenderMobileCannon(manager);
			}
		});
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new IRenderFactory<EntityBullet>() {

			@Override
			public Render<? super EntityBullet> createRenderFor(RenderManager manager) {
				return new RenderBullet(manager);
			}
		});
		// An entity class without an entry in this method has no renderer registered by it.
		RenderingRegistry.registerEntityRenderingHandler(EntityColossalTitan.class, new IRenderFactory<EntityColossalTitan>() {

			@Override
			public Render<? super EntityColossalTitan> createRenderFor(RenderManager manager) {
				return new RenderColossalTitan(manager);
			}
		});
		// The last registration; new entity types are added in the same way, each with its own
		// factory.
		RenderingRegistry.registerEntityRenderingHandler(EntityAttackTitan.class, new IRenderFactory<EntityAttackTitan>() {

			@Override
			public Render<? super EntityAttackTitan> createRenderFor(RenderManager manager) {
				return new RenderAttackTitan(manager);
			}
		});
	}
}
