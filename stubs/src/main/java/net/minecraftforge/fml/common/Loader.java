// Stand-in for the host class net.minecraftforge.fml.common.Loader (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The example that plays the host: loads the mod class lyon.mod.Main the way Forge does, on the
 * client or the server side. Run it with "client" or "server"; tests call load(Side).
 */
public class Loader {

	public static final String MOD_CLASS = "lyon.mod.Main";

	/** Id of the mod being loaded right now; registry names without a domain get it as prefix. */
	static String activeModId = "minecraft";

	private static Side loadedSide;
	private static Object modInstance;

	public static String getActiveModId()
	{
		return activeModId;
	}

	public static void main(String[] args) throws Exception
	{
		Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
		load(side);
		printRegistrations(side);
	}

	/**
	 * Loads the mod once per JVM on the given side and returns the mod instance; a second call on
	 * the same side returns the same instance.
	 */
	public static synchronized Object load(Side side) throws Exception
	{
		if(loadedSide != null)
		{
			if(loadedSide != side)
				throw new IllegalStateException("The mod is already loaded on the " + loadedSide + " side");
			return modInstance;
		}
		loadedSide = side;
		Class<?> modClass = Class.forName(MOD_CLASS);
		Mod mod = modClass.getAnnotation(Mod.class);
		activeModId = mod.modid();
		List<Class<?>> classes = scanModClasses(modClass);

		// Forge's own capabilities, then the mod's @CapabilityInject fields, filled on registration.
		List<Field> injects = new ArrayList<Field>();
		// Only fields are injected here; Forge also calls static methods annotated with
		// CapabilityInject, passing them the capability.
		for(Class<?> c : classes)
			for(Field f : c.getDeclaredFields())
				if(f.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(f.getModifiers()))
					injects.add(f);
		CapabilityManager.INSTANCE.injectCapabilities(injects);
		CapabilityItemHandler.register();
		// Forge also registers its energy and animation capabilities; this stub registers only
		// these two.
		CapabilityFluidHandler.register();

		modInstance = modClass.getDeclaredConstructor().newInstance();
		for(Field f : modClass.getDeclaredFields())
		{
			if(f.isAnnotationPresent(Mod.Instance.class))
				f.set(null, modInstance);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if(proxy != null)
				f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
		}

		for(Class<?> c : classes)
		{
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if(sub != null && Arrays.asList(sub.value()).contains(side))
				MinecraftForge.EVENT_BUS.register(c);
		}

		callEventHandlers(modClass, new FMLPreInitializationEvent());
		// Forge posts Register for every registry, recipes, potions, biomes and enchantments among
		// them; this stub posts only these four.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(Block.class, ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, ForgeRegistries.ITEMS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<SoundEvent>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<EntityEntry>(EntityEntry.class, ForgeRegistries.ENTITIES));
		if(side == Side.CLIENT)
		{
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
			RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());
		}
		callEventHandlers(modClass, new FMLInitializationEvent());
		callEventHandlers(modClass, new FMLPostInitializationEvent());
		activeModId = "minecraft";
		return modInstance;
	}

	/** One server tick in the order the server runs it: the work handed to its thread, then the given worlds. */
	public static void tickServer(World... worlds)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		runTasks(Side.SERVER);
		for(World world : worlds)
		{
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
			world.func_72939_s();
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** One client tick: the work handed to its thread, then the client world, when there is one, between the two phases. */
	public static void tickClient()
	{
		runTasks(Side.CLIENT);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world != null)
			world.func_72939_s();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * Runs, in order, the work other threads handed to the server's or the client's thread; each tick
	 * begins with it. A task's failure fails the run.
	 */
	public static void runTasks(Side side)
	{
		Queue<FutureTask<Object>> tasks = side == Side.SERVER ? WorldServer.TASKS : Minecraft.TASKS;
		for(FutureTask<Object> task = tasks.poll(); task != null; task = tasks.poll())
		{
			task.run();
			try
			{
				task.get();
			} catch(InterruptedException | ExecutionException e)
			{
				// Vanilla logs a failing task and goes on with the queue; here the first failure
				// ends the tick with its cause.
				throw new RuntimeException(e.getCause());
			}
		}
	}

	private static void callEventHandlers(Class<?> modClass, Object event) throws Exception
	{
		for(Method m : modClass.getDeclaredMethods())
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				m.invoke(Modifier.isStatic(m.getModifiers()) ? null : modInstance, event);
	}

	/** Every class of the mod's root package found beside the mod class, without initialising it. */
	private static List<Class<?>> scanModClasses(Class<?> modClass) throws Exception
	{
		// Forge reads annotations from every class of the mod's jar or folder. This scan lists
		// only the mod class's package directory and its subfolders. A mod packed in a jar
		// therefore yields no classes, and annotations on classes in other packages are never
		// read.
		File root = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		String pkg = modClass.getPackage().getName();
		List<Class<?>> classes = new ArrayList<Class<?>>();
		scan(new File(root, pkg.replace('.', File.separatorChar)), pkg, classes);
		return classes;
	}

	private static void scan(File dir, String pkg, List<Class<?>> classes) throws ClassNotFoundException
	{
		File[] files = dir.listFiles();
		if(files == null)
			return;
		Arrays.sort(files);
		for(File f : files)
		{
			if(f.isDirectory())
				scan(f, pkg + "." + f.getName(), classes);
			else if(f.getName().endsWith(".class"))
				classes.add(Class.forName(pkg + "." + f.getName().substring(0, f.getName().length() - 6), false, Loader.class.getClassLoader()));
		}
	}

	private static void printRegistrations(Side side)
	{
		System.out.println("Loaded " + MOD_CLASS + " on the " + side + " side");
		printRegistry("blocks", ForgeRegistries.BLOCKS);
		printRegistry("items", ForgeRegistries.ITEMS);
		printRegistry("entity entries", ForgeRegistries.ENTITIES);
		printRegistry("sounds", ForgeRegistries.SOUND_EVENTS);
		print("tile entities", GameRegistry.getTileEntities().keySet());
		print("fluids", FluidRegistry.getRegisteredFluids().keySet());
		print("capabilities", CapabilityManager.INSTANCE.getNames());
		for(Map.Entry<String, SimpleNetworkWrapper> channel : NetworkRegistry.INSTANCE.getChannels().entrySet())
			print("network messages on channel " + channel.getKey(), channel.getValue().getMessageTypes());
		System.out.println("GUI handler: " + NetworkRegistry.INSTANCE.getGuiHandler(modInstance));
		print("world generators", GameRegistry.getWorldGenerators());
		if(side == Side.CLIENT)
		{
			List<String> keys = new ArrayList<String>();
			for(KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K)
				keys.add(key.func_151464_g());
			print("key bindings", keys);
			print("entity renderers", Minecraft.func_71410_x().func_175598_ae().field_78729_o.keySet());
			print("tile-entity renderers", TileEntityRendererDispatcher.field_147556_a.field_147559_m.keySet());
		}
	}

	private static <V> void printRegistry(String what, IForgeRegistry<V> registry)
	{
		List<String> names = new ArrayList<String>();
		for(V value : registry.getValues())
			names.add(((IForgeRegistryEntry<?>) value).getRegistryName() + " (id " + ((ForgeRegistry<V>) registry).getID(value) + ")");
		print(what, names);
	}

	private static void print(String what, Iterable<?> values)
	{
		List<String> names = new ArrayList<String>();
		for(Object v : values)
			names.add(v instanceof Class ? ((Class<?>) v).getName() : String.valueOf(v));
		System.out.println(names.size() + " " + what + ": " + String.join(", ", names));
	}
}
