/*
 * Binds each of the mod's custom entity classes to the renderer that draws it by giving Forge one
 * render factory per class. Forge keeps the factories and later calls each createRenderFor with
 * its RenderManager when it builds entity renderers, so registerEntityRenders has to run before
 * that happens. Adding an entity with its own look means adding one more
 * registerEntityRenderingHandler call here. The class is client-only and must not be loaded on a
 * dedicated server.
 */
package lyon.mod.util.handlers;

import lyon.mod.entity.EntityArmoredTitan;
import lyon.mod.entity.EntityBullet;
import lyon.mod.entity.EntityCannon;
import lyon.mod.entity.EntityFlare;
import lyon.mod.entity.EntityGrapeshot;
import lyon.mod.entity.EntityHighExplosiveShell;
import lyon.mod.entity.EntityLightningBoltOrange;
import lyon.mod.entity.EntityMobileCannon;
import lyon.mod.entity.EntityPart;
import lyon.mod.entity.render.RenderArmoredTitan;
import lyon.mod.entity.render.RenderBullet;
import lyon.mod.entity.render.RenderCannon;
import lyon.mod.entity.render.RenderEntityPart;
import lyon.mod.entity.render.RenderFlare;
import lyon.mod.entity.render.RenderGrapeshot;
import lyon.mod.entity.render.RenderHighExplosiveShell;
import lyon.mod.entity.render.RenderLightningBoltOrange;
import lyon.mod.entity.render.RenderMobileCannon;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderHandler {

	/**
	 * The nine registrations are independent of one another, so their order does not matter.
	 * Registering a second factory for a class already listed would replace the first in Forge's
	 * map.
	 */
	public static void registerEntityRenders() 
	{
		// The anonymous factories hold no state. Each call builds a new renderer around the
		// manager passed in, and the Render<? super T> return type also accepts a renderer written
		// for a supertype of the entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityLightningBoltOrange.class, new IRenderFactory<EntityLightningBoltOrange>() 
		{

			@Override
			public Render<? super EntityLightningBoltOrange> createRenderFor(RenderManager manager)
			{
				// The manager is supplied by Forge when it calls the factory, so no renderer is
				// created at registration time.
				return new RenderLightningBoltOrange(manager);
			}
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityFlare.class, new IRenderFactory<EntityFlare>() 
		{

			@Override
			public Render<? super EntityFlare> createRenderFor(RenderManager manager)
			{
				return new RenderFlare(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityArmoredTitan.class, new IRenderFactory<EntityArmoredTitan>() 
		{

			@Override
			public Render<? super EntityArmoredTitan> createRenderFor(RenderManager manager)
			{
				return new RenderArmoredTitan(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityPart.class, new IRenderFactory<EntityPart>() 
		{

			@Override
			public Render<? super EntityPart> createRenderFor(RenderManager manager)
			{
				return new RenderEntityPart(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityCannon.class, new IRenderFactory<EntityCannon>() 
		{

			@Override
			public Render<? super EntityCannon> createRenderFor(RenderManager manager)
			{
				return new RenderCannon(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityHighExplosiveShell.class, new IRenderFactory<EntityHighExplosiveShell>() 
		{

			@Override
			public Render<? super EntityHighExplosiveShell> createRenderFor(RenderManager manager)
			{
				return new RenderHighExplosiveShell(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityGrapeshot.class, new IRenderFactory<EntityGrapeshot>() 
		{

			@Override
			public Render<? super EntityGrapeshot> createRenderFor(RenderManager manager)
			{
				return new RenderGrapeshot(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityMobileCannon.class, new IRenderFactory<EntityMobileCannon>() 
		{

			@Override
			public Render<? super EntityMobileCannon> createRenderFor(RenderManager manager)
			{
				return new RenderMobileCannon(manager);
			}
		});

		// The bullet uses the same pattern as the entries above; a factory whose entity never
		// spawns is simply never asked for a renderer.
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new IRenderFactory<EntityBullet>() 
		{

			@Override
			public Render<? super EntityBullet> createRenderFor(RenderManager manager)
			{
				return new RenderBullet(manager);
			}
		});
	}
	
	
}
