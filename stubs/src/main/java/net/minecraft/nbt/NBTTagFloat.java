// Stand-in for the host class net.minecraft.nbt.NBTTagFloat (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {

	/**
	 * Unlike Minecraft's reader, this stub keeps no count of the bytes it reads.
	 */
	private float data;

	public NBTTagFloat(float data)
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
		return 5;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagFloat(data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeFloat(data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		data = in.readFloat();
	}
}
