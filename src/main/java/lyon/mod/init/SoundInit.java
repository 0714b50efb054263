package lyon.mod.init;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.utils.SoundBase;

import net.minecraft.util.SoundEvent;

/**
 * SoundBase adds itself to SOUNDS, so SOUNDS must be declared before the sound
 * constants.
 */
public class SoundInit {

	public static final List<SoundEvent> SOUNDS = new ArrayList<SoundEvent>();
	
	/**
	 * The sound names use dotted keys such as "rifle.shot". These keys must match the mod's sound
	 * definitions.
	 */
	public static final SoundEvent RIFLE_SHOT = new SoundBase("rifle.shot");
	public static final SoundEvent RIFLE_RELOAD = new SoundBase("rifle.reload");
	public static final SoundEvent BLADE_EQUIP = new SoundBase("blade.equip");
	public static final SoundEvent VAPORATOR_BURNING = new SoundBase("vaporator.burning");
	public static final SoundEvent ICEBURST_STONE_STEAMING = new SoundBase("iceburst_stone.steaming");
	
}
