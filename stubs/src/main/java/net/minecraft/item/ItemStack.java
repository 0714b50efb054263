// Stand-in for the host class net.minecraft.item.ItemStack (Minecraft/Forge is not available here).
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public final class ItemStack implements ICapabilityProvider {

	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int count;
	private int damage;
	private NBTTagCompound tag;
	/** Capability providers by key: "Parent" is the item's own (initCapabilities), the rest come from AttachCapabilitiesEvent. */
	private final Map<String, ICapabilityProvider> capabilities = new LinkedHashMap<String, ICapabilityProvider>();

	public ItemStack(Block block)
	{
		this(Item.func_150898_a(block));
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta)
	{
		this(item, count, meta, null);
	}

	public ItemStack(Item item, int count, int meta, NBTTagCompound capNBT)
	{
		this.item = item;
		this.count = count;
		this.damage = meta < 0 ? 0 : meta;
		initCapabilities(capNBT);
	}

	/** Reads a stack written by func_77955_b. */
	public ItemStack(NBTTagCompound compound)
	{
		this.item = Item.field_150901_e.func_82594_a(new ResourceLocation(compound.func_74779_i("id")));
		this.count = compound.func_74762_e("Count");
		this.damage = Math.max(0, compound.func_74762_e("Damage"));
		if(compound.func_74764_b("tag"))
			this.tag = compound.func_74775_l("tag").func_74737_b();
		initCapabilities(compound.func_74764_b("ForgeCaps") ? compound.func_74775_l("ForgeCaps") : null);
	}

	private void initCapabilities(NBTTagCompound capNBT)
	{
		if(item == null)
			return;
		ICapabilityProvider parent = item.initCapabilities(this, capNBT);
		if(parent != null)
			capabilities.put("Parent", parent);
		AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<ItemStack>(ItemStack.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		for(Map.Entry<ResourceLocation, ICapabilityProvider> e : event.getCapabilities().entrySet())
			capabilities.put(e.getKey().toString(), e.getValue());
		if(capNBT != null)
			deserializeCaps(capNBT);
	}

	@SuppressWarnings("unchecked")
	private NBTTagCompound serializeCaps()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(Map.Entry<String, ICapabilityProvider> e : capabilities.entrySet())
			if(e.getValue() instanceof INBTSerializable)
				nbt.func_74782_a(e.getKey(), ((INBTSerializable<NBTBase>) e.getValue()).serializeNBT());
		return nbt;
	}

	@SuppressWarnings("unchecked")
	private void deserializeCaps(NBTTagCompound nbt)
	{
		for(Map.Entry<String, ICapabilityProvider> e : capabilities.entrySet())
			if(e.getValue() instanceof INBTSerializable && nbt.func_74764_b(e.getKey()))
				((INBTSerializable<NBTBase>) e.getValue()).deserializeNBT(nbt.func_74781_a(e.getKey()));
	}

	/** Writes id, Count, Damage, tag and the serializable capabilities into the compound. */
	public NBTTagCompound func_77955_b(NBTTagCompound compound)
	{
		ResourceLocation name = func_190926_b() ? null : item.getRegistryName();
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		// Count and Damage are written as int tags, where Minecraft writes a byte and a short.
		compound.func_74768_a("Count", count);
		compound.func_74768_a("Damage", damage);
		if(tag != null)
			compound.func_74782_a("tag", tag.func_74737_b());
		if(!capabilities.isEmpty())
			compound.func_74782_a("ForgeCaps", serializeCaps());
		return compound;
	}

	public boolean func_190926_b()
	{
		if(this == field_190927_a || item == null || item == Item.func_150898_a(Blocks.field_150350_a))
			return true;
		return count <= 0 || damage < -32768 || damage > 65535;
	}

	public Item func_77973_b()
	{
		return func_190926_b() ? Item.func_150898_a(Blocks.field_150350_a) : item;
	}

	public int func_190916_E()
	{
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int size)
	{
		if(this == field_190927_a)
			return;
		count = size;
	}

	public void func_190917_f(int quantity)
	{
		func_190920_e(count + quantity);
	}

	public void func_190918_g(int quantity)
	{
		func_190917_f(-quantity);
	}

	public ItemStack func_77979_a(int amount)
	{
		int n = Math.min(amount, count);
		ItemStack split = func_77946_l();
		split.func_190920_e(n);
		func_190918_g(n);
		return split;
	}

	public int func_77976_d()
	{
		return func_77973_b().getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && (!isDamageable() || damage == 0);
	}

	/**
	 * Asks the item's func_77645_m and ignores an Unbreakable tag, which in Minecraft keeps a
	 * stack from taking damage.
	 */
	private boolean isDamageable()
	{
		return !func_190926_b() && item.func_77645_m();
	}

	public int func_77952_i()
	{
		return damage;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public void func_77964_b(int meta)
	{
		damage = meta < 0 ? 0 : meta;
	}

	public int func_77958_k()
	{
		return func_77973_b().getMaxDamage(this);
	}

	public boolean func_77981_g()
	{
		return func_77973_b().hasSubtypes();
	}

	/** Adds damage; a stack worn past its max damage loses one item and starts undamaged again. */
	public void func_77972_a(int amount, EntityLivingBase entityIn)
	{
		// entityIn is ignored: there is no Unbreaking roll, creative-mode exemption or break
		// animation as in Minecraft.
		if(!isDamageable())
			return;
		damage += amount;
		if(damage > func_77958_k())
		{
			func_190918_g(1);
			damage = 0;
		}
	}

	public boolean func_77942_o()
	{
		return !func_190926_b() && tag != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return tag;
	}

	public void func_77982_d(NBTTagCompound nbt)
	{
		tag = nbt;
	}

	public String func_82833_r()
	{
		if(tag != null && tag.func_74764_b("display") && tag.func_74775_l("display").func_74764_b("Name"))
			return tag.func_74775_l("display").func_74779_i("Name");
		// The key is not translated, so a lava bucket gives item.bucketLava.name, where Minecraft
		// shows the translated name.
		return func_77973_b().func_77667_c(this) + ".name";
	}

	public ItemStack func_77946_l()
	{
		if(func_190926_b())
			return field_190927_a;
		ItemStack copy = new ItemStack(item, count, damage, capabilities.isEmpty() ? null : serializeCaps());
		if(tag != null)
			copy.tag = tag.func_74737_b();
		return copy;
	}

	public boolean func_77969_a(ItemStack other)
	{
		return !other.func_190926_b() && item == other.item && damage == other.damage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
			return true;
		if(a.func_190926_b() || b.func_190926_b())
			return false;
		// Capabilities are not compared here, whereas Forge also requires them to be compatible.
		if(a.tag == null)
			return b.tag == null;
		return a.tag.equals(b.tag);
	}

	/** Same item, count, damage and tag (both empty counts as equal). */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
			return true;
		if(a.func_190926_b() || b.func_190926_b())
			return false;
		return a.count == b.count && a.item == b.item && a.damage == b.damage && func_77970_a(a, b);
	}

	/**
	 * Providers are asked even for an empty stack, whereas Forge answers false for one.
	 */
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		for(ICapabilityProvider p : capabilities.values())
			if(p.hasCapability(capability, facing))
				return true;
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		for(ICapabilityProvider p : capabilities.values())
		{
			T t = p.getCapability(capability, facing);
			if(t != null)
				return t;
		}
		return null;
	}

	@Override
	public String toString()
	{
		// Uses the registry name, as in 1xminecraft:lava_bucket@0, where Minecraft prints the
		// unlocalized name.
		return count + "x" + (item == null ? "air" : item.toString()) + "@" + damage;
	}
}
