package lyon.mod.proxy;

import lyon.mod.capabilities.CapabilityHandler;
import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.iceburst_container.IIceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterStorage;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearHandler;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentHandler;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentStorage;
import lyon.mod.utils.OneTickStorage;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.handlers.GrapeshotDamageHandler;
import lyon.mod.utils.handlers.QueuedTaskHandler;
import lyon.mod.utils.handlers.SpecialPlayerEventHandler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

/**
 * General CommonProxy
 * 
 * This class provides main Proxy functionality
 * It includes all proxy side's (client & server) actions 
 */
public class CommonProxy {
	
	/**
	 * Server-sided defaults; ClientProxy replaces both with client-sided instances in its
	 * constructor.
	 */
	public QueuedTaskHandler QUEUED_TASK_HANDLER = new QueuedTaskHandler(Side.SERVER);	
	public OneTickStorage ONE_TICK_STORAGE = new OneTickStorage(Side.SERVER);
	
	/* 
	 * Rendering hooks, only implemented by the ClientProxy
	 */
	public void registerItemRenderer(Item item, int meta, String id) { }

	public void registerItemMetaRenderer(Item item, int meta, String itemLocation, String id) { }
	
	public void registerBlockRenderer(Block block, int meta, String id) { }
	
	
	/**
	 * Method to register Sounds for the Mod
	 * @param id 	has to be identic to the sound name
	 * @param event
	 */
	public void registerSoundEvent(String id, SoundEvent event) { }
	
	
	/**
	 * Registering general (client and server) sided Event handler, that where used on both, client and server side
	 */
	public void registerHandlers() { 
		MinecraftForge.EVENT_BUS.register(new SpecialPlayerEventHandler()); //Registering special Events for the Player 
		MinecraftForge.EVENT_BUS.register(new GrapeshotDamageHandler());
		MinecraftForge.EVENT_BUS.register(new CapabilityHandler());
		MinecraftForge.EVENT_BUS.register(new SpecialEquipmentHandler());
		MinecraftForge.EVENT_BUS.register(new ODMGearHandler());
		// Registers the same instance the proxy exposes, so on the client it is the client-sided
		// handler set in the constructor.
		MinecraftForge.EVENT_BUS.register(QUEUED_TASK_HANDLER);
		MinecraftForge.EVENT_BUS.register(ONE_TICK_STORAGE);
	}
	
	
	/**
	 * Registering all Capability's
	 * By registering, we can now use them
	 */
	public void registerCapabilities() {
		// Registers the storage and default implementation for each capability before any provider
		// uses them.
		CapabilityHandler.registerCapability(ISpecialEquipment.class, new SpecialEquipmentStorage(), SpecialEquipment.class);
		CapabilityHandler.registerCapability(IODMGear.class, new ODMGearStorage(), ODMGear.class);
		CapabilityHandler.registerCapability(IIceburstCanister.class, new IceburstCanisterStorage(), IceburstCanister.class);
		// FluidTank is only added to the syncable defaults, not registered as a capability here.
		CapabilityHandler.addDefaultImplToSyncable(FluidTank.class);
	}
	
	
	/**
	 * Registering stuff that is in use for KeyBindings
	 */
	public void registerKeyBindings() { }
	
	
	/**
	 * This method is used to spawn Particles
	 * @param type 		type of the Particle
	 * @param world 	world the Particle should be spawn in
	 * @param posX 		x-Position of the Particle
	 * @param posY 		y-Position of the Particle
	 * @param posZ 		z-Position of the Particle
	 * @param xSpeed 	speed of the Particle in x-direction
	 * @param ySpeed 	speed of the Particle in y-direction
	 * @param zSpeed 	speed of the Particle in z-direction
	 * @param arg 		data for the Particle (if needed)
	 */
	public void spawnParticle(EnumParticles.EnumAOMParticleTypes type, World world, double posX, double posY, double posZ, float xSpeed, float ySpeed, float zSpeed, int... arg) { }	
	
	
	/**
	 * Registering the Entity renderer for Entitys
	 */
	public void registerSpecialEntityRenderers() { }
	
	
	/**
	 * Tile entity item stack renderers are client-only; ClientProxy overrides this.
	 */
	public void setTEISRs() { }
	
	
	/**
	 * Registering the TileEntity renderer
	 */
	public void registerTileEntityRenderers() { }
	
	
	/**
	 * This method is used to get the current world
	 * 
	 * @return 	For ClientProxy, the current world getting from being ingame
	 * 			For ServerProxy, always null
	 */
	public World getWorld() {
		return null;
	}
	
	
	public void preInit() { }
	
	
	public void init() { }
	
	
	/**
	 * General fixes at the end of the Mod loading
	 */
	public void postInit() { }
}
