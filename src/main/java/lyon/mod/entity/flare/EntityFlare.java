/*
 * A small flare entity launched from a yaw, pitch and speed. On the side where field_72995_K is
 * false, it falls under a constant pull each tick and damages the nearest entity its motion-swept
 * box touches, then removes itself. On every tick it moves by its motion, turns to face its
 * direction of travel and requests smoke particles. It is removed when its tick counter equals
 * lifeTime. Meta, lifeTime and the shooter are written to NBT and sent as spawn data, with the
 * shooter kept by name and looked up again through Utils.getShooter.
 */
package lyon.mod.entity.flare;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.utils.Utils;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityFlare extends Entity implements IEntityAdditionalSpawnData{
    
    /**
     * A quarter-block cube; only its width and height are used, to size the entity in the
     * constructor.
     */
    private static final AxisAlignedBB FLARE_AXIS_ALINGNED_BB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.00D * 0.25, 1.00D * 0.25, 1.00D * 0.25);
    
    /**
     * The default when no lifetime is given; removal needs field_70173_aa to equal this exactly.
     */
    private int lifeTime = -1;
    private Entity shooter;
    /**
     * Kept beside shooter because only the name is written to NBT and spawn data, and the shooter
     * object is rebuilt from it.
     */
    private String shooterName = "";
    private int meta = 0;
    
    public EntityFlare(World worldIn) {
        super(worldIn);
        this.func_70105_a((float) (FLARE_AXIS_ALINGNED_BB.field_72336_d - FLARE_AXIS_ALINGNED_BB.field_72340_a), (float) (FLARE_AXIS_ALINGNED_BB.field_72337_e - FLARE_AXIS_ALINGNED_BB.field_72338_b));
    }
    
    public EntityFlare(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }
    
    public EntityFlare(World worldIn, double x, double y, double z, double xVel, double yVel, double zVel) {
        this(worldIn, x, y, z);
        // The launch velocity is applied only when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70024_g(xVel, yVel, zVel);
        }
    }
    
    public EntityFlare(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch) {
        // After Utils.modulo by 360, x is -sin(yaw)cos(pitch)v, y is -sin(pitch)v and z is
        // cos(yaw)cos(pitch)v; e.g. yaw 0, pitch 0 and v 1 give (0, 0, 1), and pitch 90 gives (0,
        // -1, 0), straight down.
        this(worldIn, x, y, z,
                -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(yaw, 360.0)))*MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0)))*(velocity),
                 -MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(pitch, 360.0)))*(velocity),
                 MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(yaw, 360.0)))*MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360.0)))*(velocity));
        // These are filled from the angles held before func_70101_b below sets the launch angles.
        this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360.0);
        this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360.0);
        this.func_70101_b((float) Utils.modulo(yaw, 360.0), (float) Utils.modulo(pitch, 360.0));
    }
    
    public EntityFlare(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, int lifeTime, int meta, EntityLivingBase entity) {
        this(worldIn, x, y, z, velocity, yaw, pitch);
        this.lifeTime = lifeTime;
        this.shooter = entity;
        // The entity argument must not be null, since its name is read here.
        this.shooterName = this.shooter.func_70005_c_();
        this.meta = meta;
        this.field_70145_X = false;
    }
    
    @Override
    public void func_70071_h_() {
        // Removal happens only on the exact tick where field_70173_aa equals lifeTime, before any
        // pull, collision or movement; e.g. lifeTime 100 ends the flare during that tick's update.
        if (this.field_70173_aa == this.lifeTime && !this.field_70128_L) {
            this.func_70106_y();
            return;
        }
        
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            // The pull is 0.00981 per tick, added to the same vertical component that is passed to
            // func_70091_d below; from rest, ten ticks give -0.0981.
            field_70181_x += -0.00981;
            this.field_70133_I = true;
        }

        if (!field_70170_p.field_72995_K) {
            checkForEntityCollision();
        }

        // About one tick in twenty (when Math.random() is at or above 0.95), the sound plays at
        // the flare's mid-height.
        if (Math.random() >= 0.95) {
            field_70170_p.func_184134_a(field_70165_t, field_70163_u + field_70131_O / 2d, field_70161_v, SoundEvents.field_187659_cY, SoundCategory.NEUTRAL, 0.7f, 0.75f, false);
        }

        // The particle is requested every tick on both sides, with zero motion and the flare's
        // meta passed through.
        Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.FLARE_SMOKE, field_70170_p, field_70165_t, field_70163_u, field_70161_v, 0, 0, 0, meta);

        // The position is recorded before the move, so after it these fields lag exactly one step.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Yaw comes from Utils.getATanWithOffset of z and negated x, and pitch from asin of the
        // negated vertical motion over Utils.calcVel of all three components. This matches the
        // launch formula: a flare falling straight down gets asin(1), which is 90 degrees.
        this.func_70101_b((float) Math.toDegrees(Utils.getATanWithOffset(field_70179_y, -field_70159_w)),(float)Math.toDegrees(Math.asin(-field_70181_x / Utils.calcVel(field_70159_w, field_70181_x, field_70179_y))));
    
    }
    
    public void checkForEntityCollision() {
       
            if (!(this.field_70128_L)) {
                // The search box is the bounding box passed through func_72321_a with this tick's
                // motion, so entities the flare is about to reach are included.
                List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y));
                if (list != null) {
                    Entity nearest = null;
                    for (Entity e : list) {
                        // The shooter is ignored only while field_70173_aa is 3 or less, so the
                        // owner is not struck in the first ticks; from tick 4 it can be hit.
                        if (e.equals(this.shooter) && this.field_70173_aa <= 3) {
                            continue;
                        }
                        // The first candidate is taken, and later ones replace it only if strictly
                        // closer by Utils.getEntityDist, so ties keep the earlier entry.
                        if (nearest == null) {
                            nearest = e;
                            continue;
                        } else {
                            if (Utils.getEntityDist(this, e) < Utils.getEntityDist(this, nearest)) {
                                nearest = e;
                            }
                        }
                    }
                    if (nearest != null) {
                        // The cast succeeds for a null or EntityLivingBase shooter. Damage is
                        // always 1.0, and the flare is removed after its first hit.
                        nearest.func_70097_a(DamageSource.func_188403_a(this, (EntityLivingBase) this.shooter), 1.0F);
                        this.func_70106_y();
                        return;
                    }
                }
            }
        }
    
    @Override
    public boolean func_70104_M() {
        return false;
    }
    
    @Override
    public void func_174812_G() {
        // Removal happens only where field_72995_K is false and the flare is not already dead.
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            this.func_70106_y();
        }
    }
    
    public boolean func_70112_a(double distance) {
        // The range is a fixed 200 and inclusive; func_145770_h below supplies the straight-line
        // distance.
        if (distance <= 200) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean func_145770_h(double x, double y,double z) {
       double x1 = this.field_70165_t - x;
       double y1 = this.field_70163_u - y;
       double z1 = this.field_70161_v - z;
       return this.func_70112_a(Math.sqrt(x1*x1 + y1*y1 + z1*z1));
    }
    
    public int getMeta() {
        return meta;
    }
    
    @Override
    protected void func_70088_a() {
        
    }
    
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
     
        if (compound.func_74764_b("Meta")) {
            this.meta = compound.func_74762_e("Meta");
        }
        
        if (compound.func_74764_b("OwnerName")) {
            this.shooterName = compound.func_74779_i("OwnerName");
            // Only the name is stored, so the shooter object is looked up again through
            // Utils.getShooter.
            this.shooter = Utils.getShooter(this.shooterName, this);
        }

        if (compound.func_74764_b("LifeTime")) {
            // The value read here is the remaining lifetime written below; e.g. lifeTime 200 saved
            // at tick 150 reloads as 50.
            this.lifeTime = compound.func_74762_e("LifeTime");
        }
    }
    
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        
        if (this.shooter != null) {
            // The name is refreshed from the live shooter, if there is one, so the saved name
            // matches it now.
            this.shooterName = this.shooter.func_70005_c_();
        }
        
        // remaining lifetime, since the tick counter restarts after loading
        compound.func_74782_a("Meta", new NBTTagInt(meta));
        compound.func_74782_a("OwnerName", new NBTTagString(shooterName));
        compound.func_74782_a("LifeTime", new NBTTagInt(lifeTime - field_70173_aa));
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        if (this.shooter != null) {
            this.shooterName = this.shooter.func_70005_c_();
        }
        
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("Meta", meta);
        nbt.func_74778_a("OwnerName", shooterName);
        // Unlike the NBT save, spawn data sends the full lifeTime rather than the remaining part.
        nbt.func_74768_a("LifeTime", lifeTime);
        ByteBufUtils.writeTag(buffer, nbt);
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        // This mirrors writeSpawnData key by key; any missing key leaves the field at its current
        // value.
        NBTTagCompound nbt = ByteBufUtils.readTag(additionalData);
        
        if (nbt.func_74764_b("Meta")) {  
            this.meta = nbt.func_74762_e("Meta");
        }
        
        if (nbt.func_74764_b("OwnerName")) {
            this.shooterName = nbt.func_74779_i("OwnerName");
            this.shooter = Utils.getShooter(this.shooterName, this);
        }

        if (nbt.func_74764_b("LifeTime")) {
            this.lifeTime = nbt.func_74762_e("LifeTime");
        }
    }
    
}
