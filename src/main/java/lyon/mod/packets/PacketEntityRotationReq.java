/*
 * Carries an entity's int ID with a yaw and a pitch as a network message. toBytes packs the three
 * values into one NBT compound under the keys entityID, Yaw and Pitch and writes it to the buffer.
 * fromBytes reads one compound back and restores the fields from those same keys, so the two
 * methods must use matching key strings.
 */
package lyon.mod.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketEntityRotationReq implements IMessage {
	
	private int entityID;
	private float yaw;
	private float pitch;

	/**
	 * The empty constructor lets the network layer create a blank instance, which fromBytes then
	 * fills.
	 */
	public PacketEntityRotationReq() {
	}
	
	public PacketEntityRotationReq(int entityID, float yaw, float pitch) {
		this.entityID = entityID;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		entityID = nbt.func_74762_e("entityID");
		yaw = nbt.func_74760_g("Yaw");
		pitch = nbt.func_74760_g("Pitch");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("entityID", entityID);
		nbt.func_74776_a("Yaw", yaw);
		nbt.func_74776_a("Pitch", pitch);
		ByteBufUtils.writeTag(buf, nbt);
	}

	public int getEntityID() {
		return entityID;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

}
