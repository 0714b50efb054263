/*
 * A lightning bolt entity that keeps the parent's strike behaviour and sets its own render range:
 * it is drawn when its straight-line distance from a given point is at most 200.
 */
package lyon.mod.entity.lightning_bolt_orange;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.world.World;

public class EntityLightningBoltOrange extends EntityLightningBolt {

  public EntityLightningBoltOrange(World worldIn, double x, double y, double z,
    boolean effectOnlyIn) {
    super(worldIn, x, y, z, effectOnlyIn);
  }

  public EntityLightningBoltOrange(World worldIn) {
    // World-only constructor puts the bolt at the origin with the effect-only flag false; the
    // position must be set afterwards.
    super(worldIn, 0, 0, 0, false);
  }

  @Override
  public boolean func_70112_a(double distance) {
    // Compares the plain distance, not its square; func_145770_h passes the square root, so a
    // point 150 blocks away gives true.
    return distance <= 200;
  }

  @Override
  public boolean func_145770_h(double x, double y, double z) { // Rendered while within 200 blocks of the given point
    final double x1 = this.field_70165_t - x;
    final double y1 = this.field_70163_u - y;
    final double z1 = this.field_70161_v - z;
    return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
  }
}
