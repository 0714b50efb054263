/*
 * Entry class that Forge drives through three lifecycle events, each handed straight to the
 * matching RegistryHandler stage, so registration runs pre-init, then init, then post-init.
 */
package lyon.mod;

import lyon.mod.proxy.CommonProxy;
import lyon.mod.utils.AOMTab;
import lyon.mod.utils.Reference;
import lyon.mod.utils.RegistryHandler;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions="[1.12.2]")
public class Main 
{
	
	@Mod.Instance
	public static Main instance;
	
	/**
	 * Forge fills this with a ClientProxy or a CommonProxy depending on side; the fake blocks pass
	 * offsets through its ONE_TICK_STORAGE.
	 */
	@SidedProxy(clientSide = Reference.CLIENT, serverSide = Reference.COMMON)
	public static CommonProxy proxy;
	
	/**
	 * Created when Main loads, before preInit runs, so block constructors can already read it.
	 */
	public static CreativeTabs AOMTAB = new AOMTab();
	
	@Mod.EventHandler
	public static void preInit(FMLPreInitializationEvent event) 
	{
		RegistryHandler.preInitRegistries();
	}
	
	@Mod.EventHandler
	public static void Init(FMLInitializationEvent event) 
	{
		RegistryHandler.InitRegistries();
	}
	
	@Mod.EventHandler
	public static void postInit(FMLPostInitializationEvent event) 
	{
		RegistryHandler.postInitRegistries();
	}
	
}
