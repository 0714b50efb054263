/*
 * A rifle driven by an integer "State" in the stack's NBT. Using it while EMPTY takes one BULLET
 * from the player's container and sets State to LOADINGSTART. func_77663_a then raises State by
 * one per call until it equals LOADED, playing a reload sound on arrival. Using it while LOADED
 * sends a shot sound, smoke and a BULLET projectile request, resets to EMPTY and adds one damage.
 * The unlocalized name and the models follow the same states.
 */
package lyon.mod.objects.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.objects.items.ItemBase;
import lyon.mod.packets.PacketPlaySoundReq;
import lyon.mod.packets.PacketSpawnParticleReq;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.packets.handlers.PacketSpawnProjectileReplyHandler;
import lyon.mod.util.Reference;
import lyon.mod.util.Utils;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.handlers.EnumMeta;
import lyon.mod.util.handlers.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class ToolRifle extends ItemBase{

	/**
	 * Only its length is used, to register one model per RifleStates value.
	 */
	private EnumMeta.RifleStates[] subTypes = EnumMeta.RifleStates.values();
	private String name;
	
	public ToolRifle(String name) {
		super(name);
		this.func_77625_d(1);
		this.func_77656_e(50);
		this.name = name;
	}	
	
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn){
    	ItemStack stack = playerIn.func_184586_b(handIn);
    	if(!worldIn.field_72995_K){
			if(!stack.func_77942_o()){
				stack.func_77982_d(new NBTTagCompound());
			}
			if(!stack.func_77978_p().func_74764_b("State")){
				stack.func_77978_p().func_74768_a("State", 0);//First time in hand, so it will be set to 0, for EMPTY
			}
			// Any state other than EMPTY or LOADED, such as the loading steps, makes a use do
			// nothing here.
			if(getState(stack) == EnumMeta.RifleStates.EMPTY.getID()){
				// findBullets returns the highest slot index holding a BULLET, or -1 when there is
				// none.
				int slot = findBullets(playerIn);
				if(slot >= 0){
					ItemStack s = playerIn.field_71069_bz.func_75139_a(slot).func_75211_c();
					// The slot gets a rebuilt stack with one fewer bullet that keeps the item,
					// func_77952_i value and tag compound; a stack of 1 becomes a count of 0.
					ItemStack newS = new ItemStack(s.func_77973_b(), s.func_190916_E()-1, s.func_77952_i());
					newS.func_77982_d(s.func_77978_p());
					playerIn.field_71069_bz.func_75141_a(slot, newS);
					stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.LOADINGSTART.getID());
				}
			}else if(getState(stack) == EnumMeta.RifleStates.LOADED.getID()){
				// True when the hand/side pair puts the rifle on the player's right, which flips
				// the sign of the sideways muzzle shift.
				boolean isRightHand = (handIn == EnumHand.MAIN_HAND && playerIn.func_184591_cq() == EnumHandSide.RIGHT) ||
						(handIn == EnumHand.OFF_HAND && playerIn.func_184591_cq() == EnumHandSide.LEFT);
				//Muzzle position relative to the player
				double xOff = 1.5D * -Math.sin(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + (isRightHand ? -1 : 1) * Math.cos(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360D))) * 0.3125D;
				// With field_70125_A at 0 the height is 33/32 = 1.03125 while sneaking and 41/32 =
				// 1.28125 otherwise.
				double yOff = 1.5D * -Math.sin(Math.toRadians(playerIn.field_70125_A)) + (playerIn.func_70093_af() ? 33D/32D : 41D/32D);
				double zOff = 1.5D * Math.cos(Math.toRadians(playerIn.field_70177_z)) * Math.cos(Math.toRadians(playerIn.field_70125_A)) + (isRightHand ? -1 : 1) *  Math.sin(Math.toRadians(Utils.modulo(playerIn.field_70177_z, 360D))) * 0.3125D;
				// Sound and particle packets go to players within 40 of the shooter in dimension
				// field_71093_bK.
				PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundInit.RIFLE_SHOT, playerIn.field_70165_t+xOff, playerIn.field_70163_u+yOff, playerIn.field_70161_v + zOff, SoundCategory.PLAYERS, 2.0F, 0.8F, false), new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40D));
				// Ten smoke packets, each with a small random x and z value between -0.01 and
				// -0.005.
				for(int i=0; i<10; i++){
					PacketHandler.INSTANCE.sendToAllAround(new PacketSpawnParticleReq(EnumParticleTypes.SMOKE_NORMAL, playerIn.field_70165_t+xOff, playerIn.field_70163_u+yOff, playerIn.field_70161_v + zOff, -0.01F + Math.random()*0.005F, 0.01F, -0.01F + Math.random()*0.005F, 0), new NetworkRegistry.TargetPoint(playerIn.field_71093_bK, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, 40D));
				}
				// The bullet request uses the value 5 and the integer (int)(2.5*240) = 600.
				PacketSpawnProjectileReplyHandler.sendRequest(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.BULLET, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t+xOff, playerIn.field_70163_u+yOff, playerIn.field_70161_v + zOff), 5D, Arrays.asList(new Integer[]{(int)(2.5D*240D)})), (EntityPlayerMP) playerIn);
				stack.func_77978_p().func_74768_a("State", EnumMeta.RifleStates.EMPTY.getID());
				if(!playerIn.func_184812_l_()){
					stack.func_77964_b(stack.func_77952_i()+1);
				}
				// Once func_77952_i reaches func_77958_k the stack count drops to 0, so the rifle
				// is used up.
				if(stack.func_77952_i() >= stack.func_77958_k()){
					stack.func_190920_e(0);
				}
			}
    	}
    	return super.func_77659_a(worldIn, playerIn, handIn);
    }
	
	@Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected){
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
		if(!worldIn.field_72995_K){
	        // Only states from LOADINGSTART up to but not including LOADED advance, so EMPTY and
	        // LOADED stay put, and loading takes (LOADED id - LOADINGSTART id) calls.
	        if(getState(stack) >= EnumMeta.RifleStates.LOADINGSTART.getID() && getState(stack) < EnumMeta.RifleStates.LOADED.getID()){
	        	stack.func_77978_p().func_74768_a("State", getState(stack)+1);
	        	// This holds only on the call that moves State onto LOADED, so the reload sound
	        	// plays once per load.
	        	if(getState(stack) == EnumMeta.RifleStates.LOADED.getID()){
					// Same offset as the shot, but with the sideways sign of the right-hand case
					// whatever hand holds the rifle.
					double xOff = 1.5D * -Math.sin(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) - Math.cos(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360D))) * 0.3125D;
					double yOff = 1.5D * -Math.sin(Math.toRadians(entityIn.field_70125_A)) + (entityIn.func_70093_af() ? 33D/32D : 41D/32D);
					double zOff = 1.5D * Math.cos(Math.toRadians(entityIn.field_70177_z)) * Math.cos(Math.toRadians(entityIn.field_70125_A)) -  Math.sin(Math.toRadians(Utils.modulo(entityIn.field_70177_z, 360D))) * 0.3125D;
					PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundInit.RIFLE_RELOAD, entityIn.field_70165_t+xOff, entityIn.field_70163_u+yOff, entityIn.field_70161_v + zOff, SoundCategory.PLAYERS, 1.35F, 1.0F, false), new NetworkRegistry.TargetPoint(entityIn.field_71093_bK, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, 40D));
	        	}
	        }
        }
    }
	
	/**
	 * Untagged stacks read as 0, which the tag setup in the use method treats as EMPTY.
	 */
	private int getState(ItemStack stack){
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("State")){
			return stack.func_77978_p().func_74762_e("State");
		}
		return 0;
	}
	
	private int findBullets(EntityPlayer playerIn){
		List<Slot> inventory = playerIn.field_71069_bz.field_75151_b;
		// Scanning from the end means the highest-index slot with a bullet is used first.
		for(int i=inventory.size()-1; i>=0; i--){
			if(inventory.get(i).func_75211_c().func_77973_b() == ItemInit.BULLET){
				return i;
			}
		}
		return -1;
	}
	
	@Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        // State changes alone never replay the re-equip animation; only a change in func_77952_i
        // does, such as the damage added after a shot.
        if(oldStack.func_77952_i() != newStack.func_77952_i())
        {
            return true;
        }
        return false;
    }
	
	@Override
	public String func_77667_c(ItemStack stack){
		// Only LOADED gives the LOADED name; every other state, loading steps included, uses
		// EMPTY's name.
		return "item."+name+"."+(getState(stack) == EnumMeta.RifleStates.LOADED.getID() ? EnumMeta.RifleStates.LOADED : EnumMeta.RifleStates.EMPTY).getName();
	}
	
	public String getName(){
		return name;
	}
	
	@Override
	public void registerModels() {
		for(int i=0; i<subTypes.length; i++){
			// Every index is registered with the same model location, built from the mod ID and
			// the rifle's name.
			Main.proxy.registerItemMetaRenderer(this, i, Reference.MODID + ":" + getName(), "inventory");
		}
	}
}
