/*
 * Describes one particle to spawn: an EnumParticleTypes type, a position, a velocity and a
 * trailing int array of extra parameters. The constructor packs the coordinates into two Vec3d
 * values. toBytes writes the type as a string, each vector component under its own key and the
 * array under Param. fromBytes rebuilds the same fields from those keys.
 */
package lyon.mod.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSpawnParticleReq implements IMessage {
	
	private EnumParticleTypes type;
	private Vec3d pos;
	private Vec3d vel;
	private int[] param;

	public PacketSpawnParticleReq() {
		
	}
	
	public PacketSpawnParticleReq(EnumParticleTypes type, double posX, double posY, double posZ, double velX, double velY, double velZ, int... param) {
		this.type = type;
		this.pos = new Vec3d(posX, posY, posZ);
		this.vel = new Vec3d(velX, velY, velZ);
		// The varargs array is stored by reference; a call with no extra arguments stores an empty
		// array, not null.
		this.param = param;
	}
	
	public EnumParticleTypes getType() {
		return type;
	}

	public Vec3d getPos() {
		return pos;
	}

	public Vec3d getVel() {
		return vel;
	}

	public int[] getParam() {
		return param;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		// The type is resolved from the string under Type, which is the same string toBytes takes
		// from type.
		this.type = EnumParticleTypes.func_186831_a(nbt.func_74779_i("Type"));
		this.pos = new Vec3d(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
		this.vel = new Vec3d(nbt.func_74769_h("VelX"), nbt.func_74769_h("VelY"), nbt.func_74769_h("VelZ"));
		// The parameter array is read back whole, with the same length and order that toBytes
		// wrote.
		this.param = nbt.func_74759_k("Param");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		// type, pos and vel must be non-null, because each of them is dereferenced while writing.
		nbt.func_74778_a("Type", type.func_179346_b());
		nbt.func_74780_a("PosX", pos.field_72450_a);
		nbt.func_74780_a("PosY", pos.field_72448_b);
		nbt.func_74780_a("PosZ", pos.field_72449_c);
		nbt.func_74780_a("VelX", vel.field_72450_a);
		nbt.func_74780_a("VelY", vel.field_72448_b);
		nbt.func_74780_a("VelZ", vel.field_72449_c);
		nbt.func_74783_a("Param", param);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
