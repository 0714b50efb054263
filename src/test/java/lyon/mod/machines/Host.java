package lyon.mod.machines;

import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/** Plays the host's part where a player places, uses or breaks a block (the stand-in has no interaction manager). */
final class Host {

	private Host() {}

	/** The host's block placement from an item: canPlaceBlockAt, getStateForPlacement, setBlockState, onBlockPlacedBy. */
	static boolean place(World world, EntityPlayer player, ItemStack stack, BlockPos pos) {
		Block block = Block.func_149634_a(stack.func_77973_b());
		if(!block.func_176196_c(world, pos))
			return false;
		IBlockState state = block.getStateForPlacement(world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, 0, player, EnumHand.MAIN_HAND);
		world.func_180501_a(pos, state, 11);
		block.func_180633_a(world, pos, state, player, stack);
		stack.func_190918_g(1);
		return true;
	}

	/** A right click on the block at pos with the main hand. */
	static boolean activate(World world, EntityPlayer player, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	/** The host's harvest by a player: onBlockHarvested, removal, onBlockDestroyedByPlayer, drops. */
	static void harvest(World world, EntityPlayer player, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		block.func_176208_a(world, pos, state, player);
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		block.func_176206_d(world, pos, state);
		block.func_176226_b(world, pos, state, 0);
	}

	static void tick(World world, int times) {
		for(int i = 0; i < times; i++)
			Loader.tickServer(world);
	}

	/** How many of the item the player's main inventory holds. */
	static int count(EntityPlayer player, Item item) {
		int n = 0;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
			if(stack.func_77973_b() == item)
				n += stack.func_190916_E();
		return n;
	}

	static ItemStack canister(int shards) {
		ItemStack stack = new ItemStack(ItemInit.ICEBURST_CANISTER);
		for(int i = 0; i < shards; i++)
			ItemIceburstCanister.getHandler(stack).setStackInSlot(i, new ItemStack(ItemInit.ICEBURST_SHARD));
		return stack;
	}
}
