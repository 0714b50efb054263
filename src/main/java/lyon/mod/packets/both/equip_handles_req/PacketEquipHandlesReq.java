/*
 * Carries no data: its arrival alone is the request, so fromBytes and toBytes read and write
 * nothing.
 */
package lyon.mod.packets.both.equip_handles_req;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketEquipHandlesReq implements IMessage {

	public PacketEquipHandlesReq() {
	}

	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}

}
