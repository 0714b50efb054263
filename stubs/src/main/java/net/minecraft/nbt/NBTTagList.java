// Stand-in for the host class net.minecraft.nbt.NBTTagList (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

	private List<NBTBase> tags = new ArrayList<NBTBase>();
	private byte tagType = 0;

	public void func_74742_a(NBTBase tag)
	{
		// A tag of a different type is dropped with no message, while Minecraft also logs a
		// warning and rejects end tags of type 0.
		if (tagType == 0) tagType = tag.func_74732_a();
		else if (tagType != tag.func_74732_a()) return;
		tags.add(tag);
	}

	public int func_74745_c()
	{
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int i)
	{
		if (i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound) return (NBTTagCompound) tags.get(i);
		return new NBTTagCompound();
	}

	public int func_186858_c(int i)
	{
		if (i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagInt) return ((NBTTagInt) tags.get(i)).number().intValue();
		return 0;
	}

	int getTagType()
	{
		return tagType;
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase t : tags) copy.tags.add(t.func_74737_b());
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(tags.isEmpty() ? 0 : tagType);
		out.writeInt(tags.size());
		for (NBTBase t : tags) t.write(out);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		// This stub throws an IOException where Minecraft throws a RuntimeException.
		if (depth > 512) throw new IOException("NBT nested too deep");
		tagType = in.readByte();
		int n = in.readInt();
		tags = new ArrayList<NBTBase>();
		for (int i = 0; i < n; i++)
		{
			NBTBase t = NBTBase.create(tagType);
			t.read(in, depth + 1);
			tags.add(t);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList) o).tagType == tagType && ((NBTTagList) o).tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		return tags.toString();
	}
}
