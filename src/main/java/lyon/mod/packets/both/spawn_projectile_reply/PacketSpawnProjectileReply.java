/*
 * Carries a projectile spawn reply made of the projectile kind, the shooter's UUID, a start
 * position, a shot speed, a list of integer parameters, the shooter's velocity, and a yaw and
 * pitch. Each part is stored under its own key in one NBT compound, with vectors split into three
 * doubles, so fromBytes reads them back by key regardless of order. The empty constructor lets the
 * network layer fill the fields through fromBytes.
 */
package lyon.mod.packets.both.spawn_projectile_reply;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSpawnProjectileReply implements IMessage
{

	private EnumEntitys.Projectiles id;
	private UUID playerUUID;
	private Vec3d pos;
	private double shotVel;
	/**
	 * Integer settings whose meaning and count depend on the projectile kind, kept in the same
	 * order on the wire.
	 */
	private List<Integer> params;
	private Vec3d playerVel;
	private double yaw, pitch;

	public PacketSpawnProjectileReply()
	{

	}

	public PacketSpawnProjectileReply(EnumEntitys.Projectiles id, UUID playerUUID, Vec3d pos, double shotVel, List<Integer> params, Vec3d playerVel, double yaw, double pitch)
	{
		this.id = id;
		this.playerUUID = playerUUID;
		this.pos = pos;
		this.shotVel = shotVel;
		this.params = params;
		this.playerVel = playerVel;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	
	public UUID getPlayerUUID()
	{
		return playerUUID;
	}
	public Vec3d getPos()
	{
		return pos;
	}
	
	public double getShotVel()
	{
		return shotVel;
	}
	
	public List<Integer> getParams()
	{
		return params;
	}
	
	public Vec3d getPlayerVel()
	{
		return playerVel;
	}
	
	public double getYaw()
	{
		return yaw;
	}
	public double getPitch()
	{
		return pitch;
	}
	public EnumEntitys.Projectiles getID()
	{
		return id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		// The kind travels as its own ID rather than an enum ordinal and is looked up again by
		// getByID.
		id = EnumEntitys.Projectiles.getByID(nbt.func_74762_e("ID")); 
		playerUUID = nbt.func_186857_a("PlayerUUID");
		pos = new Vec3d(nbt.func_74769_h("xPos"), nbt.func_74769_h("yPos"), nbt.func_74769_h("zPos"));
		shotVel = nbt.func_74769_h("ShotVel");
		params = new ArrayList<>();
		// Reads the list as int tags, taking the type ID from a fresh NBTTagInt, and adds each int
		// in list order so parameter positions match the sender's.
		NBTTagList list = nbt.func_150295_c("Params", (new NBTTagInt(0)).func_74732_a());
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			params.add(list.func_186858_c(i));
		}
		playerVel = new Vec3d(nbt.func_74769_h("xVel"), nbt.func_74769_h("yVel"), nbt.func_74769_h("zVel"));
		yaw = nbt.func_74769_h("Yaw");
		pitch = nbt.func_74769_h("Pitch");
				
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("ID", id.getID());
		nbt.func_186854_a("PlayerUUID", playerUUID);
		nbt.func_74780_a("xPos", pos.field_72450_a);
		nbt.func_74780_a("yPos", pos.field_72448_b);
		nbt.func_74780_a("zPos", pos.field_72449_c);
		nbt.func_74780_a("ShotVel", shotVel);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < params.size(); i++)
		{
			// Each Integer is unboxed into an int tag, so a null entry throws here.
			list.func_74742_a(new NBTTagInt(params.get(i)));
		}
		nbt.func_74782_a("Params", list);
		nbt.func_74780_a("xVel", playerVel.field_72450_a);
		nbt.func_74780_a("yVel", playerVel.field_72448_b);
		nbt.func_74780_a("zVel", playerVel.field_72449_c);
		nbt.func_74780_a("Yaw", yaw);
		nbt.func_74780_a("Pitch", pitch);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
