/*
 * A flare gun with a one-slot inventory that lives in the stack's tag under "Inventory". On the
 * side that sends packets, a sneaking player opens GUI 1, a loaded gun empties its slot and asks
 * the player's client to spawn a flare projectile, and an unloaded gun takes one flare from the
 * other hand. On the other side, firing a loaded gun only plays a sound. isLoaded is the shared
 * test for whether slot 0 holds a usable flare.
 */
package lyon.mod.items.tools;

import java.util.Arrays;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.Reference;
import lyon.mod.utils.UtilsNBTInventory;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.enums.EnumMeta;
import lyon.mod.utils.interfaces.INBTInventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ToolFlareGun extends ItemBase implements INBTInventory{

	public ToolFlareGun(String name) {
		super(name);
		// func_77625_d is called with 1, so each gun keeps its own single-slot tag inventory.
		this.func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn){
		ItemStack stack = playerIn.func_184586_b(handIn);
		// This branch is the one that casts the player to EntityPlayerMP and sends a packet; the
		// else branch only plays a local sound.
		if(!worldIn.field_72995_K){
		if(!stack.func_77942_o()){
			stack.func_77982_d(new NBTTagCompound());
		}
		// Writing an empty slot 0 here gives every later read a valid "Inventory" entry, even on a
		// gun that has never been loaded.
		if(!stack.func_77978_p().func_74764_b("Inventory")){
			UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
		}
		if(playerIn.func_70093_af()){
			playerIn.openGui(Main.instance, Reference.GUI_FLARE_GUN, worldIn, playerIn.func_180425_c().func_177958_n(), playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p());
		}
		else if(isLoaded(stack)){
			// The meta must be read before slot 0 is cleared on the next line; otherwise the read
			// would return the empty stack.
			int meta = UtilsNBTInventory.readNBTInventory(stack, 0).func_77960_j();
			UtilsNBTInventory.writeNBTInventory(stack, 0, ItemStack.field_190927_a);
			// The spawn point is 1.5 above the player's position, and the list carries the flare's
			// meta followed by 125.
			PacketSpawnProjectileReplyHandler.sendRequest(new PacketSpawnProjectileReq(EnumEntitys.Projectiles.FLARE, playerIn.func_110124_au(), new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u+1.5D, playerIn.field_70161_v), 1.3d, Arrays.asList(meta, 125)), (EntityPlayerMP)playerIn);
		}else{
			ItemStack stackOtherHand = playerIn.func_184586_b(handIn==EnumHand.MAIN_HAND?EnumHand.OFF_HAND:EnumHand.MAIN_HAND);
		// This is the same flare test isLoaded applies to slot 0, so the two conditions should be
		// changed together.
		if(stackOtherHand.func_77973_b().equals(ItemInit.FLARE)&&stackOtherHand.func_190916_E()>=1&&stackOtherHand.func_77960_j()!=EnumMeta.FlareTypes.EMPTY.getID()){
			ItemStack flare = new ItemStack(ItemInit.FLARE, 1, stackOtherHand.func_77960_j());
			flare.func_77982_d(stackOtherHand.func_77978_p());
			UtilsNBTInventory.writeNBTInventory(stack, 0, flare);
			// The same flare object is resized after being written to slot 0: with 5 flares in the
			// other hand, it becomes 4 and replaces that hand's stack. With 1 flare, the count
			// becomes 0 and the hand is left empty.
			flare.func_190920_e(stackOtherHand.func_190916_E()-1);
			playerIn.func_184611_a(handIn==EnumHand.MAIN_HAND?EnumHand.OFF_HAND:EnumHand.MAIN_HAND, flare);
		}
		}
		}else{
			// No tag is created here, so a gun that has never been used on the other side has no
			// "Inventory" and plays no sound.
			if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory")){
			if(!playerIn.func_70093_af()){
				if(isLoaded(stack)){
					worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u+1.5D, playerIn.field_70161_v, SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 0.9F, 1.0F, false);
				}
			}
			}
		}
		// The result of the superclass call is returned on every path, whichever branch ran.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	private boolean isLoaded(ItemStack stack){
		// This returns true only for a non-null, non-empty ToolFlareGun stack that has an
		// "Inventory" tag whose slot 0 holds a non-EMPTY flare with a count of at least 1.
		if(stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ToolFlareGun && stack.func_77942_o() && stack.func_77978_p().func_74764_b("Inventory")){
		ItemStack invStack = UtilsNBTInventory.readNBTInventory(stack, 0);
		if(invStack.func_77973_b().equals(ItemInit.FLARE)&&invStack.func_190916_E()>=1&&invStack.func_77960_j()!=EnumMeta.FlareTypes.EMPTY.getID()){
			return true;
		}
		return false;
		}
		return false;
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		// When GuiScreen.func_146272_n() is true, the first line joins the text_1 translation, the
		// display name of the field_74311_E binding and the text_2 translation; otherwise only the
		// "tooltip.extend.name" line is shown.
		if(GuiScreen.func_146272_n()){
    	tooltip.add(new TextComponentTranslation("tooltip.flaregun_text_1.name", new Object[]{0}).func_150255_a(style).func_150254_d()+new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d()+new TextComponentTranslation("tooltip.flaregun_text_2.name", new Object[]{0}).func_150255_a(style).func_150254_d());
    	tooltip.add(new TextComponentTranslation("tooltip.flaregun_text_3.name", new Object[]{0}).func_150255_a(style).func_150254_d());
    } else {
        tooltip.add(new TextComponentTranslation("tooltip.extend.name", new Object[]{0}).func_150255_a(style).func_150254_d());
    }
    }

	@Override
	public int getInventorySize() {
		// Only slot 0 is ever read or written above, which matches this size of 1.
		return 1;
	}
	
	
	
}
