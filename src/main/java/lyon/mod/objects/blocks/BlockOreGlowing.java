/*
 * Declares an empty class with no members, base type or behaviour.
 */
package lyon.mod.objects.blocks;

public class BlockOreGlowing
{
}
