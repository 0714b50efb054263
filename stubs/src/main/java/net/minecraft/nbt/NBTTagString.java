// Stand-in for the host class net.minecraft.nbt.NBTTagString (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {

	private String data;

	public NBTTagString(String data)
	{
		if (data == null) throw new NullPointerException("Null string not allowed");
		this.data = data;
	}

	String getData()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeUTF(data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		data = in.readUTF();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
	}

	@Override
	public int hashCode()
	{
		return data.hashCode();
	}

	@Override
	public String toString()
	{
		// This stub escapes only quotes, while Minecraft also escapes backslashes.
		return "\"" + data.replace("\"", "\\\"") + "\"";
	}
}
