/*
 * Single-stack item that, used on the server, places an EntityMobileCannon on top of the full
 * block the player targets within 5 blocks. It follows the same targeting, corner offset and
 * creative-mode consumption rules as the plain cannon item but spawns the mobile variant.
 */
package lyon.mod.objects.items;

import lyon.mod.entity.EntityCannon;
import lyon.mod.entity.EntityMobileCannon;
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

public class ItemMobileCannon extends ItemBase {

	public ItemMobileCannon(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

		if (!worldIn.field_72995_K) {
									
			Vec3d playerPos = playerIn.func_174791_d().func_178787_e(new Vec3d(0, playerIn.func_70047_e(), 0));
			Vec3d playerLook = playerIn.func_70040_Z();
			
			// The trace ends 5 blocks along the look direction from the eye position, so nothing
			// is placed beyond that reach.
			RayTraceResult r = worldIn.func_72933_a(playerPos, playerPos.func_178787_e(playerLook.func_186678_a(5)));
		
			// Misses and entity hits leave the stack untouched.
			if (r != null && r.func_178782_a() != null && r.field_72313_a == RayTraceResult.Type.BLOCK) { 
				
				BlockPos p = r.func_178782_a();
				IBlockState b = worldIn.func_180495_p(p);
								
				// Only full normal cubes can support the mobile cannon.
				if (b.func_177230_c().isNormalCube(b, worldIn, p)) {
					float yaw = (float) Utils.modulo(playerIn.field_70759_as, 360D);
					float off = new EntityCannon(worldIn).getWidth() / 2;
				
					// Yaw strictly between 0 and 180 keeps x at the block's low edge; other yaws
					// move it to the high edge, e.g. yaw 300 gives xOff 1 and zOff 1.
					float xOff = yaw > 0F && yaw < 180F ? 0F : 1F;
					float zOff = yaw > 270F || yaw < 90F ? 1F : 0F;
					
					EntityMobileCannon c = new EntityMobileCannon(worldIn, p.func_177958_n() + xOff, p.func_177956_o() + 1F, p.func_177952_p() + zOff, playerIn.field_70759_as, playerIn.field_70125_A);
					
					// Placement is skipped without consuming anything when the entity reports it
					// cannot spawn at that spot.
					if (c.func_70601_bi()) {
						if(!playerIn.func_184812_l_()) {
							ItemStack s = playerIn.func_184586_b(handIn);
							// Shrinks the held stack by one, which empties it because the stack
							// size is limited to one.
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
