/*
 * Builds a jointed humanoid from textured boxes on a 512 by 512 texture sheet and draws it, with
 * body as the root part and the other parts hung under it in chains: arm, elbow, forearm; leg,
 * knee, foot; and leg, cheek. Drawing turns the frame 180 degrees about x and shifts it. For an
 * EntityArmoredTitan it then poses the parts through applyAnimation before rendering body at the
 * given scale. The renderer sets animationID and animationTick before each draw, and only
 * animation 0 has a pose, which turns head and body to the entity's interpolated rotations.
 */
package lyon.mod.entity.armored_titan;

import lyon.mod.utils.Utils;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelArmoredTitan extends ModelBase {

    /**
     * Fraction handed to lookAtEntity as partialTicks; setAnimationID resets it to 0 and the
     * renderer overwrites it every frame.
     */
    private float animationTick;
    /**
     * Selects the pose in applyAnimation; it starts at 0, so the look pose applies until another
     * id is set.
     */
    private int animationID;

    private final ModelRenderer body;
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
    private final ModelRenderer cheek_right;
    private final ModelRenderer leg_left;
    private final ModelRenderer knee_left;
    private final ModelRenderer foot_left;
    private final ModelRenderer cheek_left;

    public ModelArmoredTitan() {
        field_78090_t = 512;
        field_78089_u = 512;

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, -168.0F, 0.0F);
        // ModelBox arguments here: texture offset (0, 64), corner (-32, 0, -12), size 64 x 96 x
        // 24, inflation 0, mirrored; the next box repeats the geometry with inflation 1.0 and its
        // own texture, so it is drawn as a slightly larger shell over this one.
        body.field_78804_l.add(new ModelBox(body, 0, 64, -32.0F, 0.0F, -12.0F, 64, 96, 24, 0.0F, true));
        body.field_78804_l.add(new ModelBox(body, 0, 392, -32.0F, 0.0F, -12.0F, 64, 96, 24, 1.0F, true));

        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, 0.0F, 0.0F);
        body.func_78792_a(head);
        // All four head boxes share one 40-unit cube spanning y -38 to 2; inflations of -2, -1, -1
        // and -0.75 layer them, and the last is only 36 tall and not mirrored.
        head.field_78804_l.add(new ModelBox(head, 192, 212, -20.0F, -38.0F, -20.0F, 40, 40, 40, -2.0F, true));
        head.field_78804_l.add(new ModelBox(head, 161, 292, -20.0F, -38.0F, -20.0F, 40, 40, 40, -1.0F, true));
        head.field_78804_l.add(new ModelBox(head, 352, 294, -20.0F, -38.0F, -20.0F, 40, 40, 40, -1.0F, true));
        head.field_78804_l.add(new ModelBox(head, 0, 260, -20.0F, -38.0F, -20.0F, 40, 36, 40, -0.75F, false));

        arm_right = new ModelRenderer(this);
        arm_right.func_78793_a(32.0F, 12.0F, 0.0F);
        body.func_78792_a(arm_right);
        // The box starts at x 0, so it reaches outward from the pivot at x 32, the edge of the
        // 64-wide torso (-32 to 32); the left arm mirrors this with x from -24.
        arm_right.field_78804_l.add(new ModelBox(arm_right, 96, 184, 0.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
        arm_right.field_78804_l.add(new ModelBox(arm_right, 176, 372, 0.0F, -12.0F, -12.0F, 24, 52, 24, 0.0F, true));

        elbow_right = new ModelRenderer(this);
        // Offsets are from the arm pivot: x 12 is the middle of the 24-wide arm, and y 39 is just
        // above its lower end at -12 + 52 = 40.
        elbow_right.func_78793_a(12.0F, 39.0F, 6.0F);
        arm_right.func_78792_a(elbow_right);
        elbow_right.field_78804_l.add(new ModelBox(elbow_right, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));

        forearm_right = new ModelRenderer(this);
        // The z of -6 cancels the elbow's z of 6, so the forearm lines up with the arm at z 0.
        forearm_right.func_78793_a(0.0F, -2.0F, -6.0F);
        elbow_right.func_78792_a(forearm_right);
        forearm_right.field_78804_l.add(new ModelBox(forearm_right, 192, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, -2.0F, true));
        forearm_right.field_78804_l.add(new ModelBox(forearm_right, 272, 347, -12.0F, 0.0F, -12.0F, 24, 44, 24, -1.0F, true));

        arm_left = new ModelRenderer(this);
        arm_left.func_78793_a(-32.0F, 12.0F, 0.0F);
        body.func_78792_a(arm_left);
        arm_left.field_78804_l.add(new ModelBox(arm_left, 0, 184, -24.0F, -12.0F, -12.0F, 24, 52, 24, -1.0F, true));
        arm_left.field_78804_l.add(new ModelBox(arm_left, 272, 436, -24.0F, -12.0F, -12.0F, 24, 52, 24, 0.0F, true));

        elbow_left = new ModelRenderer(this);
        elbow_left.func_78793_a(-12.0F, 39.0F, 6.0F);
        arm_left.func_78792_a(elbow_left);
        elbow_left.field_78804_l.add(new ModelBox(elbow_left, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));

        forearm_left = new ModelRenderer(this);
        forearm_left.func_78793_a(0.0F, -2.0F, -6.0F);
        elbow_left.func_78792_a(forearm_left);
        forearm_left.field_78804_l.add(new ModelBox(forearm_left, 192, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, -2.0F, true));
        forearm_left.field_78804_l.add(new ModelBox(forearm_left, 272, 347, -12.0F, 0.0F, -12.0F, 24, 44, 24, -1.0F, true));

        leg_right = new ModelRenderer(this);
        // Legs pivot at x plus or minus 20 and y 96, the bottom of the 96-tall torso.
        leg_right.func_78793_a(20.0F, 96.0F, 0.0F);
        body.func_78792_a(leg_right);
        leg_right.field_78804_l.add(new ModelBox(leg_right, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));
        leg_right.field_78804_l.add(new ModelBox(leg_right, 256, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 1.0F, true));

        knee_right = new ModelRenderer(this);
        // y 52 is the full leg length; this z of -6 and the foot's z of 6 cancel, putting the foot
        // back under the leg.
        knee_right.func_78793_a(0.0F, 52.0F, -6.0F);
        leg_right.func_78792_a(knee_right);
        knee_right.field_78804_l.add(new ModelBox(knee_right, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true));

        foot_right = new ModelRenderer(this);
        foot_right.func_78793_a(0.0F, 0.0F, 6.0F);
        knee_right.func_78792_a(foot_right);
        foot_right.field_78804_l.add(new ModelBox(foot_right, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
        foot_right.field_78804_l.add(new ModelBox(foot_right, 272, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
        // Same geometry and inflation as the box above, differing only in texture offset.
        foot_right.field_78804_l.add(new ModelBox(foot_right, 288, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));

        cheek_right = new ModelRenderer(this);
        // The cheek hangs from the leg rather than the knee.
        cheek_right.func_78793_a(0.0F, 12.0F, 6.0F);
        leg_right.func_78792_a(cheek_right);
        cheek_right.field_78804_l.add(new ModelBox(cheek_right, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));

        leg_left = new ModelRenderer(this);
        leg_left.func_78793_a(-20.0F, 96.0F, 0.0F);
        body.func_78792_a(leg_left);
        leg_left.field_78804_l.add(new ModelBox(leg_left, 160, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 0.0F, true));
        leg_left.field_78804_l.add(new ModelBox(leg_left, 256, 0, -12.0F, 0.0F, -12.0F, 24, 52, 24, 1.0F, true));

        knee_left = new ModelRenderer(this);
        knee_left.func_78793_a(0.0F, 52.0F, -6.0F);
        leg_left.func_78792_a(knee_left);
        knee_left.field_78804_l.add(new ModelBox(knee_left, 96, 0, -8.0F, -8.0F, -8.0F, 16, 16, 16, 0.0F, true));

        foot_left = new ModelRenderer(this);
        foot_left.func_78793_a(0.0F, 0.0F, 6.0F);
        knee_left.func_78792_a(foot_left);
        foot_left.field_78804_l.add(new ModelBox(foot_left, 176, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 0.0F, true));
        foot_left.field_78804_l.add(new ModelBox(foot_left, 272, 76, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));
        foot_left.field_78804_l.add(new ModelBox(foot_left, 288, 144, -12.0F, 0.0F, -12.0F, 24, 44, 24, 1.0F, true));

        cheek_left = new ModelRenderer(this);
        cheek_left.func_78793_a(0.0F, 12.0F, 6.0F);
        leg_left.func_78792_a(cheek_left);
        cheek_left.field_78804_l.add(new ModelBox(cheek_left, 96, 0, -8.0F, -8.0F, -9.0F, 16, 16, 16, 0.0F, true));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The lowest point of the feet is y -168 + 96 + 52 + 44 = 24 model units, the same 24
        // units this shift moves by.
        GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179137_b(0.0, -24.0 * scale, 0.0);

        // Entities of other types are drawn without posing and keep whatever rotations were last
        // set.
        if (entity instanceof EntityArmoredTitan) {
            applyAnimation((EntityArmoredTitan) entity);
        }

        body.func_78785_a(scale);
    }

    public void applyAnimation(EntityArmoredTitan entity) {
        // Any id other than 0 leaves the part rotations as the last call set them.
        if (animationID == 0) {
            lookAtEntity(entity, this, animationTick);
        }
    }

    /**
     * Blends each pair of entity angle fields by partialTicks through Utils.interpolateAngle and
     * converts the degrees to radians; if either argument is of another type it does nothing.
     */
    public void lookAtEntity(Entity e, ModelBase m, float partialTicks) {
        if (e instanceof EntityArmoredTitan && m instanceof ModelArmoredTitan) {
            EntityArmoredTitan entity = (EntityArmoredTitan) e;
            ModelArmoredTitan model = (ModelArmoredTitan) m;

            model.head.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70759_as, entity.field_70758_at, partialTicks));
            // Pitch is negated, unlike the two yaw values.
            model.head.field_78795_f = (float) -Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks));
            model.body.field_78796_g = (float) Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks));
        }
    }

    /**
     * The renderer calls this every frame with that frame's partialTicks.
     */
    public void setAnimationTick(float tick) {
        animationTick = tick;
    }

    /**
     * The tick goes back to 0, but the renderer sets it again right after changing the id, so the
     * reset lasts only until that call.
     */
    public void setAnimationID(int id) {
        animationID = id;
        animationTick = 0;
    }

    public int getAnimationID() {
        return animationID;
    }
}
