// Stand-in for the host class net.minecraft.nbt.NBTPrimitive (Minecraft/Forge is not available here).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {

	abstract Number number();

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTPrimitive && ((NBTPrimitive) o).func_74732_a() == func_74732_a() && number().equals(((NBTPrimitive) o).number());
	}

	@Override
	public int hashCode()
	{
		return number().hashCode() * 31 + func_74732_a();
	}

	@Override
	public String toString()
	{
		return String.valueOf(number());
	}
}
