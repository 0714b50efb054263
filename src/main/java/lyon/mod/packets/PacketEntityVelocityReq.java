/*
 * Carries an entity's ID and its three motion components as a network message, using one NBT
 * compound with the keys entityID, motionX, motionY and motionZ. The entity constructor copies the
 * current ID and motion from a live entity and delegates to the field constructor. fromBytes must
 * read the same keys that toBytes writes.
 */
package lyon.mod.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketEntityVelocityReq implements IMessage {
	
	private int entityID;
	private double motionX;
	private double motionY;
	private double motionZ;

	/**
	 * Blank instance for the network layer to fill through fromBytes.
	 */
	public PacketEntityVelocityReq() {
	}
	
	public PacketEntityVelocityReq(Entity entityIn) {
		// Snapshots the entity's ID and motion at construction, so later changes to the entity are
		// not carried.
		this(entityIn.func_145782_y(), entityIn.field_70159_w, entityIn.field_70181_x, entityIn.field_70179_y);
	}
	
	public PacketEntityVelocityReq(int entityIdIn, double motionXIn, double motionYIn, double motionZIn) {
		this.entityID = entityIdIn;
        this.motionX = motionXIn;
        this.motionY = motionYIn;
        this.motionZ = motionZIn;
    }
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		entityID = nbt.func_74762_e("entityID");
		motionX = nbt.func_74769_h("motionX");
		motionY = nbt.func_74769_h("motionY");
		motionZ = nbt.func_74769_h("motionZ");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("entityID", entityID);
		nbt.func_74780_a("motionX", motionX);
		nbt.func_74780_a("motionY", motionY);
		nbt.func_74780_a("motionZ", motionZ);
		ByteBufUtils.writeTag(buf, nbt);
	}

	/**
	 * Returns the stored int widened to a double, so an ID of 42 comes back as 42.0 and needs a
	 * cast to be used as an int.
	 */
	public double getEntityID() {
		return entityID;
	}

	public double getMotionX() {
		return motionX;
	}

	public double getMotionY() {
		return motionY;
	}

	public double getMotionZ() {
		return motionZ;
	}

}
