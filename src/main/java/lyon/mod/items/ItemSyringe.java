/*
 * Turns a filled syringe into an empty one on use and hurts the player by 4. It then applies
 * blindness, slowness, mining fatigue and weakness for 90 ticks each at amplifier 5. Finally it
 * starts a Timer set to 95 with WORLD_TICK updates, whose callback spawns an
 * EntityLightningBoltOrange at the player through transformToTitan.
 */
package lyon.mod.items;

import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemMetaBase;
import lyon.mod.utils.Timer;
import lyon.mod.utils.enums.EnumMeta;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemSyringe extends ItemMetaBase {

	public ItemSyringe(String name, EnumMeta.SyringeTypes[] subTypes) {
		super(name, subTypes);
		this.func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		// Runs on the server only; the client gets the changes from it.
		if (!worldIn.field_72995_K && playerIn.func_184586_b(handIn).func_77952_i() == EnumMeta.SyringeTypes.FILLED.getID()) {
			// The hand gets a new EMPTY syringe, so a later use fails the FILLED check and does
			// nothing.
			playerIn.func_184611_a(handIn, new ItemStack(ItemInit.SYRINGE, 1, EnumMeta.SyringeTypes.EMPTY.getID()));
			playerIn.func_70097_a(DamageSource.field_76367_g, 4);
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:blindness"), 1 * 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:slowness"), 1 * 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:mining_fatigue"), 1 * 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:weakness"), 1 * 90, 5));
			
			// Transform the player once the effects are about to run out
			Timer t = new Timer(Timer.UpdateTypes.WORLD_TICK, 95, false, new Runnable() {
				
				@Override
				public void run() {
					transformToTitan(worldIn, playerIn);
				}
			});
			t.startTimer();
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	/**
	 * Reads the player's coordinates when the timer runs rather than when the syringe was used, so
	 * the bolt appears wherever the player stands at that moment.
	 */
	public void transformToTitan(World worldIn, EntityPlayer playerIn) {
		worldIn.func_72838_d(new EntityLightningBoltOrange(worldIn, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, false));
	}
}
