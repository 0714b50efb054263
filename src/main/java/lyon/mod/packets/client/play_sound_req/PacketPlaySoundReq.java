/*
 * Describes one sound to play at a world position: the sound event, the coordinates, the category,
 * the volume, the pitch and a delay flag. toBytes stores the event as its integer id from
 * SoundEvent.field_187505_a and the category by its name string. This lets fromBytes turn both
 * back into objects; the remaining values travel as plain doubles, floats and a boolean. Both
 * sides must number the events the same way for the id to resolve to the same sound.
 */
package lyon.mod.packets.client.play_sound_req;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PacketPlaySoundReq implements IMessage
{
	private SoundEvent event;
	private Vec3d pos;
	private SoundCategory category;
	private float volume, pitch;
	private boolean isDelayed;
	
	public PacketPlaySoundReq()
	{
		
	}
	
	public PacketPlaySoundReq(SoundEvent event, double posX, double posY, double posZ, SoundCategory category, float volume, float pitch, boolean isDelayed)
	{
		this.event = event;
		// The coordinates are kept as one Vec3d, and toBytes splits it again into PosX, PosY and
		// PosZ.
		this.pos = new Vec3d(posX, posY, posZ);
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
		this.isDelayed = isDelayed;
	}
	
	public SoundEvent getSoundEvent()
	{
		return this.event;
	}
	
	public Vec3d getPos()
	{
		return this.pos;
	}
	
	public SoundCategory getSoundCategory()
	{
		return this.category;
	}
	
	public float getVolume()
	{
		return this.volume;
	}
	
	public float getPitch()
	{
		return this.pitch;
	}
	
	public boolean isDelayed()
	{
		return this.isDelayed;
	}
	
	public void fromBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		// The id is looked up in the receiving side's registry, so it names the same event only if
		// both sides register events alike.
		this.event = SoundEvent.field_187505_a.func_148754_a(nbt.func_74762_e("EventID"));
		this.pos = new Vec3d(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
		// The category is rebuilt from the name string that toBytes wrote with func_187948_a.
		this.category = SoundCategory.func_187950_a(nbt.func_74779_i("Category"));
		this.volume = nbt.func_74760_g("Volume");
		this.pitch = nbt.func_74760_g("Pitch");
		this.isDelayed = nbt.func_74767_n("IsDelayed");
	}
	
	public void toBytes(ByteBuf buf) 
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("EventID", SoundEvent.field_187505_a.func_148757_b(this.event));
		nbt.func_74780_a("PosX", this.pos.field_72450_a);
		nbt.func_74780_a("PosY", this.pos.field_72448_b);
		nbt.func_74780_a("PosZ", this.pos.field_72449_c);
		nbt.func_74778_a("Category", this.category.func_187948_a());
		nbt.func_74776_a("Volume", this.volume);
		nbt.func_74776_a("Pitch", this.pitch);
		nbt.func_74757_a("IsDelayed", this.isDelayed);	
		ByteBufUtils.writeTag(buf, nbt);
	}
}
