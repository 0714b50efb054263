// Stand-in for the host class net.minecraft.client.settings.KeyBinding (Minecraft/Forge is not available here).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	private final String keyDescription;
	private final String keyCategory;
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyDescription = description;
		this.keyCode = keyCode;
		this.keyCategory = category;
		ALL.add(this);
	}

	/**
	 * Counts a press on every binding with this code; Forge counts it only for the one binding
	 * active in the current context.
	 */
	public static void func_74507_a(int keyCode) {
		if(keyCode != 0) {
			for(KeyBinding k : ALL) {
				if(k.keyCode == keyCode) {
					++k.pressTime;
				}
			}
		}
	}

	public static void func_74510_a(int keyCode, boolean pressed) {
		if(keyCode != 0) {
			for(KeyBinding k : ALL) {
				if(k.keyCode == keyCode) {
					k.pressed = pressed;
				}
			}
		}
	}

	public boolean func_151470_d() {
		return this.pressed;
	}

	public boolean func_151468_f() {
		if(this.pressTime == 0) {
			return false;
		}
		--this.pressTime;
		return true;
	}

	public String func_151464_g() {
		return this.keyDescription;
	}

	public String func_151466_e() {
		return this.keyCategory;
	}

	public int func_151463_i() {
		return this.keyCode;
	}

	public String getDisplayName() {
		return this.keyCode < 0 ? "Button " + (this.keyCode + 101) : Keyboard.getKeyName(this.keyCode);
	}
}
