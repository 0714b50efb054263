package lyon.mod.util;

/**
 * To be implemented by Enums that assign to a Block or Item to give them names based on their ID in an ItemStack's meta value or blockstate.
 *
 */
public interface IMeta {
	
	/**
	 * Gets the name of the value unique to that metaID. Should be lowercase and have underscoring instead of spaces.
	 * @return The name of the value.
	 */
	public String getName();
	
	/**
	 * Gets the ID of the metavalue of this.
	 * @return The metaID of this.
	 */
	public int getID();
	
}
