/*
 * Places a cannon entity onto a solid block the player looks at, and describes its controls in a
 * tooltip. func_77659_a acts only when worldIn.field_72995_K is false. It traces a segment 5.0
 * long, requires a BLOCK hit whose block passes isNormalCube, and picks a corner of that block
 * from the player's yaw. It then spawns an EntityCannon there if the entity's func_70601_bi check
 * passes. The tooltip shows three control hints built from key display names when
 * GuiScreen.func_146272_n() is true, and a single prompt otherwise.
 */
package lyon.mod.items;

import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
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

public class ItemCannon extends ItemBase
{

	public ItemCannon(String name)
	{
		super(name);
		this.func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		if(!worldIn.field_72995_K)
		{
			// The trace starts at func_174791_d() raised by func_70047_e() on the y axis and ends
			// 5.0 along playerLook.
			Vec3d playerPos = playerIn.func_174791_d().func_178787_e(new Vec3d(0.0d, playerIn.func_70047_e(), 0.0d));
			Vec3d playerLook = playerIn.func_70040_Z();
			RayTraceResult r = worldIn.func_72933_a(playerPos, playerPos.func_178787_e(playerLook.func_186678_a(5.0d)));
			// A null result, a null position or any non-BLOCK hit leaves the stack untouched and
			// spawns nothing.
			if(r != null && r.func_178782_a() != null && r.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				BlockPos p = r.func_178782_a();
				IBlockState b = worldIn.func_180495_p(p);
				if(b.func_177230_c().isNormalCube(b, worldIn, p))
				{
					float yaw = (float) Utils.modulo(playerIn.field_70759_as, 360.0);
					float off = new EntityCannon(worldIn).getWidth() / 2.0f;
					// place the cannon on the block corner depending on which way the player is facing
					float xOff = yaw > 0.0f && yaw < 180.0f ? 0.0f : 1.0f;
					// Example: yaw 45 gives xOff 0 and zOff 1, yaw 200 gives xOff 1 and zOff 0,
					// and yaw exactly 0 gives 1 and 1 because the first test is strict.
					float zOff = (yaw > 270.0f || yaw < 90.0f) ? 1.0f : 0.0f;
					// The cannon sits one block above the hit block at the chosen corner and is
					// given the player's field_70759_as and field_70125_A.
					EntityCannon c = new EntityCannon(worldIn, p.func_177958_n() + xOff, p.func_177956_o() + 1.0f, p.func_177952_p() + zOff, playerIn.field_70759_as, playerIn.field_70125_A);
					// The count is lowered before spawning and only when func_70601_bi() passes,
					// so a failed check costs nothing; when func_184812_l_ is true the stack is
					// left as is.
					if(c.func_70601_bi())
					{
						if(!playerIn.func_184812_l_())
						{
							ItemStack s = playerIn.func_184586_b(handIn);
							s.func_190920_e(s.func_190916_E() - 1);
							playerIn.func_184611_a(handIn, s);
						}
						worldIn.func_72838_d(c);
					}
				}
			}
		}
		// Returns the result of super whether or not a cannon was placed.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		Style style = new Style().func_150238_a(TextFormatting.YELLOW);
		if(GuiScreen.func_146272_n())
		{
			// Each line styles and formats every fragment separately and then joins the strings;
			// all three start with tooltip.cannon_text_1.name and differ in the keys named and the
			// closing text.
			tooltip.add(new TextComponentTranslation("tooltip.cannon_text_1.name", new Object[] { 0 }).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.cannon_text_2.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
			// This line and the next name the same two keys, field_74311_E then field_74313_G
			// joined by " + ", and differ only in ending with cannon_text_3 or cannon_text_4.
			tooltip.add(new TextComponentTranslation("tooltip.cannon_text_1.name", new Object[] { 0 }).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.cannon_text_3.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
			tooltip.add(new TextComponentTranslation("tooltip.cannon_text_1.name", new Object[] { 0 }).func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74311_E.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentString(" + ").func_150255_a(style).func_150254_d() + new TextComponentString(Minecraft.func_71410_x().field_71474_y.field_74313_G.getDisplayName()).func_150255_a(style).func_150254_d() + new TextComponentTranslation("tooltip.cannon_text_4.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
		}
		else
		{
			// Without func_146272_n() only the tooltip.extend.name prompt appears.
			tooltip.add(new TextComponentTranslation("tooltip.extend.name", new Object[] { 0 }).func_150255_a(style).func_150254_d());
		}
	}
}
