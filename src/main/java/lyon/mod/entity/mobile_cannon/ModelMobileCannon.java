/*
 * Builds a box model of a two-wheeled cannon on a 256 by 128 texture sheet, as a tree of parts
 * hung from root. Root holds an axle bar and parents the barrel part (which carries a tilted
 * trigger) and a tires group holding one wheel part per side. Each wheel part carries two children
 * pre-rotated by -0.7854 rad (45 degrees), which place rim and spoke boxes on the diagonals.
 * Because children inherit their parent's transform, RenderMobileCannon turns the whole cannon
 * through root, pitches the barrel through cannon and spins the wheels through tire_left and
 * tire_right. The render method flips and shifts the frame, then draws everything from root.
 */
package lyon.mod.entity.mobile_cannon;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelMobileCannon extends ModelBase {

  /**
   * Public so the renderer can write rotations into root, cannon, tire_left and tire_right each
   * frame.
   */
  public ModelRenderer root;
  public ModelRenderer cannon;
  public ModelRenderer trigger;
  public ModelRenderer tires;
  public ModelRenderer tire_left;
  public ModelRenderer tire_left_2;
  public ModelRenderer tire_left_3;
  public ModelRenderer tire_right;
  public ModelRenderer tire_right_2;
  public ModelRenderer tire_right_3;

  public ModelMobileCannon() {
    // Texture width and height in pixels; every ModelBox u,v offset below indexes into this sheet.
    this.field_78090_t = 256;
    this.field_78089_u = 128;

    this.root = new ModelRenderer(this);
    this.root.func_78793_a(0.0F, 12.0F, 0.0F);
    // Axle bar 22 units wide, from x=-11 to 11; the wheels pivot at x=9 and x=-9 with boxes 2
    // units either side, so they end flush with the axle ends.
    this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -11.0F, -2.0F, -2.0F, 22, 4, 4, 0.0F, false));

    this.cannon = new ModelRenderer(this);
    this.cannon.func_78793_a(0.0F, -3.0F, 0.0F);
    // As a child of root, the barrel turns with root's yaw; its own X rotation pitches it about a
    // pivot 3 units from root's.
    this.root.func_78792_a(this.cannon);
    // Main tube runs along Z from -19 to 11 (-19 + 30); the boxes after it wrap it with wider
    // sections and a back plate.
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 0, 8, -3.0F, -3.0F, -19.0F, 6, 6, 30, 0.0F, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 52, 20, -4.0F, 0.0F, -4.0F, 8, 5, 8, 0.0F, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 47, 5, -4.0F, -4.0F, 6.0F, 8, 8, 5, 0.0F, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 42, 18, -4.0F, -4.0F, 4.0F, 8, 9, 1, 0, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 78, 0, -4.0f, -4.0f, -19.0f, 8, 8, 4, 0, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 42, 0, -4.0f, -4.0f, -14.0f, 8, 8, 10, 0, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 42, 18, -4.0f, 4.0f, -5.0f, 8, 1, 1, 0, false));
    this.cannon.field_78804_l.add(new ModelBox(this.cannon, 53, 9, -3.0f, -3.0f, 11.0f, 6, 6, 1, 0, false));

    this.trigger = new ModelRenderer(this);
    this.trigger.func_78793_a(0.0F, 0.0F, 0.0F);
    // Fixed tilt about X that the renderer never changes; as a child of cannon, the trigger still
    // pitches with the barrel.
    this.setRotateAngle(this.trigger, -0.6894F, 0.0F, 0.0F);
    this.cannon.func_78792_a(this.trigger);
    this.trigger.field_78804_l.add(new ModelBox(this.trigger, 52, 4, -1.0F, -9.71F, 7.2F, 2, 2, 6, 0.0F, false));

    this.tires = new ModelRenderer(this);
    // Empty grouping part with no boxes of its own; it only hangs both wheels under root at root's
    // pivot.
    this.tires.func_78793_a(0.0F, 0.0F, 0.0F);
    this.root.func_78792_a(this.tires);

    this.tire_left = new ModelRenderer(this);
    // Left wheel hub at x=9; the spin angle the renderer writes here turns all of this part's
    // boxes and both child parts about this point.
    this.tire_left.func_78793_a(9.0F, 0.0F, 0.0F);
    this.tires.func_78792_a(this.tire_left);
    // The four 2-thick boxes at y and z offsets of plus or minus 10 to 12 form the straight rim
    // sides, the two 20-long boxes a cross of spokes, and the 6-unit cube the hub.
    this.tire_left.field_78804_l
      .add(new ModelBox(this.tire_left, 0, 66, -2.0F, 10.0F, -6.0F, 4, 2, 12, 0.0F, false));
    this.tire_left.field_78804_l.add(new ModelBox(this.tire_left, 0, 66, -2.0F, -12.0F, -6.0F, 4, 2, 12, 0.0F, false));
    this.tire_left.field_78804_l.add(new ModelBox(this.tire_left, 28, 50, -2.0F, -6.0F, 10.0F, 4, 12, 2, 0.0F, false));
    this.tire_left.field_78804_l.add(new ModelBox(this.tire_left, 28, 50, -2.0F, -6.0F, -12.0F, 4, 12, 2, 0.0F, false));
    this.tire_left.field_78804_l.add(new ModelBox(this.tire_left, 104, 0, -1.0F, -10.0F, -1.0F, 2, 20, 2, 0.0F, false));
    this.tire_left.field_78804_l
      .add(new ModelBox(this.tire_left, 104, 0, -1.0F, -1.0F, -10.0F, 2, 2, 20, 0.0F, false));
    this.tire_left.field_78804_l.add(new ModelBox(this.tire_left, 26, 65, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

    this.tire_left_2 = new ModelRenderer(this);
    this.tire_left_2.func_78793_a(0.0F, 0.0F, 0.0F);
    // A -45 degree turn about X moves these Z-axis rim and spoke boxes onto one diagonal pair
    // between the straight rim sides.
    this.setRotateAngle(this.tire_left_2, -0.7854F, 0.0F, 0.0F);
    this.tire_left.func_78792_a(this.tire_left_2);
    this.tire_left_2.field_78804_l
      .add(new ModelBox(this.tire_left_2, 0, 44, -2.0F, -3.7571F, 10.7271F, 4, 8, 2, 0.0F, false));
    this.tire_left_2.field_78804_l
      .add(new ModelBox(this.tire_left_2, 35, 44, -2.0F, -4.2571F, 11.7271F, 4, 2, 1, 0.0F, false));
    this.tire_left_2.field_78804_l
      .add(new ModelBox(this.tire_left_2, 0, 44, -2.0F, -3.7571F, -12.7279F, 4, 8, 2, 0.0F, false));
    this.tire_left_2.field_78804_l
      .add(new ModelBox(this.tire_left_2, 35, 44, -2.0F, -4.2571F, -12.7279F, 4, 2, 1, 0.0F, false));
    this.tire_left_2.field_78804_l
      .add(new ModelBox(this.tire_left_2, 104, 0, -1.0F, -1.0F, -11.0F, 2, 2, 22, 0.0F, false));

    this.tire_left_3 = new ModelRenderer(this);
    // Same -45 degree turn, but its boxes lie along Y, so they land on the other diagonal, 90
    // degrees from tire_left_2's; its pivot sits one unit back on Z.
    this.tire_left_3.func_78793_a(0.0F, 0.0F, -1.0F);
    this.setRotateAngle(this.tire_left_3, -0.7854F, 0.0F, 0.0F);
    this.tire_left.func_78792_a(this.tire_left_3);
    this.tire_left_3.field_78804_l
      .add(new ModelBox(this.tire_left_3, 0, 55, -2.0F, 10.03F, -3.05F, 4, 2, 8, 0.0F, false));
    this.tire_left_3.field_78804_l
      .add(new ModelBox(this.tire_left_3, 23, 44, -2.0F, 11.03F, -3.534F, 4, 1, 2, 0.0F, false));
    this.tire_left_3.field_78804_l
      .add(new ModelBox(this.tire_left_3, 0, 55, -2.0F, -13.44F, -3.05F, 4, 2, 8, 0.0F, false));
    this.tire_left_3.field_78804_l
      .add(new ModelBox(this.tire_left_3, 23, 44, -2.0F, -13.44F, -3.54F, 4, 1, 2, 0.0F, false));
    this.tire_left_3.field_78804_l
      .add(new ModelBox(this.tire_left_3, 104, 0, -1.0F, -12.0F, 0.0F, 2, 22, 2, 0.0F, false));

    this.tire_right = new ModelRenderer(this);
    // Right wheel at x=-9 reuses the left wheel's box layout with matching child parts.
    this.tire_right.func_78793_a(-9.0F, 0.0F, 0.0F);
    this.tires.func_78792_a(this.tire_right);
    // The trailing true mirrors this box's texture horizontally.
    this.tire_right.field_78804_l
      .add(new ModelBox(this.tire_right, 0, 66, -2.0F, 10.0F, -6.0F, 4, 2, 12, 0.0F, true));
    this.tire_right.field_78804_l
      .add(new ModelBox(this.tire_right, 0, 66, -2.0F, -12.0F, -6.0F, 4, 2, 12, 0.0F, true));
    this.tire_right.field_78804_l
      .add(new ModelBox(this.tire_right, 28, 50, -2.0F, -6.0F, 10.0F, 4, 12, 2, 0.0F, true));
    this.tire_right.field_78804_l
      .add(new ModelBox(this.tire_right, 28, 50, -2.0F, -6.0F, -12.0F, 4, 12, 2, 0.0F, true));
    this.tire_right.field_78804_l.add(new ModelBox(this.tire_right, 104, 0, -1.0F, -10.0F, -1.0F, 2, 20, 2, 0.0F, true));
    this.tire_right.field_78804_l.add(new ModelBox(this.tire_right, 104, 0, -1.0F, -1.0F, -10.0F, 2, 2, 20, 0.0F, true));
    this.tire_right.field_78804_l
      .add(new ModelBox(this.tire_right, 26, 65, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

    this.tire_right_2 = new ModelRenderer(this);
    this.tire_right_2.func_78793_a(0.0F, 0.0F, 0.0F);
    this.setRotateAngle(this.tire_right_2, -0.7854F, 0.0F, 0.0F);
    this.tire_right.func_78792_a(this.tire_right_2);
    this.tire_right_2.field_78804_l
      .add(new ModelBox(this.tire_right_2, 0, 44, -2.0F, -3.7571F, 10.7271F, 4, 8, 2, 0.0F, true));
    this.tire_right_2.field_78804_l
      .add(new ModelBox(this.tire_right_2, 35, 44, -2.0F, -4.2571F, 11.7271F, 4, 2, 1, 0.0F, true));
    this.tire_right_2.field_78804_l
      .add(new ModelBox(this.tire_right_2, 0, 44, -2.0F, -3.7571F, -12.7279F, 4, 8, 2, 0.0F, true));
    this.tire_right_2.field_78804_l
      .add(new ModelBox(this.tire_right_2, 35, 44, -2.0F, -4.2571F, -12.7279F, 4, 2, 1, 0.0F, true));
    this.tire_right_2.field_78804_l
      .add(new ModelBox(this.tire_right_2, 104, 0, -1.0F, -1.0F, -11.0F, 2, 2, 22, 0.0F, true));

    this.tire_right_3 = new ModelRenderer(this);
    this.tire_right_3.func_78793_a(0.0F, 0.0F, -1.0F);
    this.setRotateAngle(this.tire_right_3, -0.7854F, 0.0F, 0.0F);
    this.tire_right.func_78792_a(this.tire_right_3);
    this.tire_right_3.field_78804_l
      .add(new ModelBox(this.tire_right_3, 0, 55, -2.0f, 10.03F, -3.05F, 4, 2, 8, 0, true));
    this.tire_right_3.field_78804_l
      .add(new ModelBox(this.tire_right_3, 23, 44, -2.0F, 11.03F, -3.534F, 4, 1, 2, 0.0F, true));
    this.tire_right_3.field_78804_l
      .add(new ModelBox(this.tire_right_3, 0, 55, -2.0f, -13.44F, -3.05F, 4, 2, 8, 0, true));
    this.tire_right_3.field_78804_l
      .add(new ModelBox(this.tire_right_3, 23, 44, -2.0F, -13.44F, -3.54F, 4, 1, 2, 0.0F, true));
    this.tire_right_3.field_78804_l
      .add(new ModelBox(this.tire_right_3, 104, 0, -1.0F, -12.0F, 0.0F, 2, 22, 2, 0.0F, true));
  }

  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
    float netHeadYaw, float headPitch, float scale) {
    // Turns the model 180 degrees about the X axis, flipping it upside down into the world's
    // orientation with the barrel toward where the cannon fires.
    GlStateManager.func_179114_b(180f, 1f, 0f, 0f);
    GlStateManager.func_179137_b(0.0D, -24D * scale, 0.0D);
    // Drawing root also draws every child part with its inherited rotations, so root is the only
    // part rendered directly.
    this.root.func_78785_a(scale);
  }

  /**
   * Overwrites the part's X, Y and Z rotations in radians. The renderer calls this every frame for
   * root, cannon and both wheels. The constructor only sets fixed angles on the trigger and the
   * child tire parts, which the renderer never touches, so those angles persist.
   */
  public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
    modelRenderer.field_78795_f = x;
    modelRenderer.field_78796_g = y;
    modelRenderer.field_78808_h = z;
  }
}
