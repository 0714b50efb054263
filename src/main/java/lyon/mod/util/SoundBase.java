package lyon.mod.util;

import lyon.mod.init.SoundInit;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundBase extends SoundEvent {
			
	/**
	 * Constructs a SoundEvent and puts it on the SoundList to be registered.
	 * @param name The name of the sound's resource location in the json.
	 */
	public SoundBase(String name) {
		super(new ResourceLocation(Reference.MODID, name)); //Construct a sound and give it the registry name
		this.setRegistryName(name); //Sets it's name in the registry
		SoundInit.SOUNDS.add(this); //Adds the sound to the list to register
	}

}
