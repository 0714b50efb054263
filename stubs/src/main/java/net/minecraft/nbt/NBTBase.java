// Stand-in for the host class net.minecraft.nbt.NBTBase (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in, int depth) throws IOException;

	static NBTBase create(byte id)
	{
		// Ids 0, 2, 7 and 12 throw here, whereas Minecraft makes end, short, byte-array and
		// long-array tags.
		switch (id)
		{
			case 1: return new NBTTagByte((byte) 0);
			case 3: return new NBTTagInt(0);
			case 4: return new NBTTagLong(0L);
			case 5: return new NBTTagFloat(0F);
			case 6: return new NBTTagDouble(0D);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			default: throw new IllegalArgumentException("Unsupported NBT tag id " + id);
		}
	}
}
