/*
 * Holds an entity id with a yaw and a pitch, and sends them as one NBT compound under the keys
 * entityID, Yaw and Pitch. fromBytes must read the same keys and tag types that toBytes writes.
 * The handler gets the values through the getters.
 */
package lyon.mod.packets.client.entity_rotation_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketEntityRotationReq implements IMessage
{
	private int entityID;
	private float yaw, pitch;
	
	/**
	 * Left empty so the network layer can create the message before fromBytes fills it.
	 */
	public PacketEntityRotationReq()
	{
		
	}
	
	public PacketEntityRotationReq(int entityID, float yaw, float pitch)
	{
		this.entityID = entityID;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	
	public void fromBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		this.entityID = nbt.func_74762_e("entityID");
        this.yaw = nbt.func_74760_g("Yaw");
        this.pitch = nbt.func_74760_g("Pitch");
	}
	
	public void toBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("entityID", this.entityID);
		nbt.func_74776_a("Yaw", this.yaw);
		nbt.func_74776_a("Pitch", this.pitch);
		ByteBufUtils.writeTag(buf, nbt);
	}

	public int getEntityID()
	{
		return this.entityID;
	}
	
	public float getYaw()
	{
		return this.yaw;
	}
	
	public float getPitch()
	{
		return this.pitch;
	}
}
