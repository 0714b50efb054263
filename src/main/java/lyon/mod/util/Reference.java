/*
 * Central constants: the mod's id, name, version and proxy class names, plus integer ids for its
 * GUIs.
 */
package lyon.mod.util;

public class Reference {
  
  /**
   * Important String for the mod
   */
  public static final String MODID = "aom";
  public static final String NAME = "Attack on Minecraft";
  public static final String VERSION = "0.71 - MC 1.12.2";
  public static final String CLIENT = "lyon.mod.proxy.ClientProxy";
  public static final String COMMON = "lyon.mod.proxy.CommonProxy";
  
  /**
   * GUI IDs
   */
  public static final int GUI_BLAST_FURNACE = 0;
  /**
   * The four GUI ids are distinct consecutive values from 0 to 3.
   */
  public static final int GUI_FLARE_GUN = 1;
  public static final int GUI_TABBED_SURVIVAL_INVENTORY = 2;
  public static final int GUI_DEFAULT_CREATIVE_INVENTORY = 3;
  
}
