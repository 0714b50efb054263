/*
 * Carries a player's UUID together with an ISpecialEquipment capability state so the two can be
 * synced. toBytes serializes the equipment through SpecialEquipmentStorage.writeNBT, casts the
 * result to an NBTTagCompound and stores it under Special_Equipment. fromBytes gets a new instance
 * from a fresh SpecialEquipmentProvider and fills it through SpecialEquipmentStorage.readNBT from
 * the tag under that key.
 */
package lyon.mod.packets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSyncSpecialEquipmentReq implements IMessage {
	
	private ISpecialEquipment equipment;
	private UUID uuid;

	public PacketSyncSpecialEquipmentReq() {
		
	}
	
	public PacketSyncSpecialEquipmentReq(EntityPlayer player, ISpecialEquipment equipment) {
		this.equipment = equipment;
		this.uuid = player.func_110124_au();
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	public ISpecialEquipment getSpecialEquipment() {
		return equipment;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		// The decoded equipment comes from a newly built provider, so it is a separate object from
		// the one that was serialized; the UUID identifies the player.
		this.equipment = new SpecialEquipmentProvider().getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
		// The tag under Special_Equipment is handed to readNBT as a generic tag, without the
		// element-type check that a list read would apply.
		new SpecialEquipmentStorage().readNBT(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, equipment, null, nbt.func_74781_a("Special_Equipment"));
		this.uuid = nbt.func_186857_a("UUID");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		// The cast throws ClassCastException if writeNBT returns anything other than an
		// NBTTagCompound.
		NBTTagCompound list = (NBTTagCompound) new SpecialEquipmentStorage().writeNBT(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, equipment, null);
		nbt.func_74782_a("Special_Equipment", list);
		nbt.func_186854_a("UUID", uuid);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
