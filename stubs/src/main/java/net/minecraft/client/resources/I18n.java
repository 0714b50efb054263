// Stand-in for the host class net.minecraft.client.resources.I18n (Minecraft/Forge is not available here).
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n {
	public static String func_135052_a(String translateKey, Object... parameters) {
		try {
			return String.format(translateKey, parameters);
		} catch(IllegalFormatException e) {
			return "Format error: " + translateKey;
		}
	}
}
