/*
 * Carries a copy of a player's ODM gear capability, keyed by that player's UUID, as a network
 * message. Sending writes the gear through ODMGearStorage into one NBT compound with "ODMGear" and
 * "UUID" entries. Receiving rebuilds a separate gear instance from that compound, which the
 * handler then copies onto the matching player.
 */
package lyon.mod.packets.client.sync_odm_gear_req;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.odm_gear.ODMGearStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSyncODMGearReq implements IMessage {

	
	private IODMGear odm_gear;
	private UUID uuid;
	
	/**
	 * Needed so the network layer can create an empty message before fromBytes fills it.
	 */
	public PacketSyncODMGearReq() { }
	
	public PacketSyncODMGearReq(EntityPlayer player, IODMGear odm_gear) {
		this.odm_gear = odm_gear;
		this.uuid = player.func_110124_au();
	}
	
	public UUID getUUID() { 	
		return uuid;
	}
	
	public IODMGear getODMGear() {
		return this.odm_gear;
	}
	
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		
		// A fresh instance from a new provider, so decoding never writes into a live capability.
		odm_gear = new ODMGearProvider().getCapability(ODMGearProvider.ODMGear_CAP, null);
		new ODMGearStorage().readNBT(ODMGearProvider.ODMGear_CAP, odm_gear, null, nbt.func_74775_l("ODMGear"));
		uuid = nbt.func_186857_a("UUID");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		
		NBTTagCompound tag = (NBTTagCompound)new ODMGearStorage().writeNBT(ODMGearProvider.ODMGear_CAP, odm_gear, null);
		nbt.func_74782_a("ODMGear", tag);
		nbt.func_186854_a("UUID", uuid);
		
		ByteBufUtils.writeTag(buf, nbt);
	}
	
}
