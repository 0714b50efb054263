package lyon.mod.proxy;

import lyon.mod.init.BlockInit;
import lyon.mod.init.TileEntityInit;
import lyon.mod.particles.ParticleFlareSmoke;
import lyon.mod.particles.ParticleGas;
import lyon.mod.utils.OneTickStorage;
import lyon.mod.utils.Reference;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.handlers.ConfigHandler;
import lyon.mod.utils.handlers.InventoryHandler;
import lyon.mod.utils.handlers.KeyBindingHandler;
import lyon.mod.utils.handlers.QueuedTaskHandler;
import lyon.mod.utils.render.CustomTileEntityItemStackRenderer;
import lyon.mod.utils.render.RenderHandler;
import lyon.mod.utils.render.RenderPlayerHandler;
import lyon.mod.utils.render.RenderReflectionHandler;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Special ClientProxy
 * 
 * This class is just the normal CommonProxy, but handling on the physical Client-Side
 * Only difference is that the Client side is able to define own Item- and BlockRenderer and other stuff also Client side related 
 */
public class ClientProxy extends CommonProxy{ 
	
	/**
	 * Client handlers replace the server-sided defaults created by the CommonProxy field
	 * initializers.
	 */
	public ClientProxy() {
		super();
		QUEUED_TASK_HANDLER = new QueuedTaskHandler(Side.CLIENT);
		ONE_TICK_STORAGE = new OneTickStorage(Side.CLIENT);
	}

	
	
	@Override
	public void registerItemRenderer(Item item, int meta, String id) {
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));  
	}

	
	@Override
	public void registerItemMetaRenderer(Item item, int meta, String itemLocation, String id) {
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(itemLocation, id));  
	}
	
	
	/**
	 * Registering Block renderer
	 */
	@Override
	public void registerBlockRenderer(Block block, int meta, String id) {
	}
	
	
	/**
	 * Method to register Sounds for the Mod
	 * @param id 	has to be identic to the sound name
	 * @param event
	 */
	@Override
	public void registerSoundEvent(String id, SoundEvent event) {
		// Registers under the "aom" domain with the sound id as its path, so id must match the
		// sound name.
		SoundEvent.field_187505_a.func_82595_a(new ResourceLocation(Reference.MODID, id), event);
	}
	
	
	/**
	 * Registering general (client) sided event handler
	 */
	@Override
	public void registerHandlers() { 
		// Common handlers are registered first, then the client-only renderers and input handlers.
		super.registerHandlers();		
		RenderHandler.registerEntityRenders(); //Registering the entity renders
		RenderUtils.init();
		MinecraftForge.EVENT_BUS.register(new RenderPlayerHandler()); //Registering the RenderPlayerHandler
		MinecraftForge.EVENT_BUS.register(new InventoryHandler());
		MinecraftForge.EVENT_BUS.register(new KeyBindingHandler());
	}
	
	
	@Override
	public void registerKeyBindings() {
		KeyBindingHandler.registerKeyBindings();
	}


	@Override
	public void spawnParticle(EnumParticles.EnumAOMParticleTypes type, World world, double posX, double posY, double posZ, float xSpeed, float ySpeed, float zSpeed, int... arg) {
		// FLARE_SMOKE reads arg[0] as its colour meta, so callers must pass at least one int;
		// other types ignore arg.
		if(type == EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleFlareSmoke(world, posX, posY, posZ, xSpeed, ySpeed, zSpeed, arg[0]));
		else if(type == EnumParticles.EnumAOMParticleTypes.GAS)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleGas(world, posX, posY, posZ, xSpeed, ySpeed, zSpeed));
			
	}
	
	
	/**
	 * Registering the Entity renderer for special Entitys
	 */
	@Override
	public void registerSpecialEntityRenderers() { 
		
	}
	
	
	/**
	 * Registering the TileEntity renderer
	 */
	@Override
	public void registerTileEntityRenderers() { 
		TileEntityInit.registerTileEntityRenderers();
	}
	
	
	@Override
	public void setTEISRs() {
		// The gas tank item renders through the custom tile entity stack renderer instead of a
		// plain model.
		Item.func_150898_a(BlockInit.GAS_TANK).setTileEntityItemStackRenderer(CustomTileEntityItemStackRenderer.instance);
	}
	
	
	/**
	 * This method is used to get the current world
	 * 
	 * @return 	For ClientProxy, the current world getting from being ingame
	 */
	@Override
	public World getWorld() {
		// Returns null while no Minecraft instance exists.
		if (Minecraft.func_71410_x() != null)
			return Minecraft.func_71410_x().field_71441_e;
		
		return null;
	}
	
	
	/**
	 * General fixes at the end of the Mod loading
	 */
	@Override
	public void postInit() {
		// The item renderer override runs only when the special render config flag is set, and the
		// item renderer is then also registered for Forge events.
		if(ConfigHandler.useSpecialRender){
			RenderReflectionHandler.overrideItemRendererInit();
			MinecraftForge.EVENT_BUS.register(Minecraft.func_71410_x().func_175597_ag());
		} 
	}
}
