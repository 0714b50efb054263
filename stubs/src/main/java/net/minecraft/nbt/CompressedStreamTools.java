// Stand-in for the host class net.minecraft.nbt.CompressedStreamTools (Minecraft/Forge is not available here).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {

	/** Writes the compound as a named tag (id, empty name, payload). */
	public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException
	{
		out.writeByte(compound.func_74732_a());
		out.writeUTF("");
		compound.write(out);
	}

	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
	{
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound compound = new NBTTagCompound();
		compound.read(in, 0);
		return compound;
	}
}
