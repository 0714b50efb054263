/*
 * Main block of a multi-cell structure. Subclasses register their BlockFakeBlock types and list
 * (state, offset) pairs, and placing this block writes each listed state at the main position plus
 * its offset. Any cell, main or fake, is linked back to the main block by matching its block
 * against the list. The link holds only if the main position it implies contains a block of this
 * exact class, and that match yields the offset used for activation, harvest, explosion and
 * teardown. Property setters are repeated onto every fake block registered so far.
 */
package lyon.mod.blocks.base_blocks;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.utils.Reference;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import scala.Tuple2;

public class BlockMultiBlockStructure extends Block{

	/**
	 * Only setters and func_176196_c consult this list, so a setter called before
	 * addFakeBlockToBeRegistered reaches just this block.
	 */
	private final List<BlockFakeBlock> fakeBlocks;
	/**
	 * Each entry pairs the state to place with its offset from the main block; when two entries
	 * share a block, the earlier one wins in the lookups below.
	 */
	private final List<Tuple2<IBlockState, BlockPos>> fakeBlocksPositions;
	
	public BlockMultiBlockStructure(String name, Material material) 
	{
		super(material);
		
		fakeBlocks = new ArrayList<BlockFakeBlock>();
		fakeBlocksPositions = new ArrayList<Tuple2<IBlockState, BlockPos>>();
		
		this.func_149663_c(name);
		this.setRegistryName(Reference.MODID, name);
		this.func_149647_a(Main.AOMTAB);
	}
	
	/**
	 * Adds the block both to BlockInit.BLOCKS and to the local list, and ignores null; calling it
	 * twice with one block adds it twice.
	 */
	protected void addFakeBlockToBeRegistered(BlockFakeBlock block)
	{
		if(block != null)
		{
			BlockInit.BLOCKS.add(block);
			fakeBlocks.add(block);
		}
	}
	
	protected void addBlockToMultiBlockStructure(IBlockState state, BlockPos pos)
	{
		if(state != null && pos != null)
			fakeBlocksPositions.add(new Tuple2<IBlockState, BlockPos>(state, pos));
	}
	
	/**
	 * Same as the state overload, but stores the block's func_176223_P state.
	 */
	protected void addBlockToMultiBlockStructure(Block block, BlockPos pos)
	{
		if(block != null && pos != null)
			fakeBlocksPositions.add(new Tuple2<IBlockState, BlockPos>(block.func_176223_P(), pos));
	}
	
