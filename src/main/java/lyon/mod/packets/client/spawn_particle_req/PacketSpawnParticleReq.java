/*
 * Carries a client-bound request to spawn one particle, named either from the game's own particle
 * enum or from this mod's particle enum. One of the two constructors fills the fields, and the
 * getters hand them to the handler. toBytes and fromBytes move every field through a single NBT
 * compound, so the keys written and the keys read must stay the same.
 */
package lyon.mod.packets.client.spawn_particle_req;

import io.netty.buffer.ByteBuf;

import lyon.mod.utils.Reference;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSpawnParticleReq implements IMessage
{
	/**
	 * enumName says which enum particleName belongs to: "default" for the game's types or the mod
	 * id for the mod's types. The handler spawns nothing for any other value.
	 */
	private String enumName, particleName;
	private Vec3d pos, vel;
	/**
	 * Stores the varargs array as given and getParam returns it without copying, so a caller that
	 * passes an explicit array shares it with this message. It may be empty.
	 */
	private int[] param;

	/**
	 * Left empty on purpose: the network layer builds the message with this constructor and then
	 * fills every field in fromBytes.
	 */
	public PacketSpawnParticleReq()
	{
	}

	public PacketSpawnParticleReq(EnumParticleTypes type, double posX, double posY, double posZ, double velX, double velY, double velZ, int... param)
	{
		// The handler compares against this exact literal to pick the game's particle lookup.
		this.enumName = "default";
		this.particleName = type.func_179346_b();
		this.pos = new Vec3d(posX, posY, posZ);
		this.vel = new Vec3d(velX, velY, velZ);
		this.param = param;
	}

	public PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes type, double posX, double posY, double posZ, double velX, double velY, double velZ, int... param)
	{
		// The mod id marks a particle from this mod's own enum; the handler matches this exact string.
		this.enumName = Reference.MODID;
		this.particleName = type.getParticleName();
		this.pos = new Vec3d(posX, posY, posZ);
		this.vel = new Vec3d(velX, velY, velZ);
		this.param = param;
	}

	public String getEnumName()
	{
		return this.enumName;
	}

	public String getParticleName()
	{
		return this.particleName;
	}

	public Vec3d getPos()
	{
		return this.pos;
	}

	public Vec3d getVel()
	{
		return this.vel;
	}

	public int[] getParam()
	{
		return this.param;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads the compound written by toBytes; each key here must match its counterpart there.
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		this.enumName = nbt.func_74779_i("EnumName");
		this.particleName = nbt.func_74779_i("ParticleName");
		this.pos = new Vec3d(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
		this.vel = new Vec3d(nbt.func_74769_h("VelX"), nbt.func_74769_h("VelY"), nbt.func_74769_h("VelZ"));
		this.param = nbt.func_74759_k("Param");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Packing everything into one compound makes the read order independent of the write
		// order, unlike writing raw values to the buffer.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("EnumName", this.enumName);
		nbt.func_74778_a("ParticleName", this.particleName);
		nbt.func_74780_a("PosX", this.pos.field_72450_a);
		nbt.func_74780_a("PosY", this.pos.field_72448_b);
		nbt.func_74780_a("PosZ", this.pos.field_72449_c);
		nbt.func_74780_a("VelX", this.vel.field_72450_a);
		nbt.func_74780_a("VelY", this.vel.field_72448_b);
		nbt.func_74780_a("VelZ", this.vel.field_72449_c);
		nbt.func_74783_a("Param", this.param);
		ByteBufUtils.writeTag(buf, nbt);
	}
}
