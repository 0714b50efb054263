// Stand-in for the host class net.minecraft.nbt.NBTTagIntArray (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {

	private int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	int[] getData()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for (int i : data) out.writeInt(i);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		// The length is used as it was read, while Minecraft first counts 32 bits per element
		// against its size limit.
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readInt();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}

	@Override
	public String toString()
	{
		return Arrays.toString(data);
	}
}
