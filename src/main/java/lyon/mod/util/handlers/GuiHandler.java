/*
 * Builds the server-side container and the client-side screen for each GUI ID the mod opens: the
 * blast furnace at a block position, the flare gun in the player's hand, and the tabbed survival
 * inventory. Both methods branch on the same IDs in the same order, so each screen pairs with the
 * container built for it. An unknown ID, or a flare gun request when neither hand holds one,
 * returns null, and then no GUI opens.
 */
package lyon.mod.util.handlers;

import lyon.mod.containers.ContainerBlastFurnace;
import lyon.mod.containers.ContainerFlareGun;
import lyon.mod.containers.ContainerTabbedSurvival;
import lyon.mod.gui.GuiBlastFurnace;
import lyon.mod.gui.GuiFlareGun;
import lyon.mod.gui.GuiTabbedSurvival;
import lyon.mod.init.ItemInit;
import lyon.mod.tileentity.TileEntityBlastFurnace;
import lyon.mod.util.Reference;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if(ID == Reference.GUI_BLAST_FURNACE)
		{
			// The cast requires the tile entity at x, y, z to be a TileEntityBlastFurnace; any
			// other block entity there makes it throw.
			return new ContainerBlastFurnace(player.field_71071_by,(TileEntityBlastFurnace) world.func_175625_s(new BlockPos(x,y,z)));
		}else if(ID == Reference.GUI_FLARE_GUN){
			// The main hand is checked first, so when both hands hold a flare gun the main-hand
			// stack is used, and that hand is passed along with it.
			if(player.func_184614_ca().func_77973_b() == ItemInit.FLARE_GUN) return new ContainerFlareGun(player.field_71071_by, player.func_184614_ca(), EnumHand.MAIN_HAND);
			if(player.func_184592_cb().func_77973_b() == ItemInit.FLARE_GUN) return new ContainerFlareGun(player.field_71071_by, player.func_184592_cb(), EnumHand.OFF_HAND);
		}else if(ID == Reference.GUI_TABBED_SURVIVAL_INVENTORY)
		{
			// The second argument is true only on the server, because field_72995_K is set on
			// client worlds.
			return new ContainerTabbedSurvival(player.field_71071_by, !world.field_72995_K, player);
		}
		return null;

	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if(ID == Reference.GUI_BLAST_FURNACE)
		{
			return new GuiBlastFurnace(player.field_71071_by,(TileEntityBlastFurnace) world.func_175625_s(new BlockPos(x,y,z)));
		}else if(ID == Reference.GUI_FLARE_GUN){
			// Checks the hands in the same order as the server, so the screen opens for the same
			// stack as the container.
			if(player.func_184614_ca().func_77973_b() == ItemInit.FLARE_GUN) return new GuiFlareGun(player.field_71071_by, player.func_184614_ca(), EnumHand.MAIN_HAND);
			if(player.func_184592_cb().func_77973_b() == ItemInit.FLARE_GUN) return new GuiFlareGun(player.field_71071_by, player.func_184592_cb(), EnumHand.OFF_HAND);
		}else if(ID == Reference.GUI_TABBED_SURVIVAL_INVENTORY)
		{
			// Only the player is passed here; the inventory the screen shows comes from the player
			// rather than from these arguments.
			return new GuiTabbedSurvival(player);
		}

		return null;

	}

}
