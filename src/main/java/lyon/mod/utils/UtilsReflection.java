package lyon.mod.utils;

import java.lang.reflect.Field;

import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class UtilsReflection {

	
	/**
	 * Does the same as ReflectionHelper#findField(Class, String...), but allows to search for Fields in super classes
	 */
	public static Field getField(Class clazz, String[] fieldNames) throws Exception {
	
	// Each failed lookup moves one class up the hierarchy, and the lookup through the current
	// class is always tried first.
	try {
		
		return ReflectionHelper.findField(clazz, fieldNames);
				
	} catch(Exception e) {
		
				
		Class superClass = clazz.getSuperclass();

		// Once Object has been searched with no match, the last lookup's exception is thrown to
		// the caller.
		if(superClass != null)
			return getField(superClass, fieldNames);
		else
			throw e;

	}
	
	}

	
}
