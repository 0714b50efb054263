package lyon.mod.utils.interfaces;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/**
 * This interface needs to be implemented to add damage for the offhand weapon. To
 * allow a weapon use for Dual Wielding, implement the IDualWieldable interface.
 */
public interface IDualWieldable {
    /**
     * Gets the attack damage of a weapon item stack which implements IDualWieldable
     *
     * @param hand {@link net.minecraft.util.EnumHand} which is currently attacking
     * @param weapon {@link net.minecraft.item.ItemStack} which is held in the hand attacking
     * @return The amount of damage dealt by the weapon in the given hand
     */
    float getAttackDamage(EnumHand hand, ItemStack weapon);
}
