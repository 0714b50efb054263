/*
 * Builds a jointed humanoid out of textured boxes on a 512 by 512 texture and draws it from a
 * single root. The body root holds the torso piece and both legs; the torso holds the head and
 * arms, the head holds the ear, and each limb chains to an elbow or knee and then to a forearm or
 * foot. Each child's pivot is given relative to its parent, so drawing the root draws the whole
 * tree in place.
 */
package lyon.mod.entity.attack_titan;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelAttackTitan extends ModelBase {
	
	private final ModelRenderer body2;
	private final ModelRenderer head;
	private final ModelRenderer ear_right;
	private final ModelRenderer arm_right;
	private final ModelRenderer elbow_right;
	private final ModelRenderer forearm_right;
	private final ModelRenderer arm_left;
	private final ModelRenderer elbow_left;
	private final ModelRenderer forearm_left;
	private final ModelRenderer leg_right;
	private final ModelRenderer knee_right;
	private final ModelRenderer foot_right;
	private final ModelRenderer leg_left;
	private final ModelRenderer knee_left;
	private final ModelRenderer foot_left;
	/**
	 * Root of the tree and the only piece drawn directly; every other piece hangs off it.
	 */
	private final ModelRenderer body;

	public ModelAttackTitan() {
		this.field_78090_t = 512;
		this.field_78089_u = 512;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -168.0F, 0.0F);
		
		this.body2 = new ModelRenderer(this);
		// A torso pivot at 192 under the root cancels the box's -192 top, so the torso spans root
		// y 0 to 96.
		this.body2.func_78793_a(0.0F, 192.0F, 0.0F);
		this.body.func_78792_a(this.body2);
		this.body2.field_78804_l.add(new ModelBox(this.body2, 0, 64, -32.0F, -192.0F, -12.0F, 64, 96, 24, 0.0F, true));
		
		this.head = new ModelRenderer(this);
		// At body2 y -192 the head pivot lands on root y 0, the top of the torso.
		this.head.func_78793_a(0.0F, -192.0F, 0.0F);
		this.body2.func_78792_a(this.head);
		this.head.field_78804_l.add(new ModelBox(this.head, 0, 0, -16.0F, -34.0F, -16.0F, 32, 32, 32, 2.0F, true));
		// The second head layer starts at the same corner but is 28 tall with an inflate of 3
		// against the first layer's 2, so it sits just outside it.
		this.head.field_78804_l.add(new ModelBox(this.head, 192, 212, -16.0F, -34.0F, -16.0F, 32, 28, 32, 3.0F, false));

		this.ear_right = new ModelRenderer(this);
		this.ear_right.func_78793_a(-17.5F, -17.0F, -4.0F);
		// Angles are radians: about -44.3, -15 and -13 degrees around x, y and z.
		setRotationAngle(this.ear_right, -0.7732F, -0.2618F, -0.2269F);
		this.head.func_78792_a(this.ear_right);
		this.ear_right.field_78804_l.add(new ModelBox(this.ear_right, 112, 0, -1.7173F, -7.3433F, -3.2778F, 1, 12, 4, 0.0F, false));

		this.arm_right = new ModelRenderer(this);
		// The arm pivot at body2 y -180 is root y 12, and the box starts 12 above it, so the arm
		// top meets the torso top.
		this.arm_right.func_78793_a(31.0F, -180.0F, 0.0F);
		this.body2.func_78792_a(this.arm_right);
		// A -1 inflate shrinks each face by one, so the 24 wide arm is drawn 22 wide.
		this.arm_right.field_78804_l.add(new ModelBox(this.arm_right, 96, 184, 0.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));

		this.elbow_right = new ModelRenderer(this);
		// The elbow pivot sits at x 12, the middle of the 0 to 24 arm box, near its bottom edge at
		// 40, and 6 along z.
		this.elbow_right.func_78793_a(12.0F, 39.0F, 6.0F);
		this.arm_right.func_78792_a(this.elbow_right);
		this.elbow_right.field_78804_l.add(new ModelBox(this.elbow_right, 96, 0, -8.0F, -8.0F, -10.5F, 16, 16, 16, 0.0F, true));

		this.forearm_right = new ModelRenderer(this);
		// The -6 in z undoes the elbow's +6, so the forearm is centred on the arm again.
		this.forearm_right.func_78793_a(0.0F, 1.0F, -6.0F);
		this.elbow_right.func_78792_a(this.forearm_right);
		this.forearm_right.field_78804_l.add(new ModelBox(this.forearm_right, 192, 144, -12.0F, -2.0F, -12.0F, 24, 44, 24, -1.0F, true));

		this.arm_left = new ModelRenderer(this);
		this.arm_left.func_78793_a(-31.0F, -180.0F, 0.0F);
		this.body2.func_78792_a(this.arm_left);
		this.arm_left.field_78804_l.add(new ModelBox(this.arm_left, 0, 184, -24.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));

		this.elbow_left = new ModelRenderer(this);
		this.elbow_left.func_78793_a(-12.0F, 39.0F, 6.0F);
		this.arm_left.func_78792_a(this.elbow_left);
		this.elbow_left.field_78804_l.add(new ModelBox(this.elbow_left, 96, 0, -8.0F, -8.0F, -10.5F, 16, 16, 16, 0.0F, true));

		this.forearm_left = new ModelRenderer(this);
		this.forearm_left.func_78793_a(0.0F, 1.0F, -6.0F);
		this.elbow_left.func_78792_a(this.forearm_left);
		this.forearm_left.field_78804_l.add(new ModelBox(this.forearm_left, 192, 144, -12.0F, -2.0F, -12.0F, 24, 44, 24, -1.0F, true));

		this.leg_right = new ModelRenderer(this);
		this.leg_right.func_78793_a(20.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.leg_right);
		this.leg_right.field_78804_l.add(new ModelBox(this.leg_right, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));

		this.knee_right = new ModelRenderer(this);
		this.knee_right.func_78793_a(0.0F, 52.0F, -6.0F);
		this.leg_right.func_78792_a(this.knee_right);
		this.knee_right.field_78804_l.add(new ModelBox(this.knee_right, 96, 0, -8.0F, -8.0F, -6.5F, 16, 16, 16, 0.0F, true));

		this.foot_right = new ModelRenderer(this);
		this.foot_right.func_78793_a(0.0F, 0.0F, 6.0F);
		this.knee_right.func_78792_a(this.foot_right);
		this.foot_right.field_78804_l.add(new ModelBox(this.foot_right, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));

		this.leg_left = new ModelRenderer(this);
		// The left leg pivot is one unit higher than the right's, but its box starts at y 1, so it
		// still draws from 96 to 148.
		this.leg_left.func_78793_a(-20.0F, 95.0F, 0.0F);
		this.body.func_78792_a(this.leg_left);
		this.leg_left.field_78804_l.add(new ModelBox(this.leg_left, 160, 0, -12.0F, 1.0F, -12.0F, 24, 52, 24, 0.0F, true));

		this.knee_left = new ModelRenderer(this);
		this.knee_left.func_78793_a(0.0F, 52.0F, -6.0F);
		this.leg_left.func_78792_a(this.knee_left);
		// Knee pivot 95 + 52 = 147 with a box top of -7 gives 140 to 156, matching the right
		// knee's 148 - 8.
		this.knee_left.field_78804_l.add(new ModelBox(this.knee_left, 96, 0, -8.0F, -7.0F, -6.5F, 16, 16, 16, 0.0F, true));

		this.foot_left = new ModelRenderer(this);
		this.foot_left.func_78793_a(0.0F, 0.0F, 6.0F);
		this.knee_left.func_78792_a(this.foot_left);
		this.foot_left.field_78804_l.add(new ModelBox(this.foot_left, 176, 76, -12.0F, 1.0F, -12.0F, 24, 44, 24, 0.0F, true));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Rotates 180 degrees about X before drawing, turning the downward-growing model upright.
		GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
		// This translation follows the rotation, so it acts in the flipped frame.
		GlStateManager.func_179137_b(0, -24 * scale , 0);
		this.body.func_78785_a(scale);
	}
	
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
