/*
 * Holds an entity id and three motion components, and sends them as one NBT compound under
 * entityID, motionX, motionY and motionZ. A message can be built straight from an entity, taking
 * its id and current motion fields, or from explicit values. fromBytes reads back the keys toBytes
 * writes, and the handler uses the getters.
 */
package lyon.mod.packets.client.entity_velocity_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketEntityVelocityReq implements IMessage
{
	private int entityID;
	private double motionX, motionY, motionZ;
	
	public PacketEntityVelocityReq()
	{
		
	}
	
	public PacketEntityVelocityReq(Entity entityIn)
	{
		// Takes the entity's id and motion at construction time, so later changes to the entity
		// are not carried.
		this(entityIn.func_145782_y(), entityIn.field_70159_w, entityIn.field_70181_x, entityIn.field_70179_y);
	}

	public PacketEntityVelocityReq(int entityIdIn, double motionXIn, double motionYIn, double motionZIn)
	{
		this.entityID = entityIdIn;
		this.motionX = motionXIn;
		this.motionY = motionYIn;
		this.motionZ = motionZIn;
	}
	
	/**
	 * The doubles read here must be under the same keys toBytes writes, or the missing keys come
	 * back as the tag's default.
	 */
	public void fromBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		this.entityID = nbt.func_74762_e("entityID");
        this.motionX = nbt.func_74769_h("motionX");
        this.motionY = nbt.func_74769_h("motionY");
        this.motionZ = nbt.func_74769_h("motionZ");
	}
	
	public void toBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("entityID", this.entityID);
		nbt.func_74780_a("motionX", this.motionX);
		nbt.func_74780_a("motionY", this.motionY);
		nbt.func_74780_a("motionZ", this.motionZ);
		ByteBufUtils.writeTag(buf, nbt);
	}

	/**
	 * The int id is returned widened to double. The handler compares it with an int id, and a
	 * double holds every int exactly, so the match is unchanged.
	 */
	public double getEntityID()
	{
		return this.entityID;
	}
	
	public double getMotionX()
	{
		return this.motionX;
	}
	
	public double getMotionY()
	{
		return this.motionY;
	}

	public double getMotionZ()
	{
		return this.motionZ;
	}
}
