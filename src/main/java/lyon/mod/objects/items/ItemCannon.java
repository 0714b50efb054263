/*
 * Single-stack item that, used on the server, places an EntityCannon on top of the solid block the
 * player looks at within 5 blocks. The cannon's corner offset within that block depends on the
 * player's facing, and one item is consumed unless the player is in creative mode.
 */
package lyon.mod.objects.items;

import lyon.mod.entity.EntityCannon;
import lyon.mod.util.Utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ItemCannon extends ItemBase {

	public ItemCannon(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

		if (!worldIn.field_72995_K) {
									
			// Ray start is the player's eye height, not the feet.
			Vec3d playerPos = playerIn.func_174791_d().func_178787_e(new Vec3d(0, playerIn.func_70047_e(), 0));
			Vec3d playerLook = playerIn.func_70040_Z();
			
			// Casts along the look vector scaled to 5 blocks, so targets farther away are ignored.
			RayTraceResult r = worldIn.func_72933_a(playerPos, playerPos.func_178787_e(playerLook.func_186678_a(5)));
		
			// Only a block hit with a position proceeds; misses and entity hits spawn nothing.
			if (r != null && r.func_178782_a() != null && r.field_72313_a == RayTraceResult.Type.BLOCK) { 
				
				BlockPos p = r.func_178782_a();
				IBlockState b = worldIn.func_180495_p(p);
								
				// Non-full blocks such as slabs or the iceburst stone do not accept a cannon.
				if (b.func_177230_c().isNormalCube(b, worldIn, p)) {
					// Head yaw is reduced modulo 360 so the offset tests below compare within one
					// turn.
					float yaw = (float) Utils.modulo(playerIn.field_70759_as, 360D);
					float off = new EntityCannon(worldIn).getWidth() / 2;
				
					// Example: yaw 45 gives xOff 0 and zOff 1, yaw 200 gives xOff 1 and zOff 0,
					// picking the corner of the block top where the cannon stands.
					float xOff = yaw > 0F && yaw < 180F ? 0F : 1F;
					float zOff = yaw > 270F || yaw < 90F ? 1F : 0F;
					
					EntityCannon c = new EntityCannon(worldIn, p.func_177958_n() + xOff, p.func_177956_o() + 1F, p.func_177952_p() + zOff, playerIn.field_70759_as, playerIn.field_70125_A);
					
					// The item is used up and the entity added only if the cannon reports it can
					// spawn there.
					if (c.func_70601_bi()) {
						if(!playerIn.func_184812_l_()) {
							ItemStack s = playerIn.func_184586_b(handIn);
							s.func_190920_e(s.func_190916_E() - 1);
							playerIn.func_184611_a(handIn, s);
						}
						worldIn.func_72838_d(c);
					}
				}
			}
		}

		return super.func_77659_a(worldIn, playerIn, handIn);
	}

}
