/*
 * Carries one integer field of a block entity as a network message, addressed by the block
 * position and a field index. The value is read from the tile through ITileEntityIntFields when
 * the message is built. Position, index and value travel as five int tags in one NBT compound.
 */
package lyon.mod.packets.client.sync_tileentity_int_field_req;

import io.netty.buffer.ByteBuf;

import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketSyncTileEntityIntFieldReq implements IMessage {

	private BlockPos pos;
	private int index;
	private int value;
	
	public PacketSyncTileEntityIntFieldReq() { }
	
	public PacketSyncTileEntityIntFieldReq(TileEntity tileentity, int index) {
		// Fields are filled only when the tile implements ITileEntityIntFields. Otherwise pos
		// stays null and index and value stay 0.
		if (tileentity instanceof ITileEntityIntFields) {
			this.pos = tileentity.func_174877_v();
			this.index = index;
			// The value is captured now, so a later change to the tile is not carried by this
			// message.
			this.value = ((ITileEntityIntFields)tileentity).getField(index);
		}
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		
		this.pos = new BlockPos(nbt.func_74762_e("xPos"), nbt.func_74762_e("yPos"), nbt.func_74762_e("zPos"));
		this.index = nbt.func_74762_e("Index");
		this.value = nbt.func_74762_e("Value");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74768_a("xPos", pos.func_177958_n());
		nbt.func_74768_a("yPos", pos.func_177956_o());
		nbt.func_74768_a("zPos", pos.func_177952_p());
		nbt.func_74768_a("Index", this.index);
		nbt.func_74768_a("Value", this.value);
		
		ByteBufUtils.writeTag(buf, nbt);
	}
	
	public BlockPos getPos() {
		return this.pos;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	public int getValue() {
		return this.value;
	}

}
