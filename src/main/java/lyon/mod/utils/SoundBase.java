/*
 * Sound event namespaced by Reference.MODID. Each instance adds itself to SoundInit.SOUNDS when it
 * is constructed.
 */
package lyon.mod.utils;

import lyon.mod.init.SoundInit;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundBase extends SoundEvent
{
    public SoundBase(String id)
    {
        super(new ResourceLocation(Reference.MODID, id));
        this.setRegistryName(id);
        SoundInit.SOUNDS.add(this);
    }
}
