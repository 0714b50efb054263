/*
 * Declares how a capability sends its changed data to a player and applies received changes.
 */
package lyon.mod.utils.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public interface ISyncableCap {
	
	void sendChanges(EntityPlayer player, NBTTagCompound tag);
	
	void applyChanges(ISyncableCap client, NBTBase base, NBTTagCompound tag);
	
}
