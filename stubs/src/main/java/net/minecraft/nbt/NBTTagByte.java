// Stand-in for the host class net.minecraft.nbt.NBTTagByte (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Its text form comes from NBTPrimitive and has no "b" suffix, unlike Minecraft, which prints a
 * byte 5 as "5b".
 */
public class NBTTagByte extends NBTPrimitive {

	private byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	Number number()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByte(data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		data = in.readByte();
	}
}
