// Stand-in for the host class net.minecraft.client.settings.GameSettings (Minecraft/Forge is not available here).
package net.minecraft.client.settings;

public class GameSettings {
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
	/**
	 * Only four bindings; Minecraft's array lists every key binding.
	 */
	public KeyBinding[] field_74324_K = new KeyBinding[] {this.field_74312_F, this.field_74313_G, this.field_74311_E, this.field_151445_Q};
}
