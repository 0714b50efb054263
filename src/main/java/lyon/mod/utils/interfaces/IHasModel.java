package lyon.mod.utils.interfaces;

/**
 * This interface must be added to every item that has a model
 */
public interface IHasModel {

	/**
	 * Registers the models of an item
	 */
	public void registerModels();
}
