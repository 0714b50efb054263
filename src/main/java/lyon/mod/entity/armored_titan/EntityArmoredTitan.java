package lyon.mod.entity.armored_titan;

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

public class EntityArmoredTitan extends EntityLiving implements IEntityMultiPart, IMob {

	// Render
	private static final AxisAlignedBB TITAN_AXIS_ALINGNED_BB = new AxisAlignedBB(0, 0, 0, 15.0 / 2.0, 66.0 / 4.0, 15.0 / 2.0);

	private float lastTicksExisted;
	private EntityPart head;
	private EntityPart[] parts;
	private int phase = 0;

	public EntityArmoredTitan(World worldIn) {
		super(worldIn);
		this.func_70105_a((float) (TITAN_AXIS_ALINGNED_BB.field_72336_d - TITAN_AXIS_ALINGNED_BB.field_72340_a), (float) (TITAN_AXIS_ALINGNED_BB.field_72337_e - TITAN_AXIS_ALINGNED_BB.field_72338_b));
		// The head hitbox sits 12.6 blocks above the body origin and is tracked out to 200 blocks.
		this.head = new EntityPart(field_70170_p, this, 2.76F, 2.76F, 0.0F, 12.6F, 0.0F, 200.0D, true);

		this.parts = new EntityPart[] { head };
		this.lastTicksExisted = 0.0F;
		this.field_70158_ak = true;// Ignore the frustum check when rendering
	}

	/**
	 * Spawns the head part together with this entity; onRemovedFromWorld takes it away again.
	 */
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		this.field_70170_p.func_72838_d(this.head);
	}

	/**
	 * Draws through the renderer registered for this entity (client only).
	 */
	@Override
	public void render(float partialTicks) {

		Minecraft.func_71410_x().func_175598_ae().func_78713_a(this).func_76986_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, partialTicks);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Health at or below zero removes the entity at once, so no normal death sequence runs.
		if (func_110143_aJ() <= 0) {
			func_70106_y();
		}

		applyPhase();

		for (EntityPart part : parts) {

			float yaw = this.field_70177_z;
			float pitch = 0;
			// Only the head follows the head yaw and pitch; other parts keep the body yaw with
			// zero pitch.
			if (part.equals(head)) {
				yaw = this.field_70759_as;
				pitch = this.field_70125_A;
			}
			part.func_70012_b(this.field_70165_t + part.xOff, this.field_70163_u + part.yOff, this.field_70161_v + part.zOff, yaw, pitch);
			part.func_70071_h_();

		}
	}

	public void applyPhase() {
		if (this.phase == 0) {
			// In phase 0 the titan looks at the nearest player within 20 blocks, if any.
			this.lookAtEntity(this.field_70170_p.func_184136_b(this, 20.0D));
		}
	}

	public void lookAtEntity(Entity entity) {
		if (entity != null) {
			float yawhead = 0.0F;
			float pitch = 0.0F;
			float yaw = this.field_70177_z;
			Vec3d vec = new Vec3d(entity.field_70165_t - this.field_70165_t, entity.field_70163_u + entity.func_70047_e() - (this.field_70163_u + this.func_70047_e()), entity.field_70161_v - this.field_70161_v);
			// Example: with an atan result of 90 degrees and a body yaw of 30, yawhead = 360 -
			// (120 % 360) = 240.
			yawhead = (360F - (((float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw) % 360F));
			pitch = (float) Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt((vec.field_72450_a * vec.field_72450_a) + (vec.field_72449_c * vec.field_72449_c)))) % 360F;

			// Once the head is more than 45 degrees from the body in either direction, the body
			// turns 10 degrees toward the target and the head moves back by the same amount, so
			// the head stays within about 45 degrees.
			if (Math.abs(yawhead) > 45.0F && Math.abs(yawhead) < 315.0F) {// Rotate
																			// with
																			// a
																			// random
																			// 'bias'
				yaw = (float) Utils.modulo(yaw + (Utils.getRotationSideWithRandom(yawhead) * 10.0), 360.0);
				yawhead = (float) Utils.modulo(yawhead - (Utils.getRotationSideWithRandom(yawhead) * 10.0), 360.0);
			}

			// Setting the previous yaw to the current one stops the renderer from blending between
			// the old and new body yaw.
			this.field_70126_B = this.field_70177_z;// is such a lazy patch
													// good?
			func_70101_b(yaw, pitch);

			// The head rotation is only applied on the client.
			if (this.field_70170_p.field_72995_K) {
				this.field_70758_at = this.field_70759_as;// is ykw such a lazy
															// patch good?
				func_70034_d(yawhead);
			}

		}
	}

	/**
	 * Removes the head part from the world together with this entity.
	 */
	@Override
	public void onRemovedFromWorld() {
		// The head was added to the world on its own, so it must be removed here or it stays
		// behind.
		this.field_70170_p.func_72900_e(this.head);
		super.onRemovedFromWorld();
	}

	/**
	 * Returns if this entity can despawn according to the rules of Minecraft.
	 */
	@Override
	protected boolean func_70692_ba() {
		return false;
	}

	/**
	 * Set a value between 0-1 where 0 is the lastticksexisted which is unused
	 * and 1 which is a new tick.
	 */
	public void setLastTicksExisted(float value) {
		// Values outside 0 to 1 are ignored and the old value is kept.
		if (value >= 0 && value <= 1) {
			this.lastTicksExisted = value;
		}
	}

	/**
	 * Get the render tick offset for this lastticksexisted/ticksexisted model.
	 */
	public float getLastTicksExisted() {
		return this.lastTicksExisted;
	}

	/**
	 * Return a Entity array of parts for this entity.
	 */
	@Override
	public Entity[] func_70021_al() {
		return this.parts;
	}

	public int getPhase() {
		return this.phase;
	}

	@Override
	public void attackEntityFromPart(EntityPart dragonPart, DamageSource source, float damage) {
	}

	@Override
	public boolean func_70112_a(double distance) {
		// Rendered only within 100 blocks, measured as real distance rather than squared.
		if (distance > 100.0D) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean func_145770_h(double x, double y, double z) {
		double d0 = this.field_70165_t - x;
		double d1 = this.field_70163_u - y;
		double d2 = this.field_70161_v - z;
		// The argument is the true distance, because func_70112_a here compares it to 100 without
		// squaring.
		return this.func_70112_a(Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2));
	}

}
