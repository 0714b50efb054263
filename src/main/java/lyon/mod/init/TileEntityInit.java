/*
 * Registers each tile entity class under an id in the mod's namespace, then asks the side proxy to
 * bind renderers. The client-only method binds special renderers for the vaporator and gas tank
 * only; the fake variants get none.
 */
package lyon.mod.init;

import lyon.mod.Main;
import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.gas_tank.TileEntityFakeGasTank;
import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.gas_tank.TileEntityRendererGasTank;
import lyon.mod.blocks.iceburst_stone.TileEntityIceburstStone;
import lyon.mod.blocks.pipe.TileEntityPipe;
import lyon.mod.blocks.vaporator.TileEntityFakeVaporator;
import lyon.mod.blocks.vaporator.TileEntityRendererVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.utils.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityInit {

	public static void registerTileEntities() {
		// These ids are written into saved tile entity data, so renaming one leaves blocks already
		// placed in a world unable to reload their tile entity.
		GameRegistry.registerTileEntity(TileEntityBlastFurnace.class, new ResourceLocation(Reference.MODID, "blast_furnace"));
		GameRegistry.registerTileEntity(TileEntityIceburstStone.class, new ResourceLocation(Reference.MODID, "iceburst_stone"));
		GameRegistry.registerTileEntity(TileEntityVaporator.class, new ResourceLocation(Reference.MODID, "vaporator"));
		GameRegistry.registerTileEntity(TileEntityFakeVaporator.class, new ResourceLocation(Reference.MODID, "fake_vaporator"));
		GameRegistry.registerTileEntity(TileEntityPipe.class, new ResourceLocation(Reference.MODID, "pipe"));
		GameRegistry.registerTileEntity(TileEntityGasTank.class, new ResourceLocation(Reference.MODID, "gas_tank"));
		GameRegistry.registerTileEntity(TileEntityFakeGasTank.class, new ResourceLocation(Reference.MODID, "fake_gas_tank"));
		
		// Going through Main.proxy keeps common code from naming the client-only method below,
		// which is stripped from the class on a dedicated server and would fail there if called
		// directly.
		Main.proxy.registerTileEntityRenderers();
	}	
	
	@SideOnly(Side.CLIENT)
	public static void registerTileEntityRenderers() {
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVaporator.class, new TileEntityRendererVaporator());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGasTank.class, new TileEntityRendererGasTank());
	}
	
}
