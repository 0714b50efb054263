/*
 * Carries a capability sync: a name that the handler resolves to a class, an arbitrary NBT tag for
 * the capability, and a compound tag. All three travel inside one NBT compound under fixed keys,
 * and the getters pass them to the handler.
 */
package lyon.mod.packets.client.sync_capability;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSyncCapabilityReq implements IMessage
{
	private String name;
	/**
	 * Typed as the NBT base type, so any tag kind can be sent. fromBytes reads it back without a
	 * type check.
	 */
	private NBTBase nbtCap;
	private NBTTagCompound nbt;

	public PacketSyncCapabilityReq()
	{
	}

	public PacketSyncCapabilityReq(String name, NBTBase nbtCap, NBTTagCompound nbt)
	{
		this.name = name;
		this.nbtCap = nbtCap;
		this.nbt = nbt;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		this.name = nbt.func_74779_i("Name");
		this.nbtCap = nbt.func_74781_a("TagCap");
		// Unlike TagCap, this key is read back as a compound, so it must hold one.
		this.nbt = nbt.func_74775_l("Tag");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("Name", this.name);
		nbt.func_74782_a("TagCap", this.nbtCap);
		nbt.func_74782_a("Tag", this.nbt);
		ByteBufUtils.writeTag(buf, nbt);
	}

	public String getName()
	{
		return this.name;
	}

	public NBTBase getNbtCap()
	{
		return this.nbtCap;
	}

	public NBTTagCompound getNbt()
	{
		return this.nbt;
	}
}
