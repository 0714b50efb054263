/*
 * Declares one method that turns an implementer on or off.
 */
package lyon.mod.util.interfaces;

public interface ISetEnabled {
	public void setEnabled(boolean state);
}
