// Stand-in for the host class net.minecraftforge.common.capabilities.CapabilityManager (Minecraft/Forge is not available here).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Keeps every registered Capability under the name of its interface class. */
public class CapabilityManager {

	public static final CapabilityManager INSTANCE = new CapabilityManager();

	private final Map<String, Capability<?>> providers = new LinkedHashMap<String, Capability<?>>();

	private final List<Field> injects = new ArrayList<Field>();

	/** The @CapabilityInject fields the loader found; each is set when its type is registered. */
	public void injectCapabilities(List<Field> fields)
	{
		injects.addAll(fields);
	}

	public Collection<String> getNames()
	{
		return providers.keySet();
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, final Class<? extends T> implementation)
	{
		String name = type.getName().intern();
		providers.put(name, new Capability<T>(storage, new Callable<T>() {
			@Override
			public T call() throws Exception
			{
				Constructor<? extends T> ctor = implementation.getDeclaredConstructor();
				ctor.setAccessible(true);
				return ctor.newInstance();
			}
		}));
		for(Field f : injects)
			if(f.getAnnotation(CapabilityInject.class).value() == type)
				setStatic(f, providers.get(name));
	}

	/**
	 * The mod's fields are static final; Field.set cannot write those on this JDK, so the write
	 * goes through sun.misc.Unsafe (reached by reflection, javac's --release 8 hides it).
	 */
	private static void setStatic(Field field, Object value)
	{
		try
		{
			// Initialise the holder first, or its static initialiser would write the null back.
			Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
			long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
			Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
			put.invoke(unsafe, base, offset, value);
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot inject capability into " + field, e);
		}
	}

	/** The Capability registered for the interface of that name, or null. */
	public Capability<?> get(String name)
	{
		return providers.get(name);
	}
}
