/*
 * Defines a sword-like handle whose damage value drives its model state, name, attack damage,
 * sweep and durability bar. Each hit adds one damage until the maximum is reached. At the maximum
 * the item becomes a bare handle: attack damage 1, no sweep, no durability bar and the parent's
 * name. No repair material is accepted. While shift is held, the tooltip explains the equip and
 * blade-reload key bindings.
 */
package lyon.mod.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.items.base_items.ToolSword;
import lyon.mod.utils.handlers.KeyBindingHandler;
import lyon.mod.utils.interfaces.IDualWieldable;
import lyon.mod.utils.interfaces.IShouldSwordSweep;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ToolHandle extends ToolSword implements IShouldSwordSweep, IDualWieldable {

	/**
	 * Material attack damage plus 3. The main-hand damage modifier starts from this value and
	 * drops as the stack's damage grows.
	 */
	private final float attackDamage;
	private final Item.ToolMaterial material;
	
	public ToolHandle (String name, ToolMaterial material) {
		super(name, material);
		this.material = material;
		// For a material whose attack damage is 2, this gives 5.0.
		this.attackDamage = 3.0F + this.material.func_78000_c();
		// The "state" model property steps down from 4 in blocks of 395 damage, using integer
		// division. Damage 0 to 394 gives 4, 395 gives 3 and 790 gives 2.
		this.func_185043_a(new ResourceLocation("state"), new IItemPropertyGetter() {
		
			@Override
			public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
				return 4 - (stack.func_77952_i() / 395);
			}
		});
	}
	
	

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (tab.equals(Main.AOMTAB) || tab == CreativeTabs.field_78027_g) {
			// Listed in the creative tab at full damage, i.e. in its bare-handle state, and only
			// in the mod's own tab and the search tab.
			items.add(new ItemStack(this, 1, this.getMaxDamage(new ItemStack(this))));
		}

	}

	/**
	 * No item is accepted as repair material for this tool.
	 */
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	@Override
	public float func_150931_i() {
		// Reports the material's attack damage alone, without the 3 that is added to attackDamage.
		return this.material.func_78000_c();
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// Damage is added only while it is below the maximum, so hits stop wearing the item once
		// it reaches the bare-handle state.
		if (stack.func_77952_i() < (stack.func_77958_k())) {
			stack.func_77972_a(1, attacker);
		}
		return true;
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		// The bar is hidden at both ends of the range: at zero damage and at the maximum, which is
		// the bare-handle state.
		if (stack.func_77952_i() == 0 || stack.func_77952_i() == stack.func_77958_k()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		// Any damage below the maximum uses the "item.sword" key. Only the bare handle keeps the
		// name from the parent class.
		if (stack.func_77952_i() < (stack.func_77958_k())) {
			return "item.sword";
		}
		return super.func_77667_c(stack);
	}

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {
		// A new multimap is built instead of extending the parent's, so every slot other than the
		// main hand gets no modifiers.
		Multimap<String, AttributeModifier> multimap = HashMultimap.create();

		if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
			double damage = this.attackDamage;
			// At full damage the attack modifier is fixed at 1. Otherwise it loses one point per
			// full 395 damage, by integer division. With attackDamage 5.0 and damage 800, 800 /
			// 395 = 2, which gives 3.0.
			if (stack.func_77952_i() == stack.func_77958_k()) {
				damage = 1;
			} else {
				damage -= (stack.func_77952_i() / 395);
			}
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
					new AttributeModifier(field_111210_e, "Weapon modifier", damage, 0));
			// Adds -2.4 to attack speed with operation 0, which is plain addition, using the
			// modifier UUID field inherited from Item.
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
					new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
		}

		return multimap;
	}

	@Override
	public boolean shouldSwordSweep(ItemStack stack) {
		// No sweep attack in the bare-handle state.
		if (stack.func_77952_i() == stack.func_77958_k()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Same test as showDurabilityBar: full damage does not count as damaged.
	 */
	public boolean isDamaged(ItemStack stack) {
		if (stack.func_77952_i() == 0 || stack.func_77952_i() == stack.func_77958_k()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Ignores the hand and always reads the main-hand modifier. getAttributeModifiers puts exactly
	 * one entry under the attack-damage key for MAINHAND, so next() always finds it.
	 */
	@Override
	public float getAttackDamage(EnumHand hand, ItemStack stack) {
		// Get the item's attribute modifiers
		Multimap<String, AttributeModifier> modifiers = getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack);
		
		// Get attack damage attribute modifier, which should be the first one
		AttributeModifier attackDamageModifier = modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a()).iterator().next();
		return (float) attackDamageModifier.func_111164_d();
	}
	
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		// With shift held, two yellow lines are each built from formatted segments: a translated
		// prefix, a key binding's current display name and a translated suffix. The second line
		// joins the blade-reload key with two key bindings from the game settings, separated by a
		// slash. Without shift, only the "extend" hint appears.
		if (GuiScreen.func_146272_n()) {
			tooltip.add((new TextComponentTranslation("tooltip.handle_text_1.name", new Object[] {0})).func_150255_a(style).func_150254_d()+(new TextComponentString(KeyBindingHandler.keyBindEquipHandle.getDisplayName())).func_150255_a(style).func_150254_d()+(new TextComponentTranslation("tooltip.handle_text_2.name", new Object[] {0})).func_150255_a(style).func_150254_d());
			tooltip.add((new TextComponentTranslation("tooltip.handle_text_1.name", new Object[] {0})).func_150255_a(style).func_150254_d()+(new TextComponentString(KeyBindingHandler.keyBindReloadBlades.getDisplayName())).func_150255_a(style).func_150254_d()+(new TextComponentString(" + ")).func_150255_a(style).func_150254_d()+(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74312_F.getDisplayName())).func_150255_a(style).func_150254_d()+(new TextComponentString("/")).func_150255_a(style).func_150254_d()+(new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName())).func_150255_a(style).func_150254_d()+(new TextComponentTranslation("tooltip.handle_text_3.name", new Object[] {0})).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add((new TextComponentTranslation("tooltip.extend.name", new Object[] {0})).func_150255_a(style).func_150254_d());
		}
	}

}
