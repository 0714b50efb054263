/*
 * Carries a player's UUID together with an IODMGear capability state so the two can be synced.
 * toBytes serializes the gear through ODMGearStorage.writeNBT, casts the result to an NBTTagList
 * and stores it under ODMGear. fromBytes gets a new instance from a fresh ODMGearProvider and
 * fills it through ODMGearStorage.readNBT from that list.
 */
package lyon.mod.packets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSyncODMGearReq implements IMessage {
	
	private IODMGear odm_gear;
	private UUID uuid;

	public PacketSyncODMGearReq() {
		
	}
	
	public PacketSyncODMGearReq(EntityPlayer player, IODMGear odm_gear) {
		this.odm_gear = odm_gear;
		this.uuid = player.func_110124_au();
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	public IODMGear getODMGear() {
		return odm_gear;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		// The decoded gear comes from a newly built provider, so it is a separate object from the
		// one that was serialized; the UUID identifies the player.
		this.odm_gear = new ODMGearProvider().getCapability(ODMGearProvider.ODMGear_CAP, null);
		// The list is read with its element type taken from an empty compound tag, so it is
		// expected to hold compound entries.
		new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP, odm_gear, null, nbt.func_150295_c("ODMGear", new NBTTagCompound().func_74732_a()));
		this.uuid = nbt.func_186857_a("UUID");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		// The cast throws ClassCastException if writeNBT returns anything other than an
		// NBTTagList.
		NBTTagList list = (NBTTagList) new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP, odm_gear, null);
		nbt.func_74782_a("ODMGear", list);
		nbt.func_186854_a("UUID", uuid);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
