// Stand-in for the host class net.minecraftforge.fml.common.network.ByteBufUtils (Minecraft/Forge is not available here).
package net.minecraftforge.fml.common.network;

import java.io.DataInputStream;
import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

	/** A null tag is written as a single 0 byte (the end tag id). */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if(tag == null)
		{
			to.writeByte(0);
			return;
		}
		try
		{
			CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		int start = from.readerIndex();
		if(from.readByte() == 0)
			return null;
		from.readerIndex(start);
		try
		{
			return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from)));
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
