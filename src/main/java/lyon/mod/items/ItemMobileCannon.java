/*
 * Turns the item into an EntityMobileCannon. On use, a ray of 5 blocks along the player's view
 * picks a block, and if that block is a normal cube the cannon is built one block above it, at a
 * corner chosen from the player's yaw. The cannon receives field_70759_as and field_70125_A. It is
 * spawned, and one item is taken unless func_184812_l_ is true, only when func_70601_bi accepts
 * it. The stack limit is 1, and the tooltip lists key binding hints built from translated text and
 * key names.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.mobile_cannon.EntityMobileCannon;
import lyon.mod.items.base_items.ItemBase;
import lyon.mod.utils.Utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemMobileCannon extends ItemBase {

	public ItemMobileCannon(String name) {
		super(name);
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		if (!worldIn.field_72995_K) {
			// The ray starts at the player's position raised by func_70047_e rather than at the
			// feet.
			Vec3d playerPos = playerIn.func_174791_d().func_178787_e(new Vec3d(0, playerIn.func_70047_e(), 0));
			Vec3d playerLook = playerIn.func_70040_Z();
			
			// Look for a block within 5 blocks along the player's view
			RayTraceResult r = worldIn.func_72933_a(playerPos, playerPos.func_178787_e(playerLook.func_186678_a(5)));
			
			// The null checks and the BLOCK type check must all pass; a miss or a non-block hit
			// places nothing.
			if (r != null) {
				if (r.func_178782_a() != null) {
					if (r.field_72313_a == RayTraceResult.Type.BLOCK) {
						BlockPos p = r.func_178782_a();
						IBlockState b = worldIn.func_180495_p(p);
						// Only normal cubes accept a cannon, so other block shapes are rejected.
						if (b.func_177230_c().isNormalCube(b, worldIn, p)) {
							// The yaw is reduced with Utils.modulo against 360 and picks the
							// corner of the block where the cannon goes: yaw 45 gives xOff 0 and
							// zOff 1, yaw 100 gives 0 and 0, yaw 200 gives 1 and 0, and yaw 300
							// gives 1 and 1.
							float yaw = (float) Utils.modulo(playerIn.field_70759_as, 360);
							float off = new EntityCannon(worldIn).getWidth() / 2;
							float xOff = (yaw > 0 && yaw < 180) ? 0 : 1;
							float zOff = (yaw > 270 || yaw < 90) ? 1 : 0;
							EntityMobileCannon c = new EntityMobileCannon(worldIn, p.func_177958_n() + xOff, p.func_177956_o() + 1, p.func_177952_p() + zOff, playerIn.field_70759_as, playerIn.field_70125_A);
							
							// The cannon is added to the world, and the item consumed, only when
							// func_70601_bi accepts the cannon at its position.
							if (c.func_70601_bi()) {
								if (!playerIn.func_184812_l_()) {
									ItemStack s = playerIn.func_184586_b(handIn);
									// The held stack is set to one less than its count and written
									// back to the same hand.
									s.func_190920_e(s.func_190916_E() - 1);
									playerIn.func_184611_a(handIn, s);
								}
								worldIn.func_72838_d(c);
							}
						}
					}
				}
			}
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		
		// With func_146272_n true, three lines combine translated text with key binding names, and
		// two of them show one key plus another; otherwise only the "tooltip.extend.name" hint
		// appears.
		if (GuiScreen.func_146272_n()) {
			tooltip.add(new TextComponentTranslation("tooltip.mobile_cannon_text_1.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.mobile_cannon_text_2.name", 0).func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentTranslation("tooltip.mobile_cannon_text_1.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.mobile_cannon_text_3.name", 0).func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentTranslation("tooltip.mobile_cannon_text_1.name", 0).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.mobile_cannon_text_4.name", 0).func_150255_a(style).func_150254_d());
		} else {
			tooltip.add(new TextComponentTranslation("tooltip.extend.name", 0).func_150255_a(style).func_150254_d());
		}
	}
}
