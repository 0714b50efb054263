/*
 * Using a FILLED syringe where worldIn.field_72995_K is false swaps it for an EMPTY syringe, deals
 * 4 damage, applies four potion effects, and starts a WORLD_TICK Timer. When the Timer fires,
 * transformToTitan spawns an EntityLightningBoltOrange at the player. Other syringe metas, and the
 * other side, only reach the superclass call.
 */
package lyon.mod.objects.tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lyon.mod.entity.EntityLightningBoltOrange;
import lyon.mod.init.ItemInit;
import lyon.mod.objects.items.ItemMetaBase;
import lyon.mod.util.Timer;
import lyon.mod.util.handlers.EnumMeta;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ToolSyringe extends ItemMetaBase {

	public ToolSyringe(String name, EnumMeta.SyringeTypes[] subTypes) {
		super(name, subTypes);
		func_77625_d(1);
	}

	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn){
		if(!worldIn.field_72995_K && playerIn.func_184586_b(handIn).func_77952_i() == EnumMeta.SyringeTypes.FILLED.getID()){//Check if filled, on the server only
			// The filled stack is replaced before any effect, so the same syringe cannot be
			// triggered twice.
			playerIn.func_184611_a(handIn, new ItemStack(ItemInit.SYRINGE, 1, EnumMeta.SyringeTypes.EMPTY.getID()));
			playerIn.func_70097_a(DamageSource.field_76367_g, 4.0F); //Hurts the player
			// Each of the four effects lasts 90 ticks with amplifier 5, and the Timer below is set
			// to 95.
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:blindness"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:slowness"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:mining_fatigue"), 90, 5));
			playerIn.func_70690_d(new PotionEffect(Potion.func_180142_b("minecraft:weakness"), 90, 5));
			Timer t = new Timer(Timer.UpdateTypes.WORLD_TICK, 95, false, new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					// worldIn and playerIn are captured, so the bolt lands where the player stands
					// when the Timer fires, not where the syringe was used.
					transformToTitan(worldIn, playerIn);
				}
			});
			t.startTimer();
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
    }
	
	public void transformToTitan(World worldIn, EntityPlayer playerIn){
		// The bolt is placed at the player's current coordinates, with false as the last
		// constructor argument.
		worldIn.func_72838_d(new EntityLightningBoltOrange(worldIn, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, false));
	}
}
