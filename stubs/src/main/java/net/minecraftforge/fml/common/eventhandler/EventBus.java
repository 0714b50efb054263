// Stand-in for the host class net.minecraftforge.fml.common.eventhandler.EventBus (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * register(Object) takes an instance (its non-static @SubscribeEvent methods) or a Class (its
 * static ones); post calls, in registration order, every handler whose parameter type accepts
 * the event, and for a GenericEvent whose generic type argument equals the event's one.
 */
public class EventBus {

	private static class Listener {
		final Object owner;
		final Method method;
		final Class<?> eventType;
		final Type genericArg;

		Listener(Object owner, Method method)
		{
			this.owner = owner;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
			Type param = method.getGenericParameterTypes()[0];
			this.genericArg = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
		}

		boolean accepts(Event event)
		{
			if(!eventType.isInstance(event))
				return false;
			if(genericArg instanceof Class && event instanceof GenericEvent)
				return genericArg.equals(((GenericEvent<?>) event).getGenericType());
			return true;
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	/**
	 * Registering the same target twice adds its handlers twice here, whereas Forge ignores a
	 * target that is already registered.
	 */
	public void register(Object target)
	{
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for(Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
		{
			for(Method m : c.getDeclaredMethods())
			{
				if(!m.isAnnotationPresent(SubscribeEvent.class) || m.isBridge() || Modifier.isStatic(m.getModifiers()) != isClass)
					continue;
				if(m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
				if(isOverridden(m, cls, c))
					continue;
				m.setAccessible(true);
				listeners.add(new Listener(isClass ? null : target, m));
			}
		}
	}

	private static boolean isOverridden(Method m, Class<?> cls, Class<?> declaring)
	{
		for(Class<?> c = cls; c != declaring; c = c.getSuperclass())
		{
			try
			{
				c.getDeclaredMethod(m.getName(), m.getParameterTypes());
				return true;
			} catch(NoSuchMethodException e)
			{
			}
		}
		return false;
	}

	public void unregister(Object target)
	{
		for(int i = listeners.size() - 1; i >= 0; i--)
		{
			Listener l = listeners.get(i);
			if(l.owner == target)
				listeners.remove(i);
		}
	}

	/**
	 * Returns nothing and ignores priorities and cancellation, unlike Forge's post, which orders
	 * handlers by priority and returns whether the event was canceled.
	 */
	public void post(Event event)
	{
		for(Listener l : new ArrayList<Listener>(listeners))
		{
			if(!l.accepts(event))
				continue;
			try
			{
				l.method.invoke(l.owner, event);
			} catch(InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if(cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
