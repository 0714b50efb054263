/*
 * Carries which hand and which blade slot to reload, written as one NBT compound in which the hand
 * is stored by its enum ordinal.
 */
package lyon.mod.packets.both.reload_blade_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketReloadBladeReq implements IMessage
{
	private EnumHand hand;
	private int slot;

	public PacketReloadBladeReq()
	{
	}

	public PacketReloadBladeReq(EnumHand hand, int slot)
	{
		this.hand = hand;
		this.slot = slot;
	}
	public EnumHand getHand()
	{
		return hand;
	}

	public int getSlot()
	{
		return slot;

	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);				
		// The hand is rebuilt from its ordinal, so both sides must share the EnumHand order, and a
		// value outside its range throws here.
		hand = EnumHand.values()[nbt.func_74762_e("Hand")];
		slot = nbt.func_74762_e("Slot");

	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("Hand", hand.ordinal());
		nbt.func_74768_a("Slot", slot);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
