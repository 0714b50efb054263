/*
 * Flies a high-explosive shell under gravity and blows it up on its first hit. The constructors
 * turn a speed, yaw and pitch into a velocity. On the server each tick adds gravity, then checks
 * for entity and block hits before moving. An entity hit deals 10 damage and a strength-4
 * explosion. A block hit gives only the explosion. ConfigHandler.shouldShellDestroyBlocks decides
 * whether that explosion may break blocks. The shooter is kept by name through NBT and the spawn
 * packet.
 */
package lyon.mod.entity.high_explosive_shell;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.utils.Utils;
import lyon.mod.utils.handlers.ConfigHandler;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityHighExplosiveShell extends Entity implements IEntityAdditionalSpawnData {
	/**
	 * Only the box's size is used, giving a hitbox of half a block on each side.
	 */
	private static final AxisAlignedBB SHELL_AXIS_ALINGNED_BB = new AxisAlignedBB(0D, 0D, 0D, 0.5D, 0.5D, 0.5D);

	/**
	 * Starts empty, so an empty name is saved and sent when no shooter was set.
	 */
	private String shooterName = "";
	private EntityLivingBase shooter;

	public EntityHighExplosiveShell(World worldIn) {
        super(worldIn);
        // The width is max X minus min X and the height max Y minus min Y, so both are 0.5.
        func_70105_a((float)(SHELL_AXIS_ALINGNED_BB.field_72336_d - SHELL_AXIS_ALINGNED_BB.field_72340_a), (float)(SHELL_AXIS_ALINGNED_BB.field_72337_e - SHELL_AXIS_ALINGNED_BB.field_72338_b));
    }

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z) {
        this(worldIn);
        func_70107_b(x, y, z);
    }

	public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double xVel, double yVel, double zVel) {
        this(worldIn, x, y, z);

        // Velocity is only added on the server; clients get it through the engine's motion sync.
        if (!field_70170_p.field_72995_K) {
            func_70024_g(xVel, yVel, zVel);
        }
    }

    public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch) {
    	// Turns speed and angles into a vector: x = -sin(yaw)cos(pitch)v, y = -sin(pitch)v, z =
    	// cos(yaw)cos(pitch)v; for example yaw 0, pitch 0, v 3 gives x 0, y 0, z 3.
    	this(worldIn, x, y, z, -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity, MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(yaw, 360.0))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0))) * velocity);
    	// The previous rotation is copied before setRotation below, so the renderer's first blend
    	// starts from the earlier angles.
    	field_70126_B = (float)Utils.modulo(field_70177_z, 360.0);
    	field_70127_C = (float)Utils.modulo(field_70125_A, 360.0);
    	this.func_70101_b((float)Utils.modulo(yaw, 360.0), (float)Utils.modulo(pitch, 360.0));
    }

    public EntityHighExplosiveShell(World worldIn, double x, double y, double z, double velocity, float yaw, float pitch, EntityPlayer shooter) {
    	this(worldIn, x, y, z, velocity, yaw, pitch);
    	this.shooter = shooter;
    	// noClip makes the engine's move ignore blocks, leaving block impact to
    	// checkForBlockCollision.
    	field_70145_X = true;
    }

    @Override
    public void func_70071_h_() {
        // The base update runs the entity's own per-tick work, such as removal below the world.
        super.func_70071_h_();

        // This shell falls three times as fast as grapeshot: 0.02943 per tick, so after 10 ticks
        // it has lost about 0.29 blocks per tick of lift.
        if (!field_70170_p.field_72995_K && !field_70128_L) {
        	// Apply gravity and mark the motion for syncing to clients
        	this.field_70181_x += -0.02943D;
            field_70133_I = true;
        }

        // Both checks run before the move and use the box swept by this tick's motion; an entity
        // hit marks the shell dead, and the dead check in checkForBlockCollision then stops a
        // second explosion that tick.
        if (!field_70170_p.field_72995_K) {
            checkForEntityCollision();
            checkForBlockCollision();
        }

        // The old position is saved before moving so frames can be blended between ticks.
        this.field_70169_q = this.field_70165_t;
 		this.field_70167_r = this.field_70163_u;
 		this.field_70166_s = this.field_70161_v;
 		this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);

 		// Pitch is asin(-motionY / speed), so a shell climbing straight up faces -90 and one
 		// diving straight down faces 90.
 		this.func_70101_b((float)Math.toDegrees(Utils.getATanWithOffset(field_70179_y, -field_70159_w)), (float)Math.toDegrees(Math.asin(-field_70181_x / Utils.calcVel(field_70159_w, field_70181_x, field_70179_y))));
    }

    public void checkForEntityCollision() {
    	if (!this.field_70128_L) {
    		// The search box is the hitbox stretched along the motion, covering the coming move.
    		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y));

    		if(list != null) {
    			Entity destroyedByEntity = null;

    			for(Entity e : list) {
    				// Cannons are ignored for the first three ticks so the shell can leave the
    				// barrel; unlike grapeshot, other shells are valid targets.
    				if(this.field_70173_aa <= 3 && (e instanceof EntityCannon || e instanceof EntityMobileCannon)) continue;
    				else {
    					// The nearest candidate by Utils.getEntityDist wins, so only one entity
    					// takes the direct 10 damage.
    					if(destroyedByEntity == null) destroyedByEntity = e;
    					else if(Utils.getEntityDist(this, e) < Utils.getEntityDist(this, destroyedByEntity)) destroyedByEntity = e;
    				}
    			}

    			if(destroyedByEntity != null) {
    				// The damage source names this shell and the shooter, so the hit is credited
    				// to whoever fired.
    				destroyedByEntity.func_70097_a(DamageSource.func_188403_a(this, shooter), 10F);
    				// The explosion is centred on the shell's position before this tick's move,
    				// with strength 4 and the flag that lets it cause damage and fire.
    				field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 4F, true);
    				this.func_70106_y();
    			}
    		}
    	}
    }

    public void checkForBlockCollision() {
    	if (!this.field_70128_L) {
    		List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y));

    		// As with grapeshot, impacts in the first tick are ignored so the shell can clear its
    		// spawn point.
    		if(list != null && !list.isEmpty() && this.field_70173_aa > 1) {
    			// A block hit explodes with the same strength as an entity hit but deals no direct
    			// damage.
    			field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 4F, true);
    			this.func_70106_y();
    		}
    	}
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public void func_174812_G() {
        // The kill command removes the shell on the server without exploding it.
        if (!field_70170_p.field_72995_K && !this.field_70128_L) {
        	this.func_70106_y();
        }
    }

    public boolean func_70112_a(double distance) {
        // The shell is drawn out to 200 blocks away.
        return distance <= 200.0D;
    }

    @Override
    public boolean func_145770_h(double x, double y, double z) {
        double x1 = this.field_70165_t - x;
        double y1 = this.field_70163_u - y;
        double z1 = this.field_70161_v - z;
        // Uses straight-line distance, so the 200-block limit is a sphere.
        return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
    }

    @Override
    public boolean func_174816_a(Explosion explosionIn, World worldIn, BlockPos pos, IBlockState blockStateIn, float strength) {
    	// Each block the explosion reaches may be broken only when shouldShellDestroyBlocks is
    	// true; otherwise the blast still hurts entities but leaves the terrain.
    	return ConfigHandler.shouldShellDestroyBlocks;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    	// The shooter is rebuilt from the stored name; without the tag both fields keep their
    	// current values.
    	if (compound.func_74764_b("OwnerName")) {
    		shooterName = compound.func_74779_i("OwnerName");
    		shooter = Utils.getShooter(shooterName, this);
    	}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		// A live shooter's name replaces any older stored name before saving.
		if (shooter != null) shooterName = shooter.func_70005_c_();

		compound.func_74782_a("OwnerName", new NBTTagString(shooterName));
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// The owner name is also sent in the spawn packet so clients can find the shooter.
		if (shooter != null) shooterName = shooter.func_70005_c_();

		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("OwnerName", shooterName);
		ByteBufUtils.writeTag(buffer, nbt);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		NBTTagCompound nbt = ByteBufUtils.readTag(additionalData);
		// Reads back the tag written by writeSpawnData, in the same form.
		if (nbt.func_74764_b("OwnerName")) {
			shooterName = nbt.func_74779_i("OwnerName");
			shooter = Utils.getShooter(shooterName, this);
		}
	}
}
