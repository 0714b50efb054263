/*
 * Carries a request to open a GUI, made of the sending player's UUID and a GUI type, packed as one
 * NBT compound. The sender-side constructor fills both fields, and the empty constructor lets the
 * network layer fill them through fromBytes.
 */
package lyon.mod.packets.both.open_gui_req;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketOpenGuiReq implements IMessage
{
	private UUID uuid;
	private GuiTypes type;

	public PacketOpenGuiReq()
	{
	}

	public PacketOpenGuiReq(EntityPlayer sender, GuiTypes type)
	{
		this.uuid = sender.func_110124_au();
		this.type = type;
	}
	public UUID getUUID()
	{
		return uuid;
	}

	public GuiTypes getGuiType()
	{
		return type;

	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);				
		uuid = nbt.func_186857_a("UUID");
		// An ID that matches no type leaves type null.
		type = GuiTypes.getTypeByID(nbt.func_74762_e("GuiType"));

	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_186854_a("UUID", uuid);
		nbt.func_74768_a("GuiType", type.getID());
		ByteBufUtils.writeTag(buf, nbt);
	}
	
	/**
	 * The wire carries these IDs rather than enum ordinals, so each entry's ID must stay fixed and
	 * unique.
	 */
	public static enum GuiTypes
	{
		TABBED_SURVIVAL_INVENTORY(0);


		private int id;

		GuiTypes(int id)
		{
			this.id = id;
		}

		public int getID()
		{
			return id;
		}

		public static GuiTypes getTypeByID(int id)
		{
			for(GuiTypes s : values())
			{
				if(s.getID() == id)
				{
					return s;
				}
			}
			return null;
		}
	}
	
}
