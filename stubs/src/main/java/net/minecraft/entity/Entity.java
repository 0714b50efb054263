// Stand-in for the host class net.minecraft.entity.Entity (Minecraft/Forge is not available here).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICommandSender, ICapabilityProvider {

	private static int nextEntityID;

	private int entityId = nextEntityID++;
	protected UUID entityUniqueID = UUID.randomUUID();
	private final List<Entity> riddenByEntities = new ArrayList<Entity>();
	private Entity ridingEntity;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private boolean invisible;
	private boolean sneaking;
	private Map<ResourceLocation, ICapabilityProvider> capabilities;

	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	public boolean field_70133_I;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	public float field_70138_W;
	public boolean field_70145_X;
	public int field_70173_aa;
	public boolean field_70158_ak;
	public int field_71093_bK;
	protected EntityDataManager field_70180_af;

	public Entity(World worldIn)
	{
		this.field_70170_p = worldIn;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		this.field_70180_af = new EntityDataManager(this);
		this.func_70088_a();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities().isEmpty() ? null : new LinkedHashMap<ResourceLocation, ICapabilityProvider>(event.getCapabilities());
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return this.entityId;
	}

	public UUID func_110124_au()
	{
		return this.entityUniqueID;
	}

	/**
	 * Gives the class's simple name; Minecraft gives a custom name or the translated entity name.
	 */
	public String func_70005_c_()
	{
		return this.getClass().getSimpleName();
	}

	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !this.field_70128_L;
	}

	/**
	 * Does nothing, while Minecraft's version marks the entity dead.
	 */
	public void func_174812_G()
	{
	}

	public void onAddedToWorld()
	{
	}

	public void onRemovedFromWorld()
	{
	}

	/**
	 * Rebuilds the box centred on the position on every call; Minecraft only rebuilds it when the
	 * width or height changes.
	 */
	protected void func_70105_a(float width, float height)
	{
		this.field_70130_N = width;
		this.field_70131_O = height;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	protected void func_70101_b(float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		double w = this.field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = this.field_70142_S = x;
		this.field_70167_r = this.field_70137_T = y;
		this.field_70166_s = this.field_70136_U = z;
		this.field_70177_z = this.field_70126_B = yaw;
		this.field_70125_A = this.field_70127_C = pitch;
		this.func_70107_b(x, y, z);
	}

	/**
	 * Shifts the position by the offset, ignoring the mover type, blocks and other entities;
	 * Minecraft's move resolves collisions first.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		this.func_70107_b(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z);
	}

	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
	}

	protected boolean func_145771_j(double x, double y, double z)
	{
		return false;
	}

	public void func_180430_e(float distance, float damageMultiplier)
	{
	}

	/** One tick; the world raises ticksExisted before calling it. */
	public void func_70071_h_()
	{
		this.func_70030_z();
	}

	/**
	 * Only records this tick's position and rotation as the previous ones; Minecraft's version
	 * also handles fire, water, portals and falling out of the world.
	 */
	public void func_70030_z()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
	}

	/** Tick of a riding entity: its own update, then the mount places it. */
	public void func_70098_U()
	{
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.func_70071_h_();
		if (this.ridingEntity != null)
		{
			this.ridingEntity.func_184232_k(this);
		}
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return this.boundingBox;
	}

	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	public AxisAlignedBB func_70114_g(Entity entityIn)
	{
		return null;
	}

	public boolean func_70104_M()
	{
		return false;
	}

	public float func_70047_e()
	{
		return this.field_70131_O * 0.85F;
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	public Vec3d func_174791_d()
	{
		return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	public Vec3d func_70040_Z()
	{
		double yaw = Math.toRadians(-this.field_70177_z) - Math.PI;
		double pitch = Math.toRadians(-this.field_70125_A);
		double horizontal = -Math.cos(pitch);
		return new Vec3d(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	public EnumFacing func_174811_aO()
	{
		switch ((int) Math.floor(this.field_70177_z * 4.0D / 360.0D + 0.5D) & 3)
		{
			case 0: return EnumFacing.SOUTH;
			case 1: return EnumFacing.WEST;
			case 2: return EnumFacing.NORTH;
			default: return EnumFacing.EAST;
		}
	}

	public float func_70032_d(Entity entityIn)
	{
		return (float) Math.sqrt(this.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v));
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Uses only the box's X extent, at least one, times 64; Minecraft uses the average edge length
	 * and a render-distance weight.
	 */
	public boolean func_70112_a(double distance)
	{
		double d = this.func_174813_aQ().field_72336_d - this.func_174813_aQ().field_72340_a;
		d = Math.max(d, 1.0D) * 64.0D;
		return distance < d * d;
	}

	/**
	 * Always false here; Minecraft's version tests the squared distance to the point with the
	 * range check above.
	 */
	public boolean func_145770_h(double x, double y, double z)
	{
		return false;
	}

	public boolean func_70093_af()
	{
		return this.sneaking;
	}

	public void func_70095_a(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	public boolean func_82150_aj()
	{
		return this.invisible;
	}

	public void func_82142_c(boolean invisible)
	{
		this.invisible = invisible;
	}

	/**
	 * Ignores spectators and teams; Minecraft lets spectators, and teammates allowed to see
	 * invisible friends, see the entity.
	 */
	public boolean func_98034_c(EntityPlayer player)
	{
		return this.func_82150_aj();
	}

	public void func_184174_b(boolean value)
	{
	}

	public Entity[] func_70021_al()
	{
		return null;
	}

	public boolean func_174816_a(Explosion explosionIn, World worldIn, BlockPos pos, IBlockState blockStateIn, float strength)
	{
		return true;
	}

	// Riding

	public boolean func_184220_m(Entity entityIn)
	{
		for (Entity e = entityIn; e != null; e = e.ridingEntity)
		{
			if (e == this)
			{
				return false;
			}
		}
		if (!this.func_184228_n(entityIn) || !entityIn.riddenByEntities.isEmpty())
		{
			return false;
		}
		if (this.ridingEntity != null)
		{
			this.func_184210_p();
		}
		this.ridingEntity = entityIn;
		entityIn.riddenByEntities.add(this);
		return true;
	}

	protected boolean func_184228_n(Entity entityIn)
	{
		return true;
	}

	public void func_184210_p()
	{
		if (this.ridingEntity != null)
		{
			Entity mount = this.ridingEntity;
			this.ridingEntity = null;
			mount.riddenByEntities.remove(this);
		}
	}

	public Entity func_184187_bx()
	{
		return this.ridingEntity;
	}

	public boolean func_184218_aH()
	{
		return this.ridingEntity != null;
	}

	public List<Entity> func_184188_bt()
	{
		return new ArrayList<Entity>(this.riddenByEntities);
	}

	public boolean func_184196_w(Entity entityIn)
	{
		return this.riddenByEntities.contains(entityIn);
	}

	public Entity func_184208_bv()
	{
		Entity e = this;
		while (e.ridingEntity != null)
		{
			e = e.ridingEntity;
		}
		return e;
	}

	public Entity func_184179_bs()
	{
		return null;
	}

	public void func_184232_k(Entity passenger)
	{
		if (this.func_184196_w(passenger))
		{
			passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W(), this.field_70161_v);
		}
	}

	public double func_70042_X()
	{
		return this.field_70131_O * 0.75D;
	}

	public double func_70033_W()
	{
		return 0.0D;
	}

	public boolean shouldRiderSit()
	{
		return true;
	}

	// NBT

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Writes each coordinate under its own key; Minecraft stores position, motion and rotation
		// as lists under Pos, Motion and Rotation, so saves from either side don't match.
		compound.func_74780_a("PosX", this.field_70165_t);
		compound.func_74780_a("PosY", this.field_70163_u);
		compound.func_74780_a("PosZ", this.field_70161_v);
		compound.func_74780_a("MotionX", this.field_70159_w);
		compound.func_74780_a("MotionY", this.field_70181_x);
		compound.func_74780_a("MotionZ", this.field_70179_y);
		compound.func_74776_a("Yaw", this.field_70177_z);
		compound.func_74776_a("Pitch", this.field_70125_A);
		compound.func_74776_a("FallDistance", this.field_70143_R);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		compound.func_186854_a("UUID", this.entityUniqueID);
		if (this.capabilities != null)
		{
			NBTTagCompound caps = new NBTTagCompound();
			for (Map.Entry<ResourceLocation, ICapabilityProvider> e : this.capabilities.entrySet())
			{
				if (e.getValue() instanceof INBTSerializable)
				{
					caps.func_74782_a(e.getKey().toString(), ((INBTSerializable<?>) e.getValue()).serializeNBT());
				}
			}
			compound.func_74782_a("ForgeCaps", caps);
		}
		this.func_70014_b(compound);
		return compound;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void func_70020_e(NBTTagCompound compound)
	{
		this.field_70159_w = compound.func_74769_h("MotionX");
		this.field_70181_x = compound.func_74769_h("MotionY");
		this.field_70179_y = compound.func_74769_h("MotionZ");
		this.func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_71093_bK = compound.func_74762_e("Dimension");
		if (compound.func_74764_b("UUID"))
		{
			this.entityUniqueID = compound.func_186857_a("UUID");
		}
		if (this.capabilities != null && compound.func_74764_b("ForgeCaps"))
		{
			NBTTagCompound caps = compound.func_74775_l("ForgeCaps");
			for (Map.Entry<ResourceLocation, ICapabilityProvider> e : this.capabilities.entrySet())
			{
				NBTBase tag = caps.func_74781_a(e.getKey().toString());
				if (tag != null && e.getValue() instanceof INBTSerializable)
				{
					((INBTSerializable) e.getValue()).deserializeNBT(tag);
				}
			}
		}
		this.func_70037_a(compound);
	}

	// Capabilities (providers attached through AttachCapabilitiesEvent)

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		if (this.capabilities != null)
		{
			for (ICapabilityProvider provider : this.capabilities.values())
			{
				if (provider.hasCapability(capability, facing))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if (this.capabilities != null)
		{
			for (ICapabilityProvider provider : this.capabilities.values())
			{
				if (provider.hasCapability(capability, facing))
				{
					return provider.getCapability(capability, facing);
				}
			}
		}
		return null;
	}
}
