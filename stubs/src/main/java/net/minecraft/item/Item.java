// Stand-in for the host class net.minecraft.item.Item (Minecraft/Forge is not available here).
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

	/** Numeric ids and names of all registered items (vanilla ones below, mod ones by the Forge registry). */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
	private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

	protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

	private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();
	private String unlocalizedName;
	private CreativeTabs tab;
	private int maxStackSize = 64;
	private int maxDamage;
	private boolean hasSubtypes;
	private Item containerItem;
	private TileEntityItemStackRenderer teisr;

	public Item()
	{
	}

	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? BLOCK_TO_ITEM.get(Blocks.field_150350_a) : item;
	}

	static void mapBlock(Block block, Item item)
	{
		BLOCK_TO_ITEM.put(block, item);
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_77667_c(ItemStack stack)
	{
		return "item." + unlocalizedName;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public Item func_77625_d(int size)
	{
		maxStackSize = size;
		return this;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return maxStackSize;
	}

	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	public int getMaxDamage(ItemStack stack)
	{
		return maxDamage;
	}

	public boolean func_77645_m()
	{
		return maxDamage > 0 && (!hasSubtypes || maxStackSize == 1);
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	boolean hasSubtypes()
	{
		return hasSubtypes;
	}

	public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter)
	{
		properties.put(key, getter);
	}

	/**
	 * The search tab gets nothing here, unlike Minecraft, where the search tab lists every item
	 * that has a tab.
	 */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(tab != null && tab == this.tab)
			items.add(new ItemStack(this));
	}

	/**
	 * Returns an ActionResult built with no arguments, unlike Minecraft, which passes with the
	 * stack in the hand.
	 */
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		return new ActionResult<ItemStack>();
	}

	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		return false;
	}

	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		return false;
	}

	/**
	 * Always false here, whereas Forge answers true for any damageable item unless repair has been
	 * turned off.
	 */
	public boolean isRepairable()
	{
		return false;
	}

	/** Whether the stack is a shield, which is worn in the off hand; no item here is one. */
	public boolean isShield(ItemStack stack, EntityLivingBase entity)
	{
		return false;
	}

	/**
	 * Always false here, whereas Minecraft allows enchanting a damageable item that stacks to 1.
	 */
	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}

	public boolean func_77662_d()
	{
		return false;
	}

	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
	{
		return null;
	}

	public NBTTagCompound getNBTShareTag(ItemStack stack)
	{
		return stack.func_77978_p();
	}

	public void readNBTShareTag(ItemStack stack, NBTTagCompound nbt)
	{
		stack.func_77982_d(nbt);
	}

	/**
	 * Always false here, whereas Forge shows the bar whenever the stack is damaged.
	 */
	public boolean showDurabilityBar(ItemStack stack)
	{
		return false;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return !oldStack.equals(newStack);
	}

	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		return false;
	}

	public ItemStack getContainerItem(ItemStack stack)
	{
		return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
	}

	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
	{
		return EntityLiving.func_184640_d(stack) == armorType;
	}

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return HashMultimap.create();
	}

	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped _default)
	{
		return null;
	}

	public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer teisr)
	{
		this.teisr = teisr;
	}

	@Override
	public String toString()
	{
		return getRegistryName() == null ? super.toString() : getRegistryName().toString();
	}

	// Vanilla items the mod refers to, under their vanilla ids and names.
	private static Item vanilla(int id, String name, Item item)
	{
		item.setRegistryName("minecraft", name);
		field_150901_e.func_177775_a(id, item.getRegistryName(), item);
		return item;
	}

	/**
	 * Only these seven items are registered, and both buckets are plain items that pick up or
	 * place no fluid, unlike Minecraft's bucket class.
	 */
	static
	{
		vanilla(0, "air", new ItemAir(Blocks.field_150350_a));
		vanilla(2, "grass", new ItemBlock(Blocks.field_150349_c));
		vanilla(42, "iron_block", new ItemBlock(Blocks.field_150339_S));
		vanilla(49, "obsidian", new ItemBlock(Blocks.field_150343_Z));
		vanilla(265, "iron_ingot", new Item().func_77655_b("ingotIron"));
		Item bucket = vanilla(325, "bucket", new Item().func_77655_b("bucket").func_77625_d(16));
		Item lavaBucket = vanilla(327, "lava_bucket", new Item().func_77655_b("bucketLava").func_77625_d(1));
		lavaBucket.containerItem = bucket;
	}

	/**
	 * A plain class built from a name, uses and damage, where Minecraft has an enum of fixed
	 * materials.
	 */
	public static class ToolMaterial {

		private final String name;
		private final int maxUses;
		private final float attackDamage;

		public ToolMaterial(String name, int maxUses, float attackDamage)
		{
			this.name = name;
			this.maxUses = maxUses;
			this.attackDamage = attackDamage;
		}

		int maxUses()
		{
			return maxUses;
		}

		public float func_78000_c()
		{
			return attackDamage;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
