/*
 * Defines a small block with one fixed box that must rest on a normal cube and is cleared once the
 * block below stops being one. While lit, it plays a steaming sound on the side where
 * field_72995_K is true. It drops one to three ICEBURST_SHARD items. Every instance carries a
 * TileEntityIceburstStone, which handles the light-timed explosion and the particles.
 */
package lyon.mod.blocks.iceburst_stone;

import java.util.Random;

import lyon.mod.blocks.base_blocks.BlockBase;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockIceburstStone extends BlockBase{
	/**
	 * Centred 8x8 pixel footprint (4/16 to 12/16 on x and z) and 11 pixels tall, returned for
	 * every state.
	 */
	public static final AxisAlignedBB ICEBURST_STONE_AABB = new AxisAlignedBB(4.0/16.0, 0.0, 4.0/16.0, 12.0/16.0, 11.0/16.0, 12.0/16.0);
	public BlockIceburstStone(String name, Material material) {
		super(name, material);
		func_149713_g(3);
		func_149672_a(SoundType.field_185853_f);
		func_149711_c(2.5f);
		setHarvestLevel("pickaxe", 2);
	}
	
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand){
		// The sound plays only where field_72995_K is set. It needs sky light above 10 with world
		// time at most 13000 or at least 22900, or any block light at all. nextFloat() > 0.75 then
		// lets about one call in four through.
		if(worldIn.field_72995_K && ((worldIn.func_175642_b(EnumSkyBlock.SKY,   pos) > 10 && (worldIn.func_72820_D() <= 13000 || worldIn.func_72820_D() >= 22900)) || 
									 worldIn.func_175642_b(EnumSkyBlock.BLOCK, pos) > 0) &&
				rand.nextFloat() > 0.75F){
			worldIn.func_184134_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 
					   			  SoundInit.ICEBURST_STONE_STEAMING, SoundCategory.BLOCKS, 0.25F, 0.6F + rand.nextFloat() * 0.2F, false);
		}
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state) {
	   return false;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){
		return ICEBURST_STONE_AABB;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos){
		IBlockState state = worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p()));
		Block block = state.func_177230_c();
		
		// The test uses the default state of the block below, so the result depends on which block
		// it is, not on its current properties.
		return block.isNormalCube(block.func_176194_O().func_177621_b(), worldIn, new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p()));
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos){
		IBlockState state2 = worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p()));
		Block block = state2.func_177230_c();

		// This repeats the placement test on each neighbour change. When the block below no longer
		// passes, the stone is cleared through func_175655_b with false.
		if(!block.isNormalCube(block.func_176194_O().func_177621_b(), worldIn, new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p()))){			
			worldIn.func_175655_b(pos, false);
		}
	}
	
	@Override
	public boolean func_149659_a(Explosion explosionIn) {
		return false;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state){
		return true;
	}
	
	@Override
    public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state){
		return new TileEntityIceburstStone();
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune){
		return ItemInit.ICEBURST_SHARD;
	}
	
	@Override
	public int func_149745_a(Random random){
		// nextFloat() * 2 lies in [0, 2) and rounds to 0, 1 or 2, giving 1 to 3 drops: about 25%
		// one (below 0.5), 50% two (0.5 to under 1.5), and 25% three.
		return 1 + Math.round(random.nextFloat() * 2);
	}	
}
