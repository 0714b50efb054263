// Stand-in for the host class net.minecraft.entity.EntityLiving (Minecraft/Forge is not available here).
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {

	public EntityLiving(World worldIn)
	{
		super(worldIn);
	}

	/** The slot an item is worn in: an armour piece's own slot, a shield the off hand, anything else the main hand. */
	public static EntityEquipmentSlot func_184640_d(ItemStack stack)
	{
		if (stack.func_77973_b().isShield(stack, null))
		{
			return EntityEquipmentSlot.OFFHAND;
		}
		if (stack.func_77973_b() instanceof ItemArmor)
		{
			return ((ItemArmor) stack.func_77973_b()).field_77881_a;
		}
		return EntityEquipmentSlot.MAINHAND;
	}

	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return this.func_184645_a(player, hand);
	}

	protected boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	protected boolean func_70692_ba()
	{
		return true;
	}

	public boolean func_70601_bi()
	{
		return true;
	}
}
