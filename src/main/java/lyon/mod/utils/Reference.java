/*
 * Holds constants shared across the mod: its id, display name, version text, proxy class names and
 * the integer ids that tell GUIs apart. SoundBase uses MODID as the namespace for its sound
 * locations.
 */
package lyon.mod.utils;

public class Reference
{
    public static final String MODID = "aom";
    public static final String NAME = "Attack on Minecraft";
    public static final String VERSION = "0.75 - MC 1.12.2";
    public static final String CLIENT = "lyon.mod.proxy.ClientProxy";
    public static final String COMMON = "lyon.mod.proxy.CommonProxy";

    // GUI ID's
    public static final int GUI_BLAST_FURNACE = 0;
    public static final int GUI_FLARE_GUN = 1;
    public static final int GUI_TABBED_SURVIVAL_INVENTORY = 2;
    public static final int GUI_DEFAULT_CREATIVE_INVENTORY = 3;
    public static final int GUI_VAPORATOR = 4;
    public static final int GUI_ICEBURST_CONTAINER = 5;
}
