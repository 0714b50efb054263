/*
 * Flies a small grapeshot pellet under its own gravity and removes it on its first hit. The
 * constructors turn a speed, yaw and pitch into a velocity. On the server each tick adds gravity,
 * checks for entity and block hits, then moves the pellet and points it along its motion. The
 * client runs the same move and rotation step. An entity hit queues 6 damage through
 * GrapeshotDamageHandler, credited to the shooter. The shooter is saved and sent to clients by
 * name and looked up again with Utils.getShooter when read back.
 */
package lyon.mod.entity.grapeshot;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.EntityDamage;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.GrapeshotDamageHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityGrapeshot extends Entity implements IEntityAdditionalSpawnData {
	/**
	 * Only the box's size is used, in the constructor, giving a 0.25 by 0.25 block hitbox.
	 */
	private static final AxisAlignedBB GRAPESHOT_AXIS_ALINGNED_BB = new AxisAlignedBB(0D, 0D, 0D, 0.25D, 0.25D, 0.25D);

	/**
	 * Starts empty, so the NBT and spawn data carry an empty name when no shooter was ever set.
	 */
	private String shooterName = "";
	private EntityLivingBase shooter;

	public EntityGrapeshot(World worldIn) {
        super(worldIn);
        // The width comes from the box's max X minus min X and the height from max Y minus min Y,
        // so both are 0.25.
        func_70105_a((float)(GRAPESHOT_AXIS_ALINGNED_BB.field_72336_d - GRAPESHOT_AXIS_ALINGNED_BB.field_72340_a), (float)(GRAPESHOT_AXIS_ALINGNED_BB.field_72337_e - GRAPESHOT_AXIS_ALINGNED_BB.field_72338_b));
    }

	public EntityGrapeshot(World worldIn, double x, double y, double z) {
        this(worldIn);
        func_70107_b(x, y, z);
    }

	public EntityGrapeshot(World worldIn, double x, double y, double z, double xVel, double yVel, double zVel) {
        this(worldIn, x, y, z);

        // Velocity is only added on the server, so a client-built pellet starts still until the
        // server's motion reaches it.
        if (!field_70170_p.field_72995_K) {
            func_70024_g(xVel, yVel, zVel);
        }
    }

    public EntityGrapeshot(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch) {
    	// Turns speed and angles into a vector: x = -sin(yaw)cos(pitch)v, y = -sin(pitch)v, z =
    	// cos(yaw)cos(pitch)v; for example yaw 90, pitch -30, v 2 gives about x -1.73, y +1, z 0,
    	// so a negative pitch aims upward.
    	this(worldIn, x, y, z, -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity);
    	// The previous rotation is copied before setRotation below replaces the current one, so
    	// the first render frame blends from the old angles.
    	field_70126_B = (float)Utils.modulo(field_70177_z, 360.0);
    	field_70127_C = (float)Utils.modulo(field_70125_A, 360.0);
    	this.func_70101_b((float)Utils.modulo(yaw, 360.0), (float)Utils.modulo(pitch, 360.0));
    }

    public EntityGrapeshot(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, EntityPlayer shooter) {
    	this(worldIn, x, y, z, velocity, yaw, pitch);
    	this.shooter = shooter;
    	// With noClip the engine's move does not stop at blocks, so block hits come only from
    	// checkForBlockCollision.
    	field_70145_X = true;
    }

    @Override
    public void func_70071_h_() {
        // The base update runs the entity's own per-tick work, such as removal below the world.
        super.func_70071_h_();

        // Gravity lowers vertical speed by 0.00981 per tick, so after 10 ticks of flight the
        // pellet has lost about 0.098 blocks per tick of lift.
        if (!field_70170_p.field_72995_K && !field_70128_L) {
        	// Apply gravity and mark the motion for syncing to clients
        	this.field_70181_x += -0.00981D;
            field_70133_I = true;
        }

        // Hits are checked before moving, along the box swept by this tick's motion, so a fast
        // pellet cannot skip past a thin target in one step.
        if (!field_70170_p.field_72995_K) {
            checkForEntityCollision();
            checkForBlockCollision();
        }

        // The old position is kept before moving so the renderer can blend between ticks.
        this.field_70169_q = this.field_70165_t;
 		this.field_70167_r = this.field_70163_u;
 		this.field_70166_s = this.field_70161_v;
 		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
 		
 		// Yaw and pitch are read back from the motion; pitch is asin(-motionY / speed), so
 		// climbing straight up gives -90 and falling straight down gives 90, matching the
 		// constructor's sign.
 		this.func_70101_b((float)Math.toDegrees(Utils.getATanWithOffset(field_70179_y, -field_70159_w)), (float)Math.toDegrees(Math.asin(-field_70181_x / Utils.calcVel(field_70159_w, field_70181_x, field_70179_y))));
    }

    public void checkForEntityCollision() {
    	if (!this.field_70128_L) {
    		// The search box is the hitbox stretched by the current motion, which covers the path
    		// of the coming move.
    		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y));

    		if (list != null) {
    			Entity destroyedByEntity = null;

    			for(Entity e : list) {
    				if (this.field_70173_aa <= 3 && (e instanceof EntityCannon || e instanceof EntityMobileCannon)) continue;// Don't hit the firing cannon during the first few ticks
    				// Other pellets are passed over, so pellets never stop on one another.
    				if (e instanceof EntityGrapeshot) continue;
    				else {
    					// Keeps the candidate nearest to the pellet by Utils.getEntityDist, so
    					// only one entity is hit even when several overlap the path.
    					if (destroyedByEntity == null) {
    						destroyedByEntity = e;
    					}
    					else if (Utils.getEntityDist(this, e) < Utils.getEntityDist(this, destroyedByEntity)) destroyedByEntity = e;
    				}
    			}

    			if (destroyedByEntity != null) {
    				// Damage is handed to GrapeshotDamageHandler rather than applied here, and the
    				// pellet is removed at once, so a pellet deals at most one hit.
    				GrapeshotDamageHandler.addEntityDamage(new EntityDamage(destroyedByEntity, shooter, this, 6.0F));
    				this.func_70106_y();
    				return;
    			}
    		}
    	}
    }

    public void checkForBlockCollision() {
    	if (!this.field_70128_L) {
    		List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y));

    		// Any blocking box kills the pellet, but not during its first tick of life, which lets
    		// it clear the space it was spawned in.
    		if (list != null && !list.isEmpty() && this.field_70173_aa > 1) {
    			this.func_70106_y();
    			return;
    		}
    	}
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public void func_174812_G() {
        // The kill command removes the pellet on the server only; clients follow through the
        // normal despawn.
        if (!field_70170_p.field_72995_K && !this.field_70128_L) {
        	this.func_70106_y();
        }
    }

    public boolean func_70112_a(double distance) {
    	// The pellet is drawn out to 200 blocks away.
    	return distance <= 200.0D;
    }

    @Override
    public boolean func_145770_h(double x, double y, double z) {
        double x1 = this.field_70165_t - x;
        double y1 = this.field_70163_u - y;
        double z1 = this.field_70161_v - z;
        // Uses the straight-line distance to the given point, so the 200-block limit is a sphere.
        return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    	// The shooter is rebuilt from the saved name, so a missing or unknown name leaves whatever
    	// Utils.getShooter returns.
    	if (compound.func_74764_b("OwnerName")) {
    		shooterName = compound.func_74779_i("OwnerName");
    		shooter = Utils.getShooter(shooterName, this);
    	}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		// A live shooter's current name takes priority over any name stored earlier.
		if (shooter != null) shooterName = shooter.func_70005_c_();

		compound.func_74782_a("OwnerName", new NBTTagString(shooterName));
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// The same owner name goes out with the spawn packet, so clients learn the shooter without
		// an NBT load.
		if (shooter != null) shooterName = shooter.func_70005_c_();

		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("OwnerName", shooterName);
		ByteBufUtils.writeTag(buffer, nbt);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		NBTTagCompound nbt = ByteBufUtils.readTag(additionalData);
		// Mirrors writeSpawnData; the tag is read back in the same form it was written.
		if (nbt.func_74764_b("OwnerName")) {
			shooterName = nbt.func_74779_i("OwnerName");
			shooter = Utils.getShooter(shooterName, this);
		}
	}
}
