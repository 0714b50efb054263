/*
 * Runs the mod's registration. Main hands each lifecycle stage to the matching static method here;
 * the registry events reach the static handlers below because the class subscribes itself to the
 * event bus through its annotation.
 */
package lyon.mod.utils;

import lyon.mod.Main;
import lyon.mod.generator.OreGenerator;
import lyon.mod.gui.GuiHandler;
import lyon.mod.init.BlockInit;
import lyon.mod.init.EntityInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.init.TileEntityInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class RegistryHandler {
	
	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event) {
		event.getRegistry().registerAll(BlockInit.BLOCKS.toArray(new Block[0]));
	}
	
	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(ItemInit.ITEMS.toArray(new Item[0]));
	}
	
	@SubscribeEvent
	public static void onSoundRegister(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().registerAll(SoundInit.SOUNDS.toArray(new SoundEvent[0]));
	}
	
	@SubscribeEvent
	public static void onEntityRegister(RegistryEvent.Register<EntityEntry> event) {
		event.getRegistry().registerAll(EntityInit.ENTITY_ENTRYS.toArray(new EntityEntry[0]));
	}
	
	/**
	 * Client only: every item and block that has a model registers it itself.
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event) {
		for(Item item : ItemInit.ITEMS) {
			if(item instanceof IHasModel) {
				((IHasModel) item).registerModels();
			}
		}
		for(Block block : BlockInit.BLOCKS) {
			if(block instanceof IHasModel) {
				((IHasModel) block).registerModels();
			}
		}
	}
	
	/**
	 * Fluids come first, so the fluid exists before anything looks it up; capabilities are
	 * registered before the packets and handlers that use them.
	 */
	public static void preInitRegistries() {
		FluidInit.registerFluids();
		Main.proxy.registerCapabilities();
		PacketHandler.init();
		TileEntityInit.registerTileEntities();
		Main.proxy.registerHandlers();
		Main.proxy.registerKeyBindings();
	}
	
	public static void InitRegistries() {
		NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance, new GuiHandler());
		GameRegistry.registerWorldGenerator(new OreGenerator(), 0);
		Main.proxy.setTEISRs();
	}
	
	public static void postInitRegistries() {
		Main.proxy.postInit();
	}
}
