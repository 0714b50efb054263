/*
 * Lets the gas tank item show the same look as its placed block, with its saved contents.
 */
package lyon.mod.utils.render;

import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.init.BlockInit;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the gas tank item with its tile entity renderer, using the tile
 * entity data stored in the item stack.
 */
@SideOnly(Side.CLIENT)
public class CustomTileEntityItemStackRenderer extends TileEntityItemStackRenderer {

    /**
     * One shared renderer; the item must be pointed at this instance elsewhere for it to be used.
     */
    public static CustomTileEntityItemStackRenderer instance = new CustomTileEntityItemStackRenderer();

    /**
     * Stacks of any other item are not drawn by this method.
     */
    public void func_192838_a(ItemStack stack, float partialTicks) {
	if (stack.func_77973_b() == Item.func_150898_a(BlockInit.GAS_TANK)) {
	    // A fresh tile entity is built on every call, so state never carries over between stacks.
	    TileEntityGasTank tileentity = new TileEntityGasTank();

	    // Without a tag or a "TileEntity" entry the tank is drawn in its default state.
	    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("TileEntity")) {
		tileentity.readFromStackNBT(stack.func_77978_p().func_74775_l("TileEntity"));
	    }

	    // Drawn at zero offset, so placement relies on the transforms already applied by the
	    // caller.
	    TileEntityRendererDispatcher.field_147556_a.func_147549_a(tileentity, 0.0D, 0.0D, 0.0D, partialTicks);
	}
    }
}
