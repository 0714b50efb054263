// Stand-in for the host class net.minecraft.init.SoundEvents (Minecraft/Forge is not available here).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

	public static final SoundEvent field_187539_bB = sound("entity.generic.explode");
	public static final SoundEvent field_187608_cH = sound("block.piston.extend");
	public static final SoundEvent field_187631_bo = sound("entity.firework.launch");
	public static final SoundEvent field_187652_bv = sound("block.furnace.fire_crackle");
	public static final SoundEvent field_187659_cY = sound("block.fire.ambient");
	public static final SoundEvent field_187725_r = sound("item.armor.equip_iron");
	public static final SoundEvent field_187728_s = sound("item.armor.equip_leather");
	public static final SoundEvent field_187766_dk = sound("entity.iron_golem.death");
	public static final SoundEvent field_187770_dm = sound("entity.iron_golem.hurt");
	public static final SoundEvent field_187909_gi = sound("entity.lightning.thunder");

	/** Vanilla sounds made so far; no initialiser, so the fields above that count on it keep it. */
	private static int vanillaCount;

	/** Vanilla sounds enter the sound registry from id 4096 on, clear of the mod's ids from 0. */
	private static SoundEvent sound(String name)
	{
		SoundEvent sound = new SoundEvent(new ResourceLocation(name));
		SoundEvent.field_187505_a.func_177775_a(4096 + vanillaCount++, new ResourceLocation(name), sound);
		return sound;
	}
}
