/*
 * Maps a GUI id, sent with a player and a block position, to a server-side container or to the
 * client-side screen for the same feature. Both methods test the id against the same Reference
 * constants in the same order, so each container pairs with its screen. Block GUIs cast the tile
 * entity at (x, y, z). Item GUIs use whichever hand holds the matching item, checking the main
 * hand first. An unknown id, or an item GUI opened while neither hand holds the item, yields null.
 */
package lyon.mod.gui;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.gui.blast_furnace.ContainerBlastFurnace;
import lyon.mod.gui.blast_furnace.GuiBlastFurnace;
import lyon.mod.gui.flare_gun.ContainerFlareGun;
import lyon.mod.gui.flare_gun.GuiFlareGun;
import lyon.mod.gui.iceburst_canister.ContainerIceburstCanister;
import lyon.mod.gui.iceburst_canister.GuiIceburstCanister;
import lyon.mod.gui.tabbed_survival.ContainerTabbedSurvival;
import lyon.mod.gui.tabbed_survival.GuiTabbedSurvival;
import lyon.mod.gui.vaporator.ContainerVaporator;
import lyon.mod.gui.vaporator.GuiVaporator;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler
{

	/**
	 * 0 - Blast Furnace
	 * 1 - Flare Gun (Main / Off hand)
	 * 2 - Tabbed Survival Inventory
	 * 4 - Vaporator
	 * 5 - Iceburst Canister (Main / Off hand)
	 **/

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{

		// This id must only be opened at a blast furnace position, because the tile entity found
		// there is cast to that type.
		if(ID == Reference.GUI_BLAST_FURNACE)
		{
			return new ContainerBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace) world.func_175625_s(new BlockPos(x, y, z)));
		} else if(ID == Reference.GUI_FLARE_GUN)
		{

			// If both hands hold a flare gun, the main hand is chosen. The chosen hand is passed
			// along with its stack.
			if(player.func_184614_ca().func_77973_b() == ItemInit.FLARE_GUN)
			{
				return new ContainerFlareGun(player.field_71071_by, player.func_184614_ca(), EnumHand.MAIN_HAND);
			} else if(player.func_184592_cb().func_77973_b() == ItemInit.FLARE_GUN)
			{
				return new ContainerFlareGun(player.field_71071_by, player.func_184592_cb(), EnumHand.OFF_HAND);
			}

		} else if(ID == Reference.GUI_TABBED_SURVIVAL_INVENTORY)
		{
			return new ContainerTabbedSurvival(player.field_71071_by, !world.field_72995_K, player);
		}else if(ID == Reference.GUI_VAPORATOR)
		{
			return new ContainerVaporator(player.field_71071_by, (TileEntityVaporator) world.func_175625_s(new BlockPos(x, y, z)));
		} else if (ID == Reference.GUI_ICEBURST_CONTAINER)
		{
			if(player.func_184614_ca().func_77973_b() == ItemInit.ICEBURST_CANISTER)
			{
				return new ContainerIceburstCanister(player, player.func_184614_ca(), EnumHand.MAIN_HAND);
			} else if(player.func_184592_cb().func_77973_b() == ItemInit.ICEBURST_CANISTER)
			{
				return new ContainerIceburstCanister(player, player.func_184592_cb(), EnumHand.OFF_HAND);
			}
		}

		// Reached for unknown ids, and for item GUIs when neither hand holds the item.
		return null;
	}


	/**
	 * Mirrors getServerGuiElement branch for branch, building the screen that matches each
	 * container.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{

		if(ID == Reference.GUI_BLAST_FURNACE)
		{
			return new GuiBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace) world.func_175625_s(new BlockPos(x, y, z)));
		} else if(ID == Reference.GUI_FLARE_GUN)
		{

			if(player.func_184614_ca().func_77973_b() == ItemInit.FLARE_GUN)
			{
				return new GuiFlareGun(player.field_71071_by, player.func_184614_ca(), EnumHand.MAIN_HAND);
			} else if(player.func_184592_cb().func_77973_b() == ItemInit.FLARE_GUN)
			{
				return new GuiFlareGun(player.field_71071_by, player.func_184592_cb(), EnumHand.OFF_HAND);
			}

		} else if(ID == Reference.GUI_TABBED_SURVIVAL_INVENTORY)
		{
			// Unlike its container, the screen receives only the player.
			return new GuiTabbedSurvival(player);
		}else if(ID == Reference.GUI_VAPORATOR)
		{
			return new GuiVaporator(player.field_71071_by, (TileEntityVaporator) world.func_175625_s(new BlockPos(x, y, z)));
		} else if (ID == Reference.GUI_ICEBURST_CONTAINER)
		{
			if(player.func_184614_ca().func_77973_b() == ItemInit.ICEBURST_CANISTER)
			{
				return new GuiIceburstCanister(player, player.func_184614_ca(), EnumHand.MAIN_HAND);
			} else if(player.func_184592_cb().func_77973_b() == ItemInit.ICEBURST_CANISTER)
			{
				return new GuiIceburstCanister(player, player.func_184592_cb(), EnumHand.OFF_HAND);
			}
		}

		return null;
	}

}
