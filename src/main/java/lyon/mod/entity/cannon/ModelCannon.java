/*
 * Builds a static cannon model as a tree of ModelRenderer parts hung under root, each part placed
 * relative to its parent's pivot. The tree has two parts that turn: base2 carries the stands, cc
 * and everything above, and cannon_main carries the barrel pieces cannon1 to cannon7 and
 * cannon_main2. RenderCannon overwrites base2's yaw and cannon_main's pitch every frame through
 * setRotateAngle, so whatever hangs under base2 turns with the entity and the barrel tilts with
 * it, while base1 stays put. Rendering root draws the whole tree in one call.
 */
package lyon.mod.entity.cannon;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelCannon extends ModelBase {
   /**
    * Only part rendered directly; its pivot is at the origin, so every other part's position is
    * relative to it through the chain of parents.
    */
   public ModelRenderer root;
   public ModelRenderer base1;
   public ModelRenderer base2;
   public ModelRenderer stand1;
   public ModelRenderer stand2;
   public ModelRenderer stand3;
   public ModelRenderer stand4;
   public ModelRenderer anchor1;
   public ModelRenderer anchor2;
   public ModelRenderer anchor3;
   public ModelRenderer anchor4;
   public ModelRenderer cc;
   public ModelRenderer anchor5;
   public ModelRenderer anchor6;
   public ModelRenderer cannon_main;
   public ModelRenderer cannon1;
   public ModelRenderer cannon2;
   public ModelRenderer cannon_main2;
   public ModelRenderer cannon3;
   public ModelRenderer cannon4;
   public ModelRenderer cannon5;
   public ModelRenderer cannon6;
   public ModelRenderer cannon7;

   public ModelCannon() {
      // Texture atlas size in pixels; every box's UV offset, such as (116, 1) for base2, must fall
      // inside 256 by 128.
      this.field_78090_t = 256;
      this.field_78089_u = 128;
      this.root = new ModelRenderer(this);
      this.root.func_78793_a(0.0F, 0.0F, 0.0F);
      this.base1 = new ModelRenderer(this);
      this.base1.func_78793_a(0.0F, 22.0F, 0.0F);
      // -1.5708 radians is about -90 degrees of yaw, so the x and z axes of every descendant are
      // swapped relative to the entity.
      this.setRotateAngle(this.base1, 0.0F, -1.5708F, 0.0F);
      this.root.func_78792_a(this.base1);
      // A 32 by 2 by 32 box from -16 to 16 on x and z, two blocks square at 1/16 scale; pivot y 22
      // plus box height 2 puts the base bottom at y 24, which the -24 shift in the render method
      // brings to the entity's feet.
      this.base1.field_78804_l.add(new ModelBox(this.base1, 0, 0, -16.0F, 0.0F, -16.0F, 32, 2, 32, 0.0F, true));
      this.base2 = new ModelRenderer(this);
      // Half a unit above base1's pivot and without its own box offset; RenderCannon replaces this
      // part's rotation each frame, so its initial rotation of zero never shows.
      this.base2.func_78793_a(0.0F, -0.5F, 0.0F);
      this.base1.func_78792_a(this.base2);
      this.base2.field_78804_l.add(new ModelBox(this.base2, 116, 1, -15.0F, 0.0F, -15.0F, 30, 2, 30, 0.0F, true));
      this.stand1 = new ModelRenderer(this);
      this.stand1.func_78793_a(2.0F, -8.0F, 9.5F);
      // The four stands sit at x of plus or minus 2 and z of plus or minus 9.5, 8 units up, with a
      // z roll of plus or minus 0.6981 radians, about 40 degrees, so the stands on each side lean
      // in opposite directions; each box runs from -4 to 12 on y around its pivot.
      this.setRotateAngle(this.stand1, 0.0F, 0.0F, -0.6981F);
      this.base2.func_78792_a(this.stand1);
      this.stand1.field_78804_l.add(new ModelBox(this.stand1, 0, 13, -1.5F, -4.0F, -1.5F, 3, 16, 3, 0.0F, true));
      this.stand2 = new ModelRenderer(this);
      this.stand2.func_78793_a(-2.0F, -8.0F, 9.5F);
      this.setRotateAngle(this.stand2, 0.0F, 0.0F, 0.6981F);
      this.base2.func_78792_a(this.stand2);
      this.stand2.field_78804_l.add(new ModelBox(this.stand2, 0, 13, -1.5F, -4.0F, -1.5F, 3, 16, 3, 0.0F, true));
      this.stand3 = new ModelRenderer(this);
      this.stand3.func_78793_a(-2.0F, -8.0F, -9.5F);
      this.setRotateAngle(this.stand3, 0.0F, 0.0F, 0.6981F);
      this.base2.func_78792_a(this.stand3);
      this.stand3.field_78804_l.add(new ModelBox(this.stand3, 0, 13, -1.5F, -4.0F, -1.5F, 3, 16, 3, 0.0F, true));
      this.stand4 = new ModelRenderer(this);
      this.stand4.func_78793_a(2.0F, -8.0F, -9.5F);
      this.setRotateAngle(this.stand4, 0.0F, 0.0F, -0.6981F);
      this.base2.func_78792_a(this.stand4);
      this.stand4.field_78804_l.add(new ModelBox(this.stand4, 0, 13, -1.5F, -4.0F, -1.5F, 3, 16, 3, 0.0F, true));
      this.anchor1 = new ModelRenderer(this);
      this.anchor1.func_78793_a(-8.5F, 0.0F, -9.6F);
      this.base2.func_78792_a(this.anchor1);
      this.anchor2 = new ModelRenderer(this);
      this.anchor2.func_78793_a(-9.0F, 0.0F, 9.1F);
      this.base2.func_78792_a(this.anchor2);
      this.anchor3 = new ModelRenderer(this);
      this.anchor3.func_78793_a(9.0F, 0.0F, 9.1F);
      this.base2.func_78792_a(this.anchor3);
      this.anchor4 = new ModelRenderer(this);
      this.anchor4.func_78793_a(9.0F, 0.0F, -9.1F);
      this.base2.func_78792_a(this.anchor4);
      this.cc = new ModelRenderer(this);
      this.cc.func_78793_a(0.0F, -10.0F, 0.0F);
      // Ten units above base2 and given a further -90 degrees of yaw, so its 22-unit box, from -11
      // to 11 on its own x, lies crosswise to base2's x axis.
      this.setRotateAngle(this.cc, 0.0F, -1.5708F, 0.0F);
      this.base2.func_78792_a(this.cc);
      this.cc.field_78804_l.add(new ModelBox(this.cc, 0, 34, -11.0F, -2.0F, -2.0F, 22, 4, 4, 0.0F, true));
      this.anchor5 = new ModelRenderer(this);
      // anchor5 and anchor6 sit at x of plus or minus 9.5, near the ends of cc's box, and each
      // carries a 5 by 6 by 6 block.
      this.anchor5.func_78793_a(9.5F, 0.0F, 0.0F);
      this.cc.func_78792_a(this.anchor5);
      this.anchor5.field_78804_l.add(new ModelBox(this.anchor5, 0, 42, -2.5F, -3.0F, -3.0F, 5, 6, 6, 0.0F, true));
      this.anchor6 = new ModelRenderer(this);
      this.anchor6.func_78793_a(-9.5F, 0.0F, 0.0F);
      this.cc.func_78792_a(this.anchor6);
      this.anchor6.field_78804_l.add(new ModelBox(this.anchor6, 0, 42, -2.5F, -3.0F, -3.0F, 5, 6, 6, 0.0F, true));
      this.cannon_main = new ModelRenderer(this);
      // Pivot for the barrel's tilt: RenderCannon sets this part's x rotation to the negated
      // pitch, and every cannonN child turns about this point with it; the core box runs from -10
      // to 20 on z, so most of it lies on the +z side of the pivot.
      this.cannon_main.func_78793_a(0.0F, -2.0F, -1.0F);
      this.cc.func_78792_a(this.cannon_main);
      this.cannon_main.field_78804_l.add(new ModelBox(this.cannon_main, 0, 42, -3.0F, -4.0F, -10.0F, 6, 6, 30, 0.0F, true));
      this.cannon1 = new ModelRenderer(this);
      // Each barrel piece is pivoted at cannon_main's origin, so its box coordinates are read
      // directly in cannon_main's frame and it inherits the pitch without extra offsets.
      this.cannon1.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon1);
      // The 8 by 8 pieces are one unit wider on each side than the 6 by 6 core; along z they cover
      // -10 to -5 (cannon1), 5 to 15 (cannon4) and 16 to 20 (cannon3).
      this.cannon1.field_78804_l.add(new ModelBox(this.cannon1, 78, 46, -4.0F, -5.0F, -10.0F, 8, 8, 5, 0.0F, true));
      this.cannon2 = new ModelRenderer(this);
      this.cannon2.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon2);
      this.cannon2.field_78804_l.add(new ModelBox(this.cannon2, 42, 52, -4.0F, -5.0F, -4.0F, 8, 9, 1, 0.0F, true));
      this.cannon_main2 = new ModelRenderer(this);
      this.cannon_main2.func_78793_a(0.0F, 0.0F, 0.0F);
      // -0.0115 radians is under one degree, a slight tilt about x.
      this.setRotateAngle(this.cannon_main2, -0.0115F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon_main2);
      this.cannon_main2.field_78804_l.add(new ModelBox(this.cannon_main2, 52, 54, -4.0F, -1.0F, -3.0F, 8, 5, 8, 0.0F, true));
      this.cannon3 = new ModelRenderer(this);
      this.cannon3.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon3);
      this.cannon3.field_78804_l.add(new ModelBox(this.cannon3, 78, 34, -4.0F, -5.0F, 16.0F, 8, 8, 4, 0.0F, true));
      this.cannon4 = new ModelRenderer(this);
      this.cannon4.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon4);
      this.cannon4.field_78804_l.add(new ModelBox(this.cannon4, 42, 34, -4.0F, -5.0F, 5.0F, 8, 8, 10, 0.0F, true));
      this.cannon5 = new ModelRenderer(this);
      this.cannon5.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon5);
      this.cannon5.field_78804_l.add(new ModelBox(this.cannon5, 51, 43, -4.0F, 3.0F, 5.0F, 8, 1, 1, 0.0F, true));
      this.cannon6 = new ModelRenderer(this);
      this.cannon6.func_78793_a(0.0F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon6);
      // A 6 by 6 by 1 slab from z -11 to -10, one unit past the front of the core box.
      this.cannon6.field_78804_l.add(new ModelBox(this.cannon6, 8, 35, -3.0F, -4.0F, -11.0F, 6, 6, 1, 0.0F, true));
      this.cannon7 = new ModelRenderer(this);
      this.cannon7.func_78793_a(0.0F, 0.0F, 0.0F);
      // -0.6829 radians is about -39 degrees about x, tilting this 2 by 6 by 2 piece relative to
      // the barrel.
      this.setRotateAngle(this.cannon7, -0.6829F, 0.0F, 0.0F);
      this.cannon_main.func_78792_a(this.cannon7);
      this.cannon7.field_78804_l.add(new ModelBox(this.cannon7, 8, 35, -1.0F, 3.9F, -11.0F, 2, 6, 2, 0.0F, true));
   }

   /**
    * Flips the model 180 degrees about x, upright with the barrel toward where the cannon fires,
    * and shifts it by 24 model units, matching the usual upside-down model space; root is
    * rendered last so the transforms apply to all parts.
    */
   @Override
   public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
      // With the 0.0625 scale RenderCannon passes, -24 units is -1.5 blocks.
      GlStateManager.func_179137_b(0.0D, -24.0D * scale, 0.0D);
      this.root.func_78785_a(scale);
   }

   /**
    * Overwrites, rather than adds to, the part's three rotation angles, in radians; since the
    * renderer calls this every frame, the last values written before rendering are the ones drawn.
    */
   public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
      modelRenderer.field_78795_f = x;
      modelRenderer.field_78796_g = y;
      modelRenderer.field_78808_h = z;
   }
}
