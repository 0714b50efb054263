// Stand-in for the host class net.minecraft.entity.item.EntityXPOrb (Minecraft/Forge is not available here).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * There is no tick override, so unlike the host's orb this one never drifts toward players or
 * despawns.
 */
public class EntityXPOrb extends Entity {

	public int field_70530_e;

	public EntityXPOrb(World worldIn, double x, double y, double z, int expValue)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
		this.func_70107_b(x, y, z);
		this.field_70530_e = expValue;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70530_e = compound.func_74762_e("Value");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("Value", this.field_70530_e);
	}
}
