/*
 * A single-slot flare gun whose contents live in an "Inventory" NBT tag on the stack, read and
 * written through UtilsNBTInventory at index 0. On use where worldIn.field_72995_K is false, it
 * first makes sure the tag compound and an empty slot exist, then takes one of three branches:
 * sneaking opens the Reference.GUI_FLARE_GUN screen, a loaded gun is emptied and asks for a FLARE
 * projectile, and an unloaded gun pulls one flare from the other hand. The other side only plays a
 * sound, and isLoaded is the shared test for both sides.
 */
package lyon.mod.objects.tools;

import java.util.Arrays;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.objects.items.ItemBase;
import lyon.mod.packets.PacketSpawnProjectileReq;
import lyon.mod.util.INBTInventory;
import lyon.mod.util.Reference;
import lyon.mod.util.UtilsNBTInventory;
import lyon.mod.util.handlers.EnumEntitys;
import lyon.mod.util.handlers.EnumMeta;
import lyon.mod.packets.handlers.PacketSpawnProjectileReplyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ToolFlareGun extends ItemBase implements INBTInventory{

	public ToolFlareGun(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn){
		ItemStack stack = playerIn.func_184586_b(handIn);
		if(!worldIn.field_72995_K){
			if(!stack.func_77942_o()){
				stack.func_77982_d(new NBTTagCompound());
			}
			// Seeding slot 0 with an empty stack lets the later reads of index 0 always find a
			// slot.
			if(!stack.func_77978_p().func_74764_b("Inventory")){
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
			}
			if(playerIn.func_70093_af()){
				playerIn.openGui(Main.instance, Reference.GUI_FLARE_GUN, worldIn, playerIn.func_180425_c().func_177958_n(), playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p());
			}else if(isLoaded(stack)){
				// The flare's meta is read before the slot is cleared on the next line, which
				// overwrites it, and it becomes the projectile's first integer argument.
				int meta = UtilsNBTInventory.readNBTInventory(stack, 0).func_77960_j();
				UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
				// The request spawns 1.5 above the player's position with the value 1.3, and its
				// integers are the flare meta and (int)(2.5*50) = 125.
				PacketSpawnProjectileReplyHandler.sendRequest(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.FLARE, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u+1.5, playerIn.field_70161_v), 1.3D, Arrays.asList(new Integer[]{meta, (int)(2.5D*50D)})), (EntityPlayerMP) playerIn);
			}else{
				// The other hand is the opposite of handIn, so the gun in either hand can load
				// from the hand not holding it.
				ItemStack stackOtherHand = playerIn.func_184586_b(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
				if(stackOtherHand.func_77973_b().equals(ItemInit.FLARE) && stackOtherHand.func_190916_E() >= 1 && stackOtherHand.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID()){//If the flare gun is not loaded, and the other hand has a flare ready for swap
					ItemStack s = new ItemStack(ItemInit.FLARE, 1, stackOtherHand.func_77960_j());//flare gun will contain the flare that's in the hand currently
					s.func_77982_d(stackOtherHand.func_77978_p());
					// s is written to the gun while its count is still 1, and only afterwards is
					// the same object reused as the other hand's stack.
					UtilsNBTInventory.writeNBTInventory(stack, 0, s);
					// Example: 3 flares in the other hand leave it holding 2, and a single flare
					// leaves a count of 0.
					s.func_190920_e(stackOtherHand.func_190916_E()-1);//The hand keeps the remaining flares
					playerIn.func_184611_a(handIn == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND, s);
				}
			}
		}else{
			// Repeats the conditions of the firing branch (tag present, not sneaking, loaded)
			// without creating any tag, so the sound goes with a shot attempt.
			if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory") && !playerIn.func_70093_af() && isLoaded(stack)){
				worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u+1.5, playerIn.field_70161_v, SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 0.9F, 1F, false);
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
    }
	
	/**
	 * True only for a non-null, non-empty ToolFlareGun stack whose slot 0 holds at least one FLARE
	 * with a meta other than EMPTY's ID; any other case returns false.
	 */
	private boolean isLoaded(ItemStack stack){
		if(stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ToolFlareGun){
			if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory")){
				ItemStack invStack = UtilsNBTInventory.readNBTInventory(stack, 0);
				if(invStack.func_77973_b().equals(ItemInit.FLARE) && invStack.func_190916_E() >= 1 && invStack.func_77960_j() != EnumMeta.FlareTypes.EMPTY.getID()){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int getInventorySize(){
		// One slot, matching index 0, the only index this class reads or writes.
		return 1;
	}
	
}
