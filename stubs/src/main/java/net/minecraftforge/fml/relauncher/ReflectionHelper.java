// Stand-in for the host class net.minecraftforge.fml.relauncher.ReflectionHelper (Minecraft/Forge is not available here).
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {

	public static class UnableToFindFieldException extends RuntimeException {

		public UnableToFindFieldException(String[] fieldNames, Exception cause)
		{
			super(java.util.Arrays.toString(fieldNames), cause);
		}
	}

	/** The first of the names that is a field declared by the class itself, made accessible. */
	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		Exception failed = null;
		for(String name : fieldNames)
		{
			try
			{
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch(Exception e)
			{
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}
}
