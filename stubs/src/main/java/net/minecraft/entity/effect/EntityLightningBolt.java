// Stand-in for the host class net.minecraft.entity.effect.EntityLightningBolt (Minecraft/Forge is not available here).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A bolt that stays for a few ticks; it sets no fires. */
public class EntityLightningBolt extends Entity {

	public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn)
	{
		super(worldIn);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.field_70173_aa > 2)
		{
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
