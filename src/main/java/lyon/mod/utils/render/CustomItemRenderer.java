/*
 * Replaces the vanilla held-item renderer so that, when dual wielding is on, each hand's
 * raise-and-lower animation follows its own count of ticks since that hand last swung instead of
 * one shared value. Private ItemRenderer state is read and written through Field handles resolved
 * once in the constructor; func_78441_a moves that state, and onTick, an event handler, feeds the
 * two tick counters it uses. The draw override switches one GlStateManager setting off around
 * block items on the translucent layer unless the item implements INotTranslucent.
 */
package lyon.mod.utils.render;

import java.lang.reflect.Field;
import java.util.Objects;

import lyon.mod.odm_gear.DualWieldingHandler;
import lyon.mod.utils.interfaces.INotTranslucent;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CustomItemRenderer extends ItemRenderer {
    
    private Minecraft mc;
    private RenderItem itemRenderer;
    /**
     * Reflective handles onto ItemRenderer state; they stay null if lookup fails, and any later
     * use then throws inside the catch blocks.
     */
    private Field equippedProgressMainHandCopy, prevEquippedProgressMainHandCopy, equippedProgressOffHandCopy, prevEquippedProgressOffHandCopy, itemStackMainHandCopy, itemStackOffHandCopy;
    /**
     * Ticks since the main hand last swung, reset to 0 by onTick on a swing and read by
     * func_78441_a.
     */
    private int lastMainAttack;
    private int lastOffAttack;

    public CustomItemRenderer(Minecraft mcIn) {
	super(mcIn);
	// Taken from the static call rather than from mcIn; the item renderer below does come from
	// mcIn.
	this.mc = Minecraft.func_71410_x();
	itemRenderer = mcIn.func_175599_af();
	// Must run before func_78441_a, which reads and writes through these handles.
	initFields();
    }

    // Private fields of ItemRenderer, looked up by their deobfuscated and SRG names
    private void initFields() {
	try {
	    // The lookup is on this subclass; the two names cover both naming schemes the field may
	    // carry at runtime.
	    equippedProgressMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"equippedProgressMainHand", "field_187469_f"});
	    equippedProgressMainHandCopy.setAccessible(true);
	    prevEquippedProgressMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"prevEquippedProgressMainHand", "field_187470_g"});
	    prevEquippedProgressMainHandCopy.setAccessible(true);
	    equippedProgressOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"equippedProgressOffHand", "field_187471_h"});
	    equippedProgressOffHandCopy.setAccessible(true);
	    prevEquippedProgressOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"prevEquippedProgressOffHand", "field_187472_i"});
	    prevEquippedProgressOffHandCopy.setAccessible(true);
	    itemStackMainHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"itemStackMainHand", "field_187467_d"});
	    itemStackMainHandCopy.setAccessible(true);
	    itemStackOffHandCopy = RenderReflectionHandler.getField(CustomItemRenderer.class, new String[]{"itemStackOffHand", "field_187468_e"});
	    itemStackOffHandCopy.setAccessible(true);
	} catch (Exception e) {
	    // A failed lookup is only printed, leaving the later handles unset.
	    e.printStackTrace();
	}
    }

    public void func_78441_a() {
	try {
	    // Previous progress is saved before anything changes, so both values always hold last
	    // call's and this call's state.
	    this.prevEquippedProgressMainHandCopy.set(this, this.equippedProgressMainHandCopy.get(this));
	    this.prevEquippedProgressOffHandCopy.set(this, this.equippedProgressOffHandCopy.get(this));
	    EntityPlayerSP entityplayersp = this.mc.field_71439_g;
	    ItemStack itemstack = entityplayersp.func_184614_ca();
	    ItemStack itemstack1 = entityplayersp.func_184592_cb();

	    if (entityplayersp.func_184838_M()) {
		// In this branch both hands drop by 0.4 per call, kept within 0 to 1, so from 1.0 they
		// reach 0 in three calls.
		this.equippedProgressMainHandCopy.setFloat(this, MathHelper.func_76131_a(this.equippedProgressMainHandCopy.getFloat(this) - 0.4F, 0.0F, 1.0F));
		this.equippedProgressOffHandCopy.setFloat(this, MathHelper.func_76131_a(this.equippedProgressOffHandCopy.getFloat(this) - 0.4F, 0.0F, 1.0F));
	    } else {
		float f = entityplayersp.func_184825_o(1.0F);
		// Fraction of the cooldown passed for the main hand: with lastMainAttack 4 and a divisor
		// of 10, (4 + 1) / 10 gives 0.5, held within 0 to 1.
		float fMain = MathHelper.func_76131_a((this.lastMainAttack + 1.0F) / entityplayersp.func_184818_cX(), 0.0F, 1.0F);
		float fOff = MathHelper.func_76131_a((this.lastOffAttack + 1.0F) / entityplayersp.func_184818_cX(), 0.0F, 1.0F);
		boolean shouldCauseMain = ForgeHooksClient.shouldCauseReequipAnimation((ItemStack) this.itemStackMainHandCopy.get(this), itemstack, entityplayersp.field_71071_by.field_70461_c);
		// The off hand has no hotbar slot, so -1 is passed where the main hand passes the selected
		// slot.
		boolean shouldCauseOffHand = ForgeHooksClient.shouldCauseReequipAnimation((ItemStack) this.itemStackOffHandCopy.get(this), itemstack1, -1);

		// When Forge says no re-equip is needed but the stack changed, the cached stack is swapped
		// at once so the hand does not dip.
		if (!shouldCauseMain && !Objects.equals(this.itemStackMainHandCopy.get(this), itemstack)) {
		    this.itemStackMainHandCopy.set(this, itemstack);
		}

		if (!shouldCauseOffHand && !Objects.equals(this.itemStackOffHandCopy.get(this), itemstack1)) {
		    this.itemStackOffHandCopy.set(this, itemstack1);
		}

		// With dual wielding each hand follows its own attack cooldown
		if (!DualWieldingHandler.isDualWieldingActivated()) {
		    // Single-hand mode: the main target is f cubed, the off hand aims for 1, and either
		    // aims for 0 when re-equipping; each call moves at most 0.4 toward the target.
		    this.equippedProgressMainHandCopy.setFloat(this, this.equippedProgressMainHandCopy.getFloat(this) + MathHelper.func_76131_a((shouldCauseMain ? 0.0F : f * f * f) - this.equippedProgressMainHandCopy.getFloat(this), -0.4F, 0.4F));
		    this.equippedProgressOffHandCopy.setFloat(this, this.equippedProgressOffHandCopy.getFloat(this) + MathHelper.func_76131_a((shouldCauseOffHand ? 0 : 1) - this.equippedProgressOffHandCopy.getFloat(this), -0.4F, 0.4F));
		} else {
		    // With fMain 0.5 the target is 0.125; from progress 1.0 the step is -0.875 bounded to
		    // -0.4, giving 0.6.
		    this.equippedProgressMainHandCopy.setFloat(this, this.equippedProgressMainHandCopy.getFloat(this) + MathHelper.func_76131_a((shouldCauseMain ? 0.0F : fMain * fMain * fMain) - this.equippedProgressMainHandCopy.getFloat(this), -0.4F, 0.4F));
		    this.equippedProgressOffHandCopy.setFloat(this, this.equippedProgressOffHandCopy.getFloat(this) + MathHelper.func_76131_a((shouldCauseOffHand ? 0.0F : fOff * fOff * fOff) - this.equippedProgressOffHandCopy.getFloat(this), -0.4F, 0.4F));
		}

	    }

	    // The new stack is only taken once the hand is nearly lowered, so the swap happens off
	    // screen.
	    if (this.equippedProgressMainHandCopy.getFloat(this) < 0.1F) {
		this.itemStackMainHandCopy.set(this, itemstack);
	    }

	    if (this.equippedProgressOffHandCopy.getFloat(this) < 0.1F) {
		this.itemStackOffHandCopy.set(this, itemstack1);
	    }
	} catch (Exception e) {
	    // Any reflective failure ends this call early, leaving later steps for this call undone.
	    e.printStackTrace();
	}
    }

    @Override
    public void func_187462_a(EntityLivingBase entitylivingbaseIn, ItemStack heldStack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
	// Empty stacks draw nothing and leave GlStateManager untouched.
	if (!heldStack.func_190926_b()) {
	    Item item = heldStack.func_77973_b();
	    Block block = Block.func_149634_a(item);
	    GlStateManager.func_179094_E();
	    // Set only for block items whose block is on the translucent layer and whose item does not
	    // opt out through INotTranslucent.
	    boolean flag = this.itemRenderer.func_175050_a(heldStack) && block.func_180664_k() == BlockRenderLayer.TRANSLUCENT && !(heldStack.func_77973_b() instanceof INotTranslucent);

	    if (flag) {
		// Switched off only for the flagged draw and turned back on right after, so other items
		// see the setting unchanged.
		GlStateManager.func_179132_a(false);
	    }

	    this.itemRenderer.func_184392_a(heldStack, entitylivingbaseIn, transform, leftHanded);

	    if (flag) {
		GlStateManager.func_179132_a(true);
	    }

	    // Pairs with the call before the draw; both run for every non-empty stack.
	    GlStateManager.func_179121_F();
	}
    }

    @SubscribeEvent
    @SideOnly(value = Side.CLIENT)
    public void onTick(TickEvent.PlayerTickEvent event) {
	// Counts only the local player's END phase, so each of its ticks adds one; other players and
	// the server's copy of the player tick this event too.
	if (event.phase == TickEvent.Phase.END && event.player == Minecraft.func_71410_x().field_71439_g) {
	    this.lastMainAttack += 1;
	    this.lastOffAttack += 1;

	    // Both checks are needed: the player must exist and the swing flag be set before the hand
	    // field is compared.
	    if (Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_82175_bq) {
		// Only the hand that swung has its counter reset; the other keeps counting.
		if (Minecraft.func_71410_x().field_71439_g.field_184622_au == EnumHand.MAIN_HAND) {
		    this.lastMainAttack = 0;
		}

		if (Minecraft.func_71410_x().field_71439_g.field_184622_au == EnumHand.OFF_HAND) {
		    this.lastOffAttack = 0;
		}
	    }
	}
    }
}
