/*
 * Defines a canister item whose contents live in a Forge capability that holds an
 * ItemStackHandler. Static helpers reach that handler through getHandler and then read, count, set
 * or remove iceburst shards in its slots. The shard count drives both the "state" model property
 * and the stack limit, so a canister holding any shard stacks only to 1. Using a single canister
 * opens the canister GUI, and getNBTShareTag and readNBTShareTag carry the capability to the
 * client under the key "CAP".
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.capabilities.iceburst_container.IIceburstCanister;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterProvider;
import lyon.mod.capabilities.iceburst_container.IceburstCanisterStorage;
import lyon.mod.init.ItemInit;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.Reference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;

public class ItemIceburstCanister extends ItemBase {

	public ItemIceburstCanister(String name) {
		super(name);
		
		// Registers a "state" property for item models: 1.0 when getShardCount finds at least one
		// shard, and 0.0 for an empty canister or one without the capability.
		this.func_185043_a(new ResourceLocation("state"), new IItemPropertyGetter() {

			@Override
			public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
				if (getShardCount(stack) > 0) {
					return 1.0F;
				}
				return 0.0F;
			}
			
		});
	}
	
	/**
	 * Caps a stack at 1 once it holds any shard and at 64 when it is empty, so canisters with
	 * contents never merge; getShardCount reads the capability on each call.
	 */
	@Override
	public int getItemStackLimit(ItemStack stack) {
		if (getShardCount(stack) > 0) {
			return 1;
		}
		return 64;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		// The GUI opens only when field_72995_K is false, func_70093_af is true and the held
		// stack's func_190916_E() is exactly 1. It opens at the player's coordinates cast to int,
		// and the superclass result is returned either way.
		if (!worldIn.field_72995_K) {
			if (playerIn.func_70093_af()) {
				if (playerIn.func_184586_b(handIn).func_190916_E() == 1) {
					playerIn.openGui(Main.instance, Reference.GUI_ICEBURST_CONTAINER, worldIn, (int)playerIn.field_70165_t, (int)playerIn.field_70163_u, (int)playerIn.field_70161_v);
				}
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	/**
	 * Returns the canister's ItemStackHandler from its capability, or null for a stack that lacks
	 * the capability; every helper below checks for that null.
	 */
	public static ItemStackHandler getHandler(ItemStack stack) {
		if (stack.hasCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null)) {
			IIceburstCanister canister = stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null);
			return canister.getStackHandler();
		}
		return null;
	}
	
	/**
	 * Counts slots holding an ICEBURST_SHARD, not the quantity inside them: a three-slot handler
	 * with shards in slots 0 and 2 gives 2. Returns 0 when there is no handler.
	 */
	public static int getShardCount(ItemStack stack) {
		ItemStackHandler handler = getHandler(stack);
		int count = 0;
		if (handler != null) {
			for (int i = 0; i < handler.getSlots(); ++i) {
				if (handler.getStackInSlot(i).func_77973_b() == ItemInit.ICEBURST_SHARD) {
					++count;
				}
			}
			return count;
		}
		return 0;
	}
	
	/**
	 * Returns the handler's stack at the given slot, or ItemStack.field_190927_a when the stack
	 * has no capability.
	 */
	public static ItemStack getShardInSlot(int slot, ItemStack stack) {
		ItemStackHandler handler = getHandler(stack);
		if (handler != null) {
			return handler.getStackInSlot(slot);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Stores the shard in the given slot of the canister stack.
	 */
	public static void setShardInSlot(int slot, ItemStack stack, ItemStack shard) {
		// Does nothing without a handler; otherwise the slot must lie within the handler's slot
		// range, which ItemStackHandler enforces.
		ItemStackHandler handler = getHandler(stack);
		if (handler != null) {
			handler.setStackInSlot(slot, shard);
		}
	}
	
	/**
	 * With no shard in any slot, the loop runs to the end without changing anything.
	 */
	public static void removeLastShard(ItemStack stack) {
		ItemStackHandler handler = getHandler(stack);
		if (handler != null) {
			// Scans from the last slot down and clears the highest-index shard, leaving earlier
			// slots filled.
			for (int i = handler.getSlots() - 1; i >= 0; --i) {
				if (handler.getStackInSlot(i).func_77973_b() == ItemInit.ICEBURST_SHARD) {
					handler.setStackInSlot(i, ItemStack.field_190927_a);
					break;
				}
			}
		}
	}
	
	/**
	 * Replays the equip animation only when the item or the slot changes, so capability or tag
	 * updates to the same held canister do not retrigger it.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return oldStack.func_77973_b() != newStack.func_77973_b() || slotChanged;
	}
	
	/**
	 * Builds the canister capability for each new stack and restores its contents from the passed
	 * tag.
	 */
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
		IceburstCanisterProvider provider = new IceburstCanisterProvider();
		provider.deserializeNBT(nbt);
		return provider;
	}
	
	@Override
	/**
	 * This allows the cap to be send to the client
	 */
	public NBTTagCompound getNBTShareTag(ItemStack stack) {
		// Starts from the stack's own tag when func_77942_o reports one, so existing tag entries
		// travel with the capability entry.
		NBTTagCompound nbt = new NBTTagCompound();
		if (stack.func_77942_o()) {
			nbt = stack.func_77978_p();
		}

		// The capability is serialized under "CAP", the same key readNBTShareTag reads back.
		nbt.func_74782_a("CAP", new IceburstCanisterStorage().writeNBT(IceburstCanisterProvider.ICEBURST_CANISTER_CAP,
				stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null), null));
		return nbt;
	}

	@Override
	/**
	 * This gets the data that was send to the client and updates the cap that
	 * the item has
	 */
	public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt) {
		super.readNBTShareTag(stack, nbt);
		// A null tag leaves the capability as it was after the superclass call.
		if (nbt == null) {
			return;
		}

		new IceburstCanisterStorage().readNBT(IceburstCanisterProvider.ICEBURST_CANISTER_CAP,
				stack.getCapability(IceburstCanisterProvider.ICEBURST_CANISTER_CAP, null), null, nbt.func_74781_a("CAP"));
	}
	
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		
		// With func_146272_n true, the tooltip shows a key binding's display name followed by the
		// canister instruction text; otherwise it shows only the "tooltip.extend.name" hint. Both
		// lines are yellow.
		if (GuiScreen.func_146272_n()) {
			tooltip.add(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.iceburst_canister_text_1.name", 0).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add(new TextComponentTranslation("tooltip.extend.name", 0).func_150255_a(style).func_150254_d());
		}
	}
}
