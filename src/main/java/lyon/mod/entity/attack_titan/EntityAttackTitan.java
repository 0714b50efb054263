/*
 * Defines a monster (IMob) entity sized from a 7.5 by 16.5 box, with one separate head part that
 * follows it. Each tick runs the base update, then the current phase behaviour, which in phase 0
 * turns toward the entity found by func_184136_b within 20, and then moves every part to the
 * titan's position plus that part's offsets. The head is added to and removed from the world
 * alongside the titan. lastTicksExisted is shared with the renderer, which reads and writes it
 * every client frame.
 */
package lyon.mod.entity.attack_titan;

import lyon.mod.entity.entity_part.EntityPart;
import lyon.mod.utils.Utils;
import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAttackTitan extends EntityLiving implements IEntityMultiPart, IMob {
	
	private static final AxisAlignedBB TITAN_AXIS_ALINGNED_BB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 7.5D, 16.5D, 7.5D);
	private float lastTicksExisted;
	
	private EntityPart head;
	private EntityPart[] parts;
	
	private int phase = 0;
	
	public EntityAttackTitan(World worldIn) {
		super(worldIn);
		// Width comes from the box's x extent and height from its y extent, so the values passed
		// are 7.5 and 16.5.
		this.func_70105_a((float) (TITAN_AXIS_ALINGNED_BB.field_72336_d - TITAN_AXIS_ALINGNED_BB.field_72340_a), (float) (TITAN_AXIS_ALINGNED_BB.field_72337_e - TITAN_AXIS_ALINGNED_BB.field_72338_b));
		
    	// Both sizes evaluate to 92 * 3 / 100 = 2.76, and 420 * 3 / 100 gives 12.6 for the one
    	// non-zero offset.
    	this.head = new EntityPart(this.field_70170_p, this, 92f * 3f / 100f, 92f * 3f / 100f, 0F, 420f * 3f / 100f, 0F, 200D, true);
    	
    	this.parts = new EntityPart[] {this.head};
    	this.lastTicksExisted = 0;
        this.field_70158_ak = true;
	}
	
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// The head is its own entity, so it has to be added to the world here and is taken out
		// again in onRemovedFromWorld.
		this.field_70170_p.func_72838_d(this.head);
	}
	
	@Override
	public void render(float partialTicks) {
		// Draws through the renderer registered for this entity (client only).
		Minecraft.func_71410_x().func_175598_ae().func_78713_a(this).func_76986_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, partialTicks);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.func_110143_aJ() <= 0) {
			this.func_70106_y();
		}
		// Runs before the part loop, so the head is placed with this tick's head yaw and pitch
		// rather than last tick's.
		this.applyPhase();
		for (EntityPart p : this.parts) {
			float yaw = this.field_70177_z;
			float pitch = 0F;
			if (p.equals(this.head)) {
				yaw = this.field_70759_as;
				pitch = this.field_70125_A;
			}
			p.func_70012_b(this.field_70165_t + p.xOff, this.field_70163_u + p.yOff, this.field_70161_v + p.zOff, yaw, pitch);
			p.func_70071_h_();
		}
	}
	
	/**
	 * Applies the behaviour of the current phase
	 */
	public void applyPhase() {
		if (this.phase == 0) {
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20.0F));
		}
	}

	/* World Interaction */
	
	public void lookAtEntity(Entity e) {
		if (e != null) {
			float yawhead = 0F;
			float pitch = 0F;
			float yaw = this.field_70177_z;
			Vec3d vec = new Vec3d(e.field_70165_t - this.field_70165_t, e.field_70163_u + e.func_70047_e() - (this.field_70163_u + this.func_70047_e()), e.field_70161_v - this.field_70161_v);
			// Head yaw is relative to the body: with a target bearing of 90 degrees and body yaw
			// 0, yawhead = 360 - (90 + 0) % 360 = 270.
			yawhead = 360F - ((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw) % 360F;
			pitch = (float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c))) % 360F;
			// Turn the body when the head would turn too far
			if (Math.abs(yawhead) > 45F && Math.abs(yawhead) < 315F) {
				// A yawhead of 270 lies between 45 and 315, so the body turns by ten times the
				// getRotationSideWithRandom value and the head yaw shifts back by the same amount.
				yaw = (float) Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead) * 10D, 360D);
				yawhead = (float) Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead) * 10D, 360D);
			}
			this.field_70126_B = this.field_70177_z;
			this.func_70101_b(yaw, pitch);
            // Head yaw is applied only in the client world; the body rotation above is set on both
            // sides.
            if (this.field_70170_p.field_72995_K) {
                this.field_70758_at = this.field_70759_as;
                this.func_70034_d(yawhead);
            }
		}
	}
	
	@Override
	public void onRemovedFromWorld() {
		this.field_70170_p.func_72900_e(this.head);
		super.onRemovedFromWorld();
	}
	
	protected boolean func_70692_ba() {
        return false;
    }
	
	@Override
	public void attackEntityFromPart(EntityPart dragonPart, DamageSource source, float damage) {}
	
	@Override
	public boolean func_70112_a(double distance) {
        if (distance <= 100.0D)
            return true;
		return false;
    }
	
	@Override
	public boolean func_145770_h(double x, double y, double z) {
        double x1 = this.field_70165_t - x;
        double y1 = this.field_70163_u - y;
        double z1 = this.field_70161_v - z;
        // A point 60 away in x and 80 in z is exactly 100 away, so it still passes the limit.
        return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
	}
	
	public void setLastTicksExisted(float ticks) {
		// Values outside 0 to 1 are dropped, leaving the previous value in place.
		if (ticks >= 0F && ticks <= 1F)
			this.lastTicksExisted = ticks;
	}
	
	public float getLastTicksExisted() {
		return this.lastTicksExisted;
	}
	
	public Entity[] func_70021_al() {
        return this.parts;
    }
	
	public int getPhase() {
		return this.phase;
	}

}
