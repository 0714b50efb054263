/*
 * Asks for an attack on one entity with a given hand. The message carries the target's UUID and
 * the hand, sent as an NBT compound with the hand stored by its ordinal.
 */
package lyon.mod.packets.both.attack_entity_req;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketAttackEntityReq implements IMessage {

	private EnumHand hand;
	private UUID uuid;

	/**
	 * The network layer needs this constructor to build an empty instance for fromBytes to fill.
	 */
	public PacketAttackEntityReq() {
	}

	public PacketAttackEntityReq(Entity target, EnumHand hand) {
		this.uuid = target.func_110124_au();
		this.hand = hand;
	}

	public EnumHand getHand() {
		return hand;
	}

	public UUID getUUID() {
		return uuid;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		int handIndex = nbt.func_74762_e("Hand");
		EnumHand[] hands = EnumHand.values();
		// A stored index outside EnumHand's range gives a null hand, which the handler drops; an
		// index of 0 gives MAIN_HAND.
		this.hand = handIndex >= 0 && handIndex < hands.length ? hands[handIndex] : null;
		this.uuid = nbt.func_186857_a("UUID");
	}

	@Override
	public void toBytes(ByteBuf buf) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("Hand", hand.ordinal());
		nbt.func_186854_a("UUID", uuid);
		ByteBufUtils.writeTag(buf, nbt);
	}

}
