/*
 * A small projectile entity that is launched from a position with a motion vector, or with a speed
 * plus yaw and pitch. Each tick, on the server, it lowers its vertical motion by a fixed step and
 * tests for entity and block hits; then, on both sides, it moves and re-aims its yaw and pitch
 * along its motion. A hit on the nearest entity deals 10 damage and removes the bullet, and
 * touching any block also removes it. The shooter and lifeTime reach clients through the
 * spawn-data buffer and disk through NBT, both under the OwnerName and LifeTime keys, with the
 * shooter looked up again by name through Utils.getShooter.
 */
package lyon.mod.entity.bullet;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityBullet extends Entity implements IEntityAdditionalSpawnData {
	// The bounding box of the entity, used for collision and shit.
	private static final AxisAlignedBB BULLET_AXIS_ALINGNED_BB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.1875D, 0.1875D, 0.1875D);
	// How long this entity is going to exist.
	private int lifeTime = -1;
	// The entity that shot this bullet.
	private Entity shooter;
	
	/**
	 * Keeps the owner as text so it survives saving and spawn sync; it is refreshed from shooter
	 * before each write and resolved back into shooter on each read.
	 */
	private String shooterName = "";
	
	public EntityBullet(final World worldIn) {
		super(worldIn);
		// Every bound difference of the box works out to 0.1875, since the box runs from 0
		// to 0.1875 on all three axes.
		this.func_70105_a((float) (EntityBullet.BULLET_AXIS_ALINGNED_BB.field_72336_d - EntityBullet.BULLET_AXIS_ALINGNED_BB.field_72340_a), (float) (EntityBullet.BULLET_AXIS_ALINGNED_BB.field_72337_e - EntityBullet.BULLET_AXIS_ALINGNED_BB.field_72338_b));
	}
	
	public EntityBullet(final World worldIn, final double x, final double y, final double z) {
		this(worldIn);
		
		this.func_70107_b(x, y, z);
	}
	
	public EntityBullet(final World worldIn, final double x, final double y, final double z, final double xVel, final double yVel, final double zVel) {
		this(worldIn, x, y, z);
		
		// This will only execute if it's on the server. This wont even run on a damn client.
		if(!this.field_70170_p.field_72995_K)
			this.func_70024_g(xVel, yVel, zVel);
	}
	
	public EntityBullet(final World worldIn, final double x, final double y, final double z, final double velocity, final float yaw, final float pitch) {
		// Yaw and pitch each pass through Utils.modulo against 360 and are turned into radians
		// before use; velocity scales all three components, and the vertical component depends on
		// pitch alone.
		this(worldIn, x, y, z, -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(yaw, 360.0D))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0D))) * velocity, -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(pitch, 360.0D))) * velocity, MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(yaw, 360.0D))) * MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0D))) * velocity);
		
		// These copy the angles held before func_70101_b below replaces them with the given yaw
		// and pitch.
		this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360.0D);
		this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360.0D);
		
		this.func_70101_b((float) Utils.modulo(yaw, 360.0D), (float) Utils.modulo(pitch, 360.0D));
	}
	
	/**
	 * entity must not be null, because its name is read at once.
	 */
	public EntityBullet(final World worldIn, final double x, final double y, final double z, final double velocity, final float yaw, final float pitch, final int lifeTime, final Entity entity) {
		this(worldIn, x, y, z, velocity, yaw, pitch);
		this.lifeTime = lifeTime;
		this.shooter = entity;
		this.shooterName = entity.func_70005_c_();
		this.field_70145_X = true;
	}
	
	@Override protected void func_70088_a() {}
	
	@Override public void func_70071_h_() {
		// The test is equality, so this branch fires only on the exact tick where field_70173_aa
		// equals lifeTime; the -1 default matches only if the counter holds -1.
		if(this.field_70173_aa == this.lifeTime && !this.field_70128_L) {
			this.func_70106_y();
			return;
		}
		
		// Gravity, applied on the server only.
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L) {
			// A fixed step per tick, so ten ticks of this step lower the vertical motion by
			// 0.04905.
			this.field_70181_x += -0.004905;
			this.field_70133_I = true;
		}
		
		// Both checks run before the move, so they test the path the current motion is about to
		// take.
		if(!this.field_70170_p.field_72995_K) {
			this.checkForEntityCollision();
			this.checkForBlockCollision();
		}
		
		// Just like how Entity#onUpdate(); works.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		
		// Move the entity based on the fact it has motions.
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		
		// Make the bullet actually fly forward independant of what the renderer does.
		this.func_70101_b((float) Math.toDegrees(Utils.getATanWithOffset(this.field_70179_y, -this.field_70159_w)), (float) Math.toDegrees(Math.asin(-this.field_70181_x / Utils.calcVel(this.field_70159_w, this.field_70181_x, this.field_70179_y))));
	}
	
	public void checkForEntityCollision() {
		if(!this.field_70128_L) {
			// The query box is the bounding box put through func_72321_a with the three motion
			// components, and this entity is passed in as well.
			final List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
			
			if(list != null) {
				Entity nearest = null;
				
				for(final Entity e : list) {
					// For its first ticks, up to field_70173_aa of 3, the bullet ignores its own
					// shooter, so a bullet fired from inside the shooter's box does not hit it.
					if(e.equals(this.shooter) && this.field_70173_aa <= 3)
						continue;
					
					if(nearest == null) {
						nearest = e;
						continue;
					}
					
					// Nearest is measured by Utils.getEntityDist; on a tie the entity found
					// earlier stays.
					if(Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest))
						nearest = e;
				}
				
				if(nearest != null) {
					// Removing the bullet right after the damage means one bullet hurts at most
					// one entity.
					nearest.func_70097_a(DamageSource.func_188403_a(this, (EntityLivingBase) this.shooter), 10.0F);
					this.func_70106_y();
					return;
				}
			}
		}
	}
	
	public void checkForBlockCollision() {
		if(!this.field_70128_L) {
			final List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
			
			// Any box at all ends the bullet, whatever block it belongs to.
			if(list != null && !list.isEmpty()) {
				this.func_70106_y();
				return;
			}
		}
	}
	
	// Only rendered within 200 blocks.
	@Override public boolean func_70112_a(final double distance) {
		// For example, a viewer offset by 120, 160 and 0 is exactly 200 away and still passes.
		if(distance <= (200.0D)) return true;
		
		return false;
	}
	
	// If it's in range to be rendered.
	@Override public boolean func_145770_h(final double x, final double y, final double z) {
		final double x1 = this.field_70165_t - x;
		final double y1 = this.field_70163_u - y;
		final double z1 = this.field_70161_v - z;
		
		// Straight-line distance from the given point to this entity's position, checked against
		// the 200 limit.
		return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
	}
	
	@Override public void func_174812_G() {
		// Only the server removes the bullet here, and only once.
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
			this.func_70106_y();
	}
	
	// Can't be pushed by other entities.
	@Override public boolean func_70104_M() {
		return false;
	}
	
	@Override protected void func_70037_a(NBTTagCompound compound) {
		if(compound.func_74764_b("OwnerName")) {
			this.shooterName = compound.func_74779_i("OwnerName");
			this.shooter = Utils.getShooter(this.shooterName, this);
		}
		
		if(compound.func_74764_b("LifeTime"))
			this.lifeTime = compound.func_74762_e("LifeTime");
	}
	
	@Override protected void func_70014_b(NBTTagCompound compound) {
		if(this.shooter != null)
			this.shooterName = this.shooter.func_70005_c_();
		
		compound.func_74782_a("OwnerName", new NBTTagString(this.shooterName));
		// Stores the time still left, not the full span: lifeTime 100 at field_70173_aa 40 writes
		// 60, and reading loads 60 straight back into lifeTime.
		compound.func_74782_a("LifeTime", new NBTTagInt(this.lifeTime - this.field_70173_aa));
	}
	
	@Override public void writeSpawnData(ByteBuf buffer) {
		if(this.shooter != null)
			this.shooterName = this.shooter.func_70005_c_();
		
		final NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74778_a("OwnerName", this.shooterName);
		// Sends the full lifeTime, not the remainder the save path writes.
		nbt.func_74768_a("LifeTime", this.lifeTime);
		
		ByteBufUtils.writeTag(buffer, nbt);
	}
	
	@Override public void readSpawnData(ByteBuf additionalData) {
		// Fields stay at their defaults when a key is absent.
		final NBTTagCompound nbt = ByteBufUtils.readTag(additionalData);
		if(nbt.func_74764_b("OwnerName")) {
			this.shooterName = nbt.func_74779_i("OwnerName");
			this.shooter = Utils.getShooter(this.shooterName, this);
		}
		
		if(nbt.func_74764_b("LifeTime"))
			this.lifeTime = nbt.func_74762_e("LifeTime");
	}
}
