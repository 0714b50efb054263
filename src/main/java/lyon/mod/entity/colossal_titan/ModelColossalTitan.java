/*
 * Builds the titan's static model as two chains of ModelRenderer parts under body: body2 carries
 * the torso, the head and both arms, and body carries both legs. Each arm runs from arm to elbow
 * to forearm, and each leg from leg to knee to foot, each child placed relative to its parent's
 * pivot. The pivots and box offsets are chosen so that matching pieces on the left and right line
 * up, and the feet end at the y the render method's -24 shift brings to the ground. Nothing in
 * this model sets part rotations before rendering, so rendering body draws the model in its built
 * pose.
 */
package lyon.mod.entity.colossal_titan;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelColossalTitan extends ModelBase {
	private final ModelRenderer body;
	private final ModelRenderer body2;
	private final ModelRenderer head;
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

	public ModelColossalTitan() {
		// Atlas size in pixels; the largest UV offsets used, such as (288, 144) and (0, 268), must
		// fit in 512 by 512.
		this.field_78090_t = 512;
		this.field_78089_u = 512;

		this.body = new ModelRenderer(this);
		// Model y grows downward, so -172 places the root high above the origin; every other
		// part's height is measured from here.
		this.body.func_78793_a(0.0F, -172.0F, 0.0F);

		this.body2 = new ModelRenderer(this);
		// body2's pivot sits 96 units below body's, and its box runs from -96 to 0 on y, so the
		// torso spans from -172 down to -76.
		this.body2.func_78793_a(0.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.body2);
		this.body2.field_78804_l.add((new ModelBox(this.body2, 0, 268, -32.0F, -96.0F, -13.0F, 64, 96, 26, 0.0F, true)));

		this.head = new ModelRenderer(this);
		// At body2's -96, which is the top edge of the torso box.
		this.head.func_78793_a(0.0F, -96.0F, 0.0F);
		this.body2.func_78792_a(this.head);
		// Two 32-unit cubes at the same place shrunk by 2 and 1.75, so the second is 0.25 larger
		// on each side and drawn over the first, with texture taken from UV rows 0 and 64.
		this.head.field_78804_l.add((new ModelBox(this.head, 0, 0, -16.0F, -30.0F, -16.0F, 32, 32, 32, -2.0F, true)));
		this.head.field_78804_l.add((new ModelBox(this.head, 0, 64, -16.0F, -30.0F, -16.0F, 32, 32, 32, -1.75F, true)));

		this.arm_right = new ModelRenderer(this);
		// At x 32, the right edge of the 64-wide torso, and 84 up from its bottom, 12 below its
		// top.
		this.arm_right.func_78793_a(32.0F, -84.0F, 0.0F);
		this.body2.func_78792_a(this.arm_right);
		// The box runs from -1 to 23 on x, so it reaches out past the torso; the left arm mirrors
		// it from -23 to 1.
		this.arm_right.field_78804_l.add((new ModelBox(this.arm_right, 96, 184, -1.0F, -12.0F, -12.0F, 24, 60, 24, -1.0F, true)));

		this.elbow_right = new ModelRenderer(this);
		// y 47 sits near the arm box's lower end at 48; the elbow's z of 3.5 is cancelled by the
		// forearm's -3.5, so the forearm lines up on z with the upper arm.
		this.elbow_right.func_78793_a(11.0F, 47.0F, 3.5F);
		this.arm_right.func_78792_a(this.elbow_right);
		this.elbow_right.field_78804_l.add((new ModelBox(this.elbow_right, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true)));

		this.forearm_right = new ModelRenderer(this);
		this.forearm_right.func_78793_a(0.0F, 0.0F, -3.5F);
		this.elbow_right.func_78792_a(this.forearm_right);
		this.forearm_right.field_78804_l.add((new ModelBox(this.forearm_right, 288, 144, -12.0F, -2.0F, -12.0F, 24, 60, 24, -2.0F, true)));

		this.arm_left = new ModelRenderer(this);
		this.arm_left.func_78793_a(-32.0F, -84.0F, 0.0F);
		this.body2.func_78792_a(this.arm_left);
		this.arm_left.field_78804_l.add((new ModelBox(this.arm_left, 0, 184, -23.0F, -12.0F, -12.0F, 24, 60, 24, -1.0F, true)));

		this.elbow_left = new ModelRenderer(this);
		this.elbow_left.func_78793_a(-11.0F, 47.0F, 3.5F);
		this.arm_left.func_78792_a(this.elbow_left);
		this.elbow_left.field_78804_l.add((new ModelBox(this.elbow_left, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true)));

		this.forearm_left = new ModelRenderer(this);
		this.forearm_left.func_78793_a(0.0F, 0.0F, -3.5F);
		this.elbow_left.func_78792_a(this.forearm_left);
		this.forearm_left.field_78804_l.add((new ModelBox(this.forearm_left, 192, 144, -12.0F, -2.0F, -12.0F, 24, 60, 24, -2.0F, true)));

		this.leg_right = new ModelRenderer(this);
		// x of 19 and y 96 below body's pivot, which is -76, the bottom of the torso.
		this.leg_right.func_78793_a(19.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.leg_right);
		this.leg_right.field_78804_l.add((new ModelBox(this.leg_right, 256, 0, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true)));

		this.knee_right = new ModelRenderer(this);
		// Pivot 49 with a box from -6 gives a knee spanning 43 to 59 on the leg; the left knee
		// reaches the same span from pivot 50 and a box from -7.
		this.knee_right.func_78793_a(0.0F, 49.0F, -4.5F);
		this.leg_right.func_78792_a(this.knee_right);
		this.knee_right.field_78804_l.add((new ModelBox(this.knee_right, 96, 0, -8.0F, -6.0F, -8.0F, 16, 16, 16, 1.0F, true)));

		this.foot_right = new ModelRenderer(this);
		// Knee pivot 49 plus 1 puts this foot's origin at 50 on the leg, the same as the left
		// foot's 50 plus 0, so both feet span 51 to 99; the z of 4.5 undoes the knee's -4.5.
		this.foot_right.func_78793_a(0.0F, 1.0F, 4.5F);
		this.knee_right.func_78792_a(this.foot_right);
		this.foot_right.field_78804_l.add((new ModelBox(this.foot_right, 272, 72, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true)));

		this.leg_left = new ModelRenderer(this);
		this.leg_left.func_78793_a(-19.0F, 96.0F, 0.0F);
		this.body.func_78792_a(this.leg_left);
		this.leg_left.field_78804_l.add((new ModelBox(this.leg_left, 160, 0, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true)));

		this.knee_left = new ModelRenderer(this);
		this.knee_left.func_78793_a(0.0F, 50.0F, -4.5F);
		this.leg_left.func_78792_a(this.knee_left);
		this.knee_left.field_78804_l.add((new ModelBox(this.knee_left, 96, 0, -8.0F, -7.0F, -8.0F, 16, 16, 16, 1.0F, true)));

		this.foot_left = new ModelRenderer(this);
		this.foot_left.func_78793_a(0.0F, 0.0F, 4.5F);
		this.knee_left.func_78792_a(this.foot_left);
		this.foot_left.field_78804_l.add((new ModelBox(this.foot_left, 176, 72, -12.0F, 1.0F, -12.0F, 24, 48, 24, 1.0F, true)));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
		// The lowest foot face is at -172 + 96 + 50 + 49 = 23, plus 1 of inflation is 24, so this
		// shift brings the feet to the entity's origin after the flip.
		GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
		this.body.func_78785_a(scale);
	}

	/**
	 * Overwrites, rather than adds to, the part's x, y and z rotation angles, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
