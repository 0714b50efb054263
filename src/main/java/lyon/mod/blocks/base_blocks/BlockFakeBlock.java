/*
 * Fills the extra cells of a BlockMultiBlockStructure. It renders nothing and drops nothing
 * itself, and forwards sound, activation, pick-block, light, shape and harvest handling to its
 * main block. It reaches the main position by negating the offset the main block computes for this
 * cell. Breaking and explosion both store that offset in Main.proxy.ONE_TICK_STORAGE under this
 * cell's position before the main block clears the structure, and getDrops only finds drops if
 * that store happened first.
 */
package lyon.mod.blocks.base_blocks;

import java.util.Random;

import lyon.mod.Main;
import lyon.mod.utils.Reference;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFakeBlock extends Block {
	
	/**
	 * Every constructor overwrites it, so with several fake blocks it holds only the last one
	 * created.
	 */
	public static BlockFakeBlock instance;
	public BlockMultiBlockStructure mainBlock; 

	public BlockFakeBlock(BlockMultiBlockStructure mainBlock, String name, Material material){
		super(material);
		this.func_149663_c(name);
		this.setRegistryName(Reference.MODID, name);
		instance = this;
		this.mainBlock = mainBlock;
	}
	
	// Drops are taken from the main block, using the offset stored when this block was broken
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    	// Values are stored as Object, so the type is checked; with nothing stored for this
    	// position, no drops are added.
    	Object object = Main.proxy.ONE_TICK_STORAGE.getValue(pos);
    	
    	if(object != null && object instanceof BlockPos)
    	{
    		BlockPos offset = (BlockPos)object;
    		// The main position is pos with each offset component negated, and the main block's
    		// drops use the state currently in the world there.
    		mainBlock.getDrops(drops, world, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), world.func_180495_p(pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())), fortune);
    	}
    }
	
	@Override
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity)
    {
		return mainBlock.getSoundType(state, world, pos, entity);
    }
	
    /**
     * Passes its own position and state; the main block's handler finds the offset itself and
     * redirects to onMultiBlockStructureActivated.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		return mainBlock.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
		// The offset is stored only when field_72995_K is false, but the main block's handler
		// below runs either way.
		if(!worldIn.field_72995_K)
    	{
	    	if(mainBlock.belongsBlockToMultiBLockStructure(worldIn, state, pos))
	    	{
	    		// Stored before the main block clears the structure, so getDrops can still reach
	    		// the main position for this cell.
	    		BlockPos offset = mainBlock.getOffsetFromMultiStructureBlock(worldIn, state, pos);
	    		if(offset != null)
	    			Main.proxy.ONE_TICK_STORAGE.addToStorage(pos, offset);
	    	}
    	}
		mainBlock.func_176208_a(worldIn, pos, state, player);
    }
	
	public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
	
	public boolean func_149659_a(Explosion explosionIn)
    {
        return false;
    }
	
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
    	// The explosion callback carries no state, so it is read from the world before the main
    	// block clears this cell; otherwise this follows the same store-then-forward order as
    	// func_176208_a.
    	if(!worldIn.field_72995_K)
    		if(mainBlock.belongsBlockToMultiBLockStructure(worldIn, worldIn.func_180495_p(pos), pos))
        	{
        		BlockPos offset = mainBlock.getOffsetFromMultiStructureBlock(worldIn, worldIn.func_180495_p(pos), pos);
        		if(offset != null)
        		{
        			Main.proxy.ONE_TICK_STORAGE.addToStorage(pos, offset);
        		}
        	}	
    	mainBlock.onBlockExploded(worldIn, pos, explosionIn);
    }
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
		// Uses the main block's box at the main position, passed through func_72317_d with the
		// negated offset, so each cell reports the main block's shape relative to itself.
		if(mainBlock.belongsBlockToMultiBLockStructure(source, state, pos))
    	{
    		BlockPos offset = mainBlock.getOffsetFromMultiStructureBlock(source, state, pos);
    		if(offset != null)
    			return mainBlock.func_185496_a(source.func_180495_p(pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())), source, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())).func_72317_d(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p());
    	}
        // Cells not recognised as part of a structure get a zero-size box.
        return new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    }
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
		return mainBlock.getPickBlock(state, target, world, pos, player);
    }
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// No membership check comes first, because getOffsetFromMultiStructureBlock already
		// returns null for unrelated cells, which gives light 0.
		BlockPos offset = mainBlock.getOffsetFromMultiStructureBlock(world, state, pos);
		if(offset != null)
		{
			BlockPos mainPos = pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p());
			return mainBlock.getLightValue(world.func_180495_p(mainPos), world, mainPos);
		}
		
		return 0;
	}
	
	/**
	 * The cell yields no item and a quantity of 0 by itself; all drops come through getDrops from
	 * the main block.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return null;
    }
	
	public int quantityDropped(IBlockState state, int fortune, Random random)
    {
        return 0;
    }
	
	public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
	
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return 0;
    }
	
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }
	
	public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // Nothing is rendered for this cell itself.
        return EnumBlockRenderType.INVISIBLE;
    }
	
}
