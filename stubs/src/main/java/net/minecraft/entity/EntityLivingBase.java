// Stand-in for the host class net.minecraft.entity.EntityLivingBase (Minecraft/Forge is not available here).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

	private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
	private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
	private final List<PotionEffect> activePotionEffects = new ArrayList<PotionEffect>();
	private float health;
	private int deathTime;
	public float field_191988_bg;
	public boolean field_82175_bq;
	public EnumHand field_184622_au;
	public float field_70759_as;
	public float field_70758_at;
	public float field_70761_aq;
	public float field_70760_ar;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		// Registers only max health; Minecraft also adds knockback resistance, speed, armour and
		// armour toughness.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a);
		this.health = this.func_110138_aP();
	}

	@Override
	protected void func_70088_a()
	{
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		IAttributeInstance instance = this.attributes.get(attribute);
		if (instance == null)
		{
			instance = new ModifiableAttributeInstance(attribute);
			this.attributes.put(attribute, instance);
		}
		return instance;
	}

	public float func_110143_aJ()
	{
		return this.health;
	}

	public void func_70606_j(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
	}

	public float func_110138_aP()
	{
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	@Override
	public boolean func_70089_S()
	{
		return !this.field_70128_L && this.health > 0.0F;
	}

	/** Takes the damage off the health; at zero health the entity dies and drops its loot. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Subtracts the raw amount; Minecraft first applies hurt cooldown, shields, armour,
		// resistance and absorption.
		if (this.field_70128_L || this.health <= 0.0F || amount <= 0.0F)
		{
			return false;
		}
		this.health = Math.max(0.0F, this.health - amount);
		if (this.health <= 0.0F)
		{
			this.func_70645_a(source);
		}
		return true;
	}

	public void func_70645_a(DamageSource cause)
	{
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K)
		{
			// Always passes recently hit and no looting; Minecraft derives both from the last
			// attack.
			this.func_184610_a(true, 0, cause);
		}
	}

	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
	}

	protected void func_70609_aI()
	{
		if (++this.deathTime >= 20)
		{
			this.func_70106_y();
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70760_ar = this.field_70761_aq;
		this.field_70758_at = this.field_70759_as;
		this.func_70636_d();
		if (this.health <= 0.0F)
		{
			this.func_70609_aI();
		}
	}

	public void func_70636_d()
	{
		// Only applies motion; Minecraft's living update also runs AI, jumping, friction and
		// gravity.
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	public void func_70034_d(float rotation)
	{
		this.field_70759_as = rotation;
	}

	public boolean func_184603_cC()
	{
		return true;
	}

	public boolean func_70648_aU()
	{
		return false;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return null;
	}

	protected SoundEvent func_184615_bR()
	{
		return null;
	}

	protected float func_70599_aP()
	{
		return 1.0F;
	}

	public void func_70690_d(PotionEffect effect)
	{
		// Appends every effect; Minecraft keys effects by potion and merges a repeat into the
		// existing one.
		this.activePotionEffects.add(effect);
	}

	// Equipment

	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		ItemStack stack = this.equipment.get(slot);
		return stack == null ? ItemStack.field_190927_a : stack;
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		this.equipment.put(slot, stack);
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return this.func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca()
	{
		return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb()
	{
		return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}

	public void func_184598_c(EnumHand hand)
	{
	}

	public void func_184609_a(EnumHand hand)
	{
		this.field_82175_bq = true;
		this.field_184622_au = hand;
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		if (compound.func_74764_b("Health"))
		{
			this.health = compound.func_74760_g("Health");
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", this.health);
	}
}
