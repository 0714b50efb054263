/*
 * Draws mobile cannon entities with ModelMobileCannon through its own path instead of the parent's
 * body rendering. Each frame it moves the matrix to the entity relative to the local player and
 * binds the cannon texture. It then writes rotations into the model parts and has the model draw
 * itself, all between a matrix push and pop.
 */
package lyon.mod.entity.mobile_cannon;

import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderMobileCannon extends RenderLiving<EntityMobileCannon> {

  public RenderMobileCannon(RenderManager renderManagerIn) {
    super(renderManagerIn, new ModelMobileCannon(), 0F);
  }

  @Override
  public void func_76986_a(EntityMobileCannon entity, double x, double y, double z, float entityYaw,
    float partialTicks) {
    // Draws only in the client world (field_72995_K) and while func_70089_S reports the entity
    // alive; otherwise nothing is drawn.
    if (entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityMobileCannon) {
      final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
      // The push/pop pair keeps this translation and the model's flip and shift from leaking into
      // later rendering.
      GlStateManager.func_179094_E();
      RenderUtils.translateToEntity(player, entity, partialTicks);
      this.func_110776_a(this.func_110775_a(entity));
      this.applyRotations(entity, this.func_177087_b(), partialTicks);
      {
        // 0.0625 is the size of one model unit, so 16 units span one block.
        this.field_77045_g
          .func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, entity.field_70759_as, entity.field_70125_A,
            0.0625f);
      }
      GlStateManager.func_179121_F();
    }
  }

  /**
   * Writes Utils.interpolateAngle results, converted from degrees to radians: yaw into root's Y,
   * pitch into cannon's X and each wheel's spin into its X. Other parts are left as built.
   */
  public void applyRotations(Entity entityIn, ModelBase modelIn, float partialTicks) {
    if (entityIn instanceof EntityMobileCannon && modelIn instanceof ModelMobileCannon) {
      final EntityMobileCannon entity = (EntityMobileCannon) entityIn;
      final ModelMobileCannon model = (ModelMobileCannon) modelIn;

      model.setRotateAngle(model.root, 0, (float) Math
        .toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0);
      model.setRotateAngle(model.cannon,
        (float) Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), 0, 0);

      model.setRotateAngle(model.tire_left, (float) Math.toRadians(
        Utils.interpolateAngle(entity.tire_left_angle, entity.prev_tire_left_angle, partialTicks)), 0, 0);
      model.setRotateAngle(model.tire_right, (float) Math.toRadians(
        Utils.interpolateAngle(entity.tire_right_angle, entity.prev_tire_right_angle, partialTicks)), 0, 0);
    }
  }

  @Override
  protected ResourceLocation func_110775_a(final EntityMobileCannon entity) {
    // A new ResourceLocation for the mod's mobile_cannon.png texture is built on each call.
    return new ResourceLocation(Reference.MODID, "textures/entity/mobile_cannon.png");
  }
}
