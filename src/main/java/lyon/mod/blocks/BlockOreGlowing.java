/*
 * Declares an empty class with no superclass, fields or methods.
 */
package lyon.mod.blocks;

public class BlockOreGlowing {}
