// Stand-in for the host class net.minecraft.item.IItemPropertyGetter (Minecraft/Forge is not available here).
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface IItemPropertyGetter {

	float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn);
}
