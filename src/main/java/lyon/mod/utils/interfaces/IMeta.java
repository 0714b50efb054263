package lyon.mod.utils.interfaces;

/**
 * This interface must be added to every item that has a metadata
 */
public interface IMeta {
	
	/**
	 * Returns the name of the item
	 * @return The item name
	 */
    String getName();

    /**
     * Returns the ID of the item
     * @return The items ID
     */
    int getID();
}
