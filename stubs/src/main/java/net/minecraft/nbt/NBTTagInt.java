// Stand-in for the host class net.minecraft.nbt.NBTTagInt (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {

	/**
	 * Unlike Minecraft's reader, this stub keeps no count of the bytes it reads.
	 */
	private int data;

	public NBTTagInt(int data)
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
		return 3;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		data = in.readInt();
	}
}
