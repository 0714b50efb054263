// Stand-in for the host class net.minecraft.network.datasync.DataParameter (Minecraft/Forge is not available here).
package net.minecraft.network.datasync;

public class DataParameter<T> {

	private final int id;

	public DataParameter(int id)
	{
		this.id = id;
	}

	public int func_187155_a()
	{
		return id;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof DataParameter && ((DataParameter<?>) o).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}
}
