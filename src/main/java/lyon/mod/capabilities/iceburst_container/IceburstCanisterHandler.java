/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package lyon.mod.capabilities.iceburst_container;

public class IceburstCanisterHandler {

}
