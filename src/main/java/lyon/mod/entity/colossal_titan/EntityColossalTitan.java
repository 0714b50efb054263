/*
 * A large hostile multipart entity: its hitbox is 30.5 by 60.5 blocks, and it owns one EntityPart,
 * the head, which lives in the world as its own entity. The head is spawned when the titan is
 * added to the world and removed when the titan is removed. Each tick the titan runs its phase
 * logic, then moves every part to its own position plus the part's offsets and ticks it. In phase
 * 0 it turns toward the nearest player within 20 blocks, turning its body when the head would have
 * to turn too far. Damage routed through a part is dropped.
 */
package lyon.mod.entity.colossal_titan;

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

public class EntityColossalTitan extends EntityLiving implements IEntityMultiPart, IMob {
	/**
	 * Only read in the constructor, to derive the entity's width and height: 30.5 and 60.5.
	 */
	private static final AxisAlignedBB TITAN_AXIS_ALINGNED_BB = new AxisAlignedBB(0, 0, 0, 30.5D, 60.5D, 30.5D);

	private float lastTicksExisted;
	
	private EntityPart head;
	private EntityPart[] parts;
	
	private int phase = 0;
	
	public EntityColossalTitan(World worldIn) {
		super(worldIn);

		func_70105_a((float)(TITAN_AXIS_ALINGNED_BB.field_72336_d - TITAN_AXIS_ALINGNED_BB.field_72340_a), (float)(TITAN_AXIS_ALINGNED_BB.field_72337_e - TITAN_AXIS_ALINGNED_BB.field_72338_b));
		this.head = new EntityPart(field_70170_p, this, 7.5F, 7.5F, 0F, 52.5F, 0F, 200D, true);
		// The head is the only element, so the tick loop positions and ticks just that part.
		this.parts = new EntityPart[] {head};

		this.lastTicksExisted = 0.0F;
		
		// Lets the titan be drawn even when its bounding box lies outside the view frustum.
		this.field_70158_ak = true;
	}
	
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// The head part is spawned into the world with the titan, not when it is constructed.
		field_70170_p.func_72838_d(head);
	}
	
	@Override
	public void render(float partialTicks) {
		// Draws through the renderer registered for this entity (client only).
		Minecraft.func_71410_x().func_175598_ae().func_78713_a(this).func_76986_a(this, field_70165_t, field_70163_u, field_70161_v, field_70177_z, partialTicks);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// At zero health the titan is marked dead, but the rest of this tick, including phase
		// logic and part updates, still runs.
		if (this.func_110143_aJ() <= 0.0F) {
			this.func_70106_y();
		}
		
		applyPhase();
		
		for (EntityPart part : this.parts) {
			float yaw = field_70177_z;
			float pitch = 0.0F;
			// The head follows the titan's head yaw and pitch; any other part would take the body
			// yaw and zero pitch.
			if (part.equals(this.head)) {
				yaw = field_70759_as;
				pitch = field_70125_A;
			}
			
			// Parts are placed before their own tick, using the titan's position from this tick
			// plus each part's fixed offsets.
			part.func_70012_b(this.field_70165_t + part.xOff, this.field_70163_u + part.yOff, this.field_70161_v + part.zOff, yaw, pitch);
			part.func_70071_h_();
		}
	}
	
	public void applyPhase() {
		if (this.phase == 0) {
			// In phase 0 the titan looks at the nearest player within 20 blocks, if any.
			lookAtEntity(field_70170_p.func_184136_b(this, 20));
		}
	}
	
	public void lookAtEntity(Entity entity) {
		if (entity != null) {
			float yawhead = 0.0F;
			float pitch = 0.0F;
			float yaw = this.field_70177_z;
			
			Vec3d vec = new Vec3d(entity.field_70165_t-this.field_70165_t, entity.field_70163_u+entity.func_70047_e()-(this.field_70163_u+this.func_70047_e()), entity.field_70161_v-this.field_70161_v);
			
			// Head yaw relative to the body, in degrees: for example, if the angle term plus yaw
			// comes to 400, the % 360 gives 40 and yawhead becomes 320.
			yawhead = 360 - ((float)Math.toDegrees(Utils.getATanWithOffset(vec.field_72450_a, vec.field_72449_c)) + yaw) % 360;
			pitch = (float)Math.toDegrees(Utils.getATanWithOffset(vec.field_72448_b, Math.sqrt(vec.field_72450_a*vec.field_72450_a + vec.field_72449_c*vec.field_72449_c))) % 360;
			
			// When the relative head yaw is between 45 and 315 degrees, the body yaw steps by ten
			// times the value from getRotationSideWithRandom, and the head yaw steps the other way
			// by the same amount, wrapped into 0 to 360.
			if (Math.abs(yawhead) > 45 && Math.abs(yawhead) < 315) {
				yaw = (float)Utils.modulo(yaw + Utils.getRotationSideWithRandom(yawhead)*10D, 360D);
				yawhead = (float)Utils.modulo(yawhead - Utils.getRotationSideWithRandom(yawhead)*10D, 360D);
			}
				
			// The previous yaw is stored before the new rotation is set, so the renderer can
			// interpolate between the two.
			this.field_70126_B = this.field_70177_z;
			this.func_70101_b(yaw, pitch);
			
			// The head yaw and its previous value are updated only on the client side.
			if (field_70170_p.field_72995_K) {
				this.field_70758_at = field_70759_as;
				this.func_70034_d(yawhead);
			}
		}
	}
	
	@Override
	public void onRemovedFromWorld() {
		field_70170_p.func_72900_e(head);
		super.onRemovedFromWorld();
	}
	
	/**
	 * Returning false keeps the titan from despawning.
	 */
	@Override
	protected boolean func_70692_ba() {
		return false;
	}
	
	public void setLastTicksExisted(float value) {
		// Values outside 0 to 1 are ignored and the old value is kept.
		if (value >= 0 && value <= 1) {
			this.lastTicksExisted = value;
		}
	}
	
	public float getLastTicksExisted() {
		return lastTicksExisted;
	}
	
	public Entity[] func_70021_al() {
		return parts;
	}
	
	public int getPhase() {
		return phase;
	}

	@Override
	public void attackEntityFromPart(EntityPart dragonPart, DamageSource source, float damage) {
		// Hits on a part are discarded, so the head does no damage to the titan.
		return;
	}
	
	@Override
	public boolean func_70112_a(double distance)
	{
		// Drawn only up to 100 blocks: a distance of exactly 100 passes and 100.1 does not.
		return distance > 100.0D ? false : true;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z) {
		double x1 = this.field_70165_t - x;
		double y1 = this.field_70163_u - y;
		double z1 = this.field_70161_v - z;
		// Straight-line distance from the given point to the titan's position, checked against the
		// 100-block limit above.
		return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
	}
}