	/**
	 * Compares exact classes, so an instance of a subclass of clazz is not found; returns the
	 * first match or null.
	 */
	protected BlockFakeBlock getFakeBlockFromClass(Class<? extends BlockFakeBlock> clazz)
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(BlockFakeBlock b : fakeBlocks)
			{
				if(b.getClass() == clazz) return b;
			}
		}
		return null;
	}
	
	// The main block and every part of the structure need free (air) space
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Returns false whenever no fake block has been registered, even if positions were listed.
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			// The main cell, and then every listed offset cell, must each hold exactly
			// Blocks.field_150350_a; the first cell that doesn't makes the result false.
			if(worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a && worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150355_j && worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150358_i && worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150353_l && worldIn.func_180495_p(pos).func_177230_c() != Blocks.field_150356_k)
			{
				for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
				{
					if(worldIn.func_180495_p(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p())).func_177230_c() == Blocks.field_150350_a && worldIn.func_180495_p(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p())).func_177230_c() != Blocks.field_150355_j && worldIn.func_180495_p(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p())).func_177230_c() != Blocks.field_150358_i && worldIn.func_180495_p(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p())).func_177230_c() != Blocks.field_150353_l && worldIn.func_180495_p(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p())).func_177230_c() != Blocks.field_150356_k) continue;
					else return false;
				}
				// Reached only when every listed cell passed; with an empty position list, only
				// the main cell is checked.
				return true;
			}
			else return false;
		}
		return false;
	}
	
	/**
	 * Writes each listed state at the main position plus its offset; func_176213_c below does the
	 * same, so if both run, the cells are written twice.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		if(fakeBlocksPositions != null && !fakeBlocksPositions.isEmpty())
		{
			for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
			{
				worldIn.func_175656_a(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p()), tuple._1);
			}
		}
	}
	
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
		if(fakeBlocksPositions != null && !fakeBlocksPositions.isEmpty())
		{
			for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
			{
				worldIn.func_175656_a(pos.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p()), tuple._1);
			}
		}
    }
	
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		// Only acts when field_72995_K is false; otherwise it returns false.
		if(!worldIn.field_72995_K)
    	{
	    	if(belongsBlockToMultiBLockStructure(worldIn, state, pos))
	    	{
	    		// Covers clicks on the main block itself (offset 0,0,0) and on fake cells
	    		// forwarded by BlockFakeBlock; the hook receives the main position and the state
	    		// read there.
	    		BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
	    		return onMultiBlockStructureActivated(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), worldIn.func_180495_p(pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())), playerIn, hand, facing, hitX, hitY, hitZ);
	    	}
    	}
    	return false;
    }
	
	/**
	 * Default does nothing and returns false; subclasses override it.
	 */
	public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
    	return false; 
    }
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
		// Callback first, then teardown, then the base handler for the original cell. The callback
		// gets the broken cell's state, not the main block's, and an unrecognised cell triggers
		// nothing.
		if(belongsBlockToMultiBLockStructure(worldIn, state, pos))
    	{
    		BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
    		onMultiBlockStructureHarvested(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), state, player);
    		destroyMultiBlockStructure(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), pos);
    		super.func_176208_a(worldIn, pos, state, player);
    	}
    }
	
	public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {}
	
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
    	// The explosion callback carries no state, so it is read from the world, which still holds
    	// the cell until super clears it last; unlike func_180639_a, there is no field_72995_K check.
    	IBlockState state = worldIn.func_180495_p(pos);
    	if(belongsBlockToMultiBLockStructure(worldIn, state, pos))
    	{
    		BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
    		onMultiBlockStructureDestroyedByExplosion(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), explosionIn);
    		destroyMultiBlockStructure(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), pos);
    	}
    	super.onBlockExploded(worldIn, pos, explosionIn);
    }
	
	public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {}

	public boolean belongsBlockToMultiBLockStructure(IBlockAccess source, IBlockState state, BlockPos pos)
	{
		// The cell is the main block when both the passed state and the world state at pos are of
		// exactly this class.
		if(state.func_177230_c().getClass() == this.getClass() && source.func_180495_p(pos).func_177230_c().getClass() == this.getClass()) return true;
		// Otherwise, an entry matches when its block equals the cell's block and pos minus the
		// entry's offset holds a block of this exact class; the first such entry decides.
		if(fakeBlocksPositions != null && !fakeBlocksPositions.isEmpty())
		{
			for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
			{
				if(tuple._1.func_177230_c() != state.func_177230_c()) continue;
				if(source.func_180495_p(new BlockPos(pos.func_177958_n() - tuple._2.func_177958_n(), pos.func_177956_o() - tuple._2.func_177956_o(), pos.func_177952_p() - tuple._2.func_177952_p())).func_177230_c().getClass() != this.getClass()) continue;
				return true;
			}
		}
		return false;
	}
	
	// Offset of the given block from the main block, or null if it is not part of the structure
	public BlockPos getOffsetFromMultiStructureBlock(IBlockAccess source, IBlockState state, BlockPos pos)
	{
		// An empty position list gives null, even for the main block itself.
		if(fakeBlocksPositions != null && !fakeBlocksPositions.isEmpty())
    	{
			// The main block itself gets offset (0,0,0).
			if(state.func_177230_c().getClass() == this.getClass() && source.func_180495_p(pos).func_177230_c().getClass() == this.getClass()) return new BlockPos(0,0,0);
	    	for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
	    	{
	    		if(tuple._1.func_177230_c() != state.func_177230_c()) continue;
	    		// Example: entry offset (0,1,0) and a cell at (10,65,10) give the candidate main
	    		// position (10,64,10), and the offset is returned only if a block of this class
	    		// stands there.
	    		if(source.func_180495_p(new BlockPos(pos.func_177958_n() - tuple._2.func_177958_n(), pos.func_177956_o() - tuple._2.func_177956_o(), pos.func_177952_p() - tuple._2.func_177952_p())).func_177230_c().getClass() != this.getClass()) continue;
	    		return tuple._2;
	    	}
    	}
		return null;
	}
	
	public void destroyMultiBlockStructure(World worldIn, BlockPos posMain, BlockPos pos)
	{
		// pos is the cell already being removed. The main position is cleared only when it differs
		// from pos, and a listed cell is skipped when it equals pos. Every other cell is set to
		// Blocks.field_150350_a's default state, followed by func_175664_x. Breaking the main
		// block therefore clears every listed cell but not the main cell.
		if(!posMain.equals(pos))
		{
			worldIn.func_180501_a(posMain, Blocks.field_150350_a.func_176223_P(), worldIn.field_72995_K ? 3 | 8 : 3);
			worldIn.func_175664_x(posMain);
		}
		
		if(fakeBlocksPositions != null && !fakeBlocksPositions.isEmpty())
		{
			for(Tuple2<IBlockState, BlockPos> tuple : fakeBlocksPositions)
			{
				if(posMain.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p()).equals(pos)) continue;
				worldIn.func_180501_a(posMain.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p()), Blocks.field_150350_a.func_176223_P(), worldIn.field_72995_K ? 3 | 8 : 3);
				worldIn.func_175664_x(posMain.func_177982_a(tuple._2.func_177958_n(), tuple._2.func_177956_o(), tuple._2.func_177952_p()));
			}
		}
	}
	
	//Setters, also applied to the fake blocks
	@Override
	public void setDefaultSlipperiness(float slipperiness)
	{
		// Each setter updates the fake blocks first and then this block; with an empty list, only
		// this block changes.
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.setDefaultSlipperiness(slipperiness);
			}
		}
		super.setDefaultSlipperiness(slipperiness);
	}
	
	@Override
	public Block func_149711_c(float hardness)
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.func_149711_c(hardness);
			}
		}
		// Returns super's result, so chained calls continue on this block rather than on a fake
		// one.
		return super.func_149711_c(hardness);
	}
	
	@Override
	public Block func_149722_s()
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.func_149722_s();
			}
		}
		return super.func_149722_s();
	}
	
	@Override
	public void setHarvestLevel(String toolClass, int level)
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.setHarvestLevel(toolClass, level);
			}
		}
		super.setHarvestLevel(toolClass, level);
	}
	
	@Override
	public Block func_149715_a(float value)
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.func_149715_a(value);
			}
		}
		return super.func_149715_a(value);
	}
	
	@Override
	public Block func_149713_g(int opacity)
	{
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.func_149713_g(opacity);
			}
		}
		return super.func_149713_g(opacity);
	}
	
	@Override
	public Block func_149752_b(float resistance)
	{
		// As with the other setters, fake blocks added after this call keep their earlier value.
		if(fakeBlocks != null && !fakeBlocks.isEmpty())
		{
			for(Block b : fakeBlocks)
			{
				b.func_149752_b(resistance);
			}
		}
		return super.func_149752_b(resistance);
	}
	
}
