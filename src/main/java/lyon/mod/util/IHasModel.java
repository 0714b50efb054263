package lyon.mod.util;

/**
 * Interface to register Model of items/blocks to the Minecraft object.
 *
 */
public interface IHasModel {
	
	/**
	 * Registers the model of this object into Minecraft's Model Loader.
	 */
	public void registerModels();
	
}
