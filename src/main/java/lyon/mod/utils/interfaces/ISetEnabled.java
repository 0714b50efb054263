package lyon.mod.utils.interfaces;

/**
 * Allows setting the current state of a Tile Entity like enabled / disabled.
 */
public interface ISetEnabled {
	
	/**
	 * Switches the tile entity between its enabled and disabled state.
	 */
	void setEnabled(boolean enabled);
}
