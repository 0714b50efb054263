/*
 * Carries a tab label and a player UUID in one NBT compound under the keys Label and UUID, so that
 * the receiver can switch a tabbed container to the tab with that label.
 */
package lyon.mod.packets.both.set_active_tab_req;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSetActiveTabReq implements IMessage
{

	private String label;
	private UUID uuid;

	public PacketSetActiveTabReq()
	{

	}

	public PacketSetActiveTabReq(String label, UUID uuid)
	{
		this.label = label;
		this.uuid = uuid;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		label = nbt.func_74779_i("Label");
		uuid = nbt.func_186857_a("UUID");
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("Label", label);
		nbt.func_186854_a("UUID", uuid);
		ByteBufUtils.writeTag(buf, nbt);
	}

	public String getLabel()
	{
		return label;
	}
	/**
	 * Declared as Object but holds the UUID that was given or read, so comparisons against it go
	 * through UUID.equals.
	 */
	public Object getUUID()
	{
		return uuid;
	}

}
