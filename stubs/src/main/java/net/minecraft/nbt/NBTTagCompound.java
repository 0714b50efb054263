// Stand-in for the host class net.minecraft.nbt.NBTTagCompound (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {

	/**
	 * Keeps insertion order, so write and toString follow it, whereas Minecraft's compound uses a
	 * HashMap with no set order.
	 */
	private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public void func_74782_a(String key, NBTBase value)
	{
		tagMap.put(key, value);
	}

	public void func_74757_a(String key, boolean value)
	{
		tagMap.put(key, new NBTTagByte((byte) (value ? 1 : 0)));
	}

	public void func_74768_a(String key, int value)
	{
		tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74776_a(String key, float value)
	{
		tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value)
	{
		tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value)
	{
		tagMap.put(key, new NBTTagString(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		tagMap.put(key, new NBTTagIntArray(value));
	}

	public void func_186854_a(String key, UUID value)
	{
		tagMap.put(key + "Most", new NBTTagLong(value.getMostSignificantBits()));
		tagMap.put(key + "Least", new NBTTagLong(value.getLeastSignificantBits()));
	}

	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	/** Type 99 matches any numeric tag. */
	public boolean func_150297_b(String key, int type)
	{
		NBTBase tag = tagMap.get(key);
		if (tag == null) return false;
		return tag.func_74732_a() == type || (type == 99 && tag instanceof NBTPrimitive);
	}

	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	private Number number(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).number() : Integer.valueOf(0);
	}

	public boolean func_74767_n(String key)
	{
		return number(key).byteValue() != 0;
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	public String func_74779_i(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).getData() : "";
	}

	public int[] func_74759_k(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).getData() : new int[0];
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(number(key + "Most").longValue(), number(key + "Least").longValue());
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tagMap.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList) tag;
			if (list.func_74745_c() == 0 || list.getTagType() == type) return list;
		}
		return new NBTTagList();
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		// Throws IOException here, where Minecraft throws a RuntimeException, and no byte size is
		// tracked while reading.
		if (depth > 512) throw new IOException("NBT nested too deep");
		tagMap = new LinkedHashMap<String, NBTBase>();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in, depth + 1);
			tagMap.put(key, tag);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
	}

	@Override
	public int hashCode()
	{
		return tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		// Keys are written bare, unlike Minecraft, which quotes any key holding characters outside
		// letters, digits and ._+-.
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet())
		{
			if (sb.length() > 1) sb.append(',');
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
