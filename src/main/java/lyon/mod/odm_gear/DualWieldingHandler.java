/*
 * Attacks made with one chosen hand while both hands hold an IDualWieldable weapon. The client
 * only asks the server (PacketAttackEntityReq); the server deals the damage of that hand's weapon,
 * wears the weapon through its hitEntity and sweeps only where the weapon allows it.
 */
package lyon.mod.odm_gear;

import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.attack_entity_req.PacketAttackEntityReq;
import lyon.mod.utils.interfaces.IDualWieldable;
import lyon.mod.utils.interfaces.IShouldSwordSweep;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DualWieldingHandler {

	/**
	 * Sweep hits every other living entity within the target's box grown by this much sideways,
	 * and no farther than 3 blocks from the attacker; each takes 1 damage.
	 */
	private static final double SWEEP_RANGE = 1.0D;
	private static final float SWEEP_DAMAGE = 1.0F;
	
	/**
	 * True while the local player holds an IDualWieldable weapon in both hands.
	 */
	@SideOnly(Side.CLIENT)
	public static boolean isDualWieldingActivated() {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player == null) {
			return false;
		}
		return player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() instanceof IDualWieldable && player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() instanceof IDualWieldable;
	}
	
	/**
	 * On the client this only sends the attack to the server. On the server a hand that does not
	 * hold an IDualWieldable weapon attacks with nothing, so the request is dropped.
	 */
	public static void onHandAttack(EntityPlayer player, Entity target, EnumHand hand) {
		if(player == null || target == null || hand == null || target == player) {
			return;
		}
		
		if(player.field_70170_p.field_72995_K) {
			PacketHandler.INSTANCE.sendToServer(new PacketAttackEntityReq(target, hand));
			return;
		}
		
		ItemStack stack = player.func_184586_b(hand);
		if(!(stack.func_77973_b() instanceof IDualWieldable)) {
			return;
		}
		
		float damage = ((IDualWieldable) stack.func_77973_b()).getAttackDamage(hand, stack);
		
		if(target.func_70097_a(DamageSource.func_76365_a(player), damage)) {
			// Only a hit that landed wears the weapon, as a normal attack does.
			if(target instanceof EntityLivingBase) {
				stack.func_77973_b().func_77644_a(stack, (EntityLivingBase) target, player);
			}
			
			if(stack.func_77973_b() instanceof IShouldSwordSweep && ((IShouldSwordSweep) stack.func_77973_b()).shouldSwordSweep(stack)) {
				for(Entity entity : player.field_70170_p.func_72839_b(target, target.func_174813_aQ().func_72314_b(SWEEP_RANGE, 0.25D, SWEEP_RANGE))) {
					if(entity != player && entity instanceof EntityLivingBase && player.func_70032_d(entity) < 3.0F) {
						entity.func_70097_a(DamageSource.func_76365_a(player), SWEEP_DAMAGE);
					}
				}
			}
		}
	}
}
