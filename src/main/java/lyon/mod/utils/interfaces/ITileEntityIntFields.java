package lyon.mod.utils.interfaces;

/**
 * Gives access to the integer fields of a tile entity by index.
 */
public interface ITileEntityIntFields {

    /**
     * Returns the integer field at the given index.
     */
    public int getField(int id);

    /**
     * Sets the field at the first index to the second value.
     */
    public void setField(int id, int value);

}
