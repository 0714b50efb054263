/*
 * Reports whether a named key binding is held. It looks the name up in KeyBinding's static
 * registry map, which it reaches through a Field resolved once by reflection when the class loads.
 */
package lyon.mod.util.handlers;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class InputHandler {

	@SideOnly(Side.CLIENT)
	private static final Field bindings = getBindings();

	public static boolean isKeyDown(String key)
	{
		try
		{
			// The field is static, so get takes null. An unknown key makes binds.get return null,
			// and the call on it throws; the catch turns that, or a null field, into false.
			Map<String, KeyBinding> binds = (Map<String, KeyBinding>) bindings.get(null);
			if(binds == null)
				return false;
			return binds.get(key).func_151470_d();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	@SideOnly(Side.CLIENT)
	protected static final Field getBindings() {
		try {
			// Passes both names the field may have, so the lookup resolves under either mapping.
			return ReflectionHelper.findField(KeyBinding.class, "KEYBIND_ARRAY", "field_74516_a");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
