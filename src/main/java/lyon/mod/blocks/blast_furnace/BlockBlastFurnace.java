/*
 * Defines a two-block-tall blast furnace: this main block sits at the bottom and registers a fake
 * block one position above it as part of a multi-block structure. The block state holds a
 * horizontal FACING and a LIT flag, packed into metadata. The owning TileEntityBlastFurnace calls
 * setState on every tick to switch LIT, which drives the light level and the client-side flame and
 * smoke effects. Clicks on any part of the structure are routed to the main block, which opens GUI
 * 0. When the structure is broken by a player or by an explosion, the tile entity drops its
 * inventory on the server side.
 */
package lyon.mod.blocks.blast_furnace;

import java.util.Random;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockFakeBlock;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.IHasModel;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBlastFurnace extends BlockMultiBlockStructure implements IHasModel {

	/**
	 * Spans two blocks in height, so one box covers both this block and the fake block registered
	 * at offset (0,1,0).
	 */
	public static final AxisAlignedBB BLAST_FURNACE_AABB = new AxisAlignedBB(0, 0, 0, 1, 2, 1);
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");
	
	
	public BlockBlastFurnace( String name, Material material ) {
		super( name, material );
		// Must run before the getFakeBlockFromClass lookup further down, which finds the fake
		// block by its class among those added here.
		this.addFakeBlockToBeRegistered( new BlockFakeBlastFurnace( this, "block_fake_blast_furnace", material ) );

		this.func_149672_a( SoundType.field_185852_e );
		this.setHarvestLevel( "pickaxe", 1 );
		this.func_149711_c( 3.5F );
		this.func_149752_b( 17.5F );
		
		// Placed blocks start facing north and unlit until getStateForPlacement or setState
		// changes them.
		this.func_180632_j( this.field_176227_L.func_177621_b().func_177226_a( FACING, EnumFacing.NORTH ).func_177226_a( LIT, false ) );
		this.addBlockToMultiBlockStructure( this.getFakeBlockFromClass( BlockFakeBlastFurnace.class ), new BlockPos( 0, 1, 0 ) );
		
		BlockInit.BLOCKS.add( this );
		ItemInit.ITEMS.add( new ItemBlockBlastFurnace( "blast_furnace", this ) );
	}

	@Override
	public void func_180655_c( IBlockState stateIn, World worldIn, BlockPos pos, Random rand ) {
		// Sounds and particles run only on the client world, and only while LIT is true.
		if ( worldIn.field_72995_K ) {
			
			if ( stateIn.func_177229_b( LIT ) ) {
				
				// Plays a sound on roughly 30% of display ticks, with pitch varied between 0.97
				// and 1.03.
				if ( rand.nextDouble() < 0.3 ) {
					worldIn.func_184134_a( pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, SoundEvents.field_187652_bv, SoundCategory.BLOCKS, 1.0F, 0.97F + rand.nextFloat() * 0.06F, false );
				}
				
				
				UtilsRender.Orientations orientation = UtilsRender.Orientations.getOrientationForFacing( stateIn.func_177229_b( FACING ) );
				
				double x = rand.nextDouble();
				
				double horizontalOffset = 0.1875;
				double verticalOffset = 0.125;
				
				// For a random x in [0,1), the horizontal offset spans 0 to 0.625, so the flame
				// lands between 0.1875 and 0.8125 across the front face. The vertical offset is
				// bounded by a curve that rises with x: at x = 0.5 it is at most (−0.04 + 0.8)/16
				// ≈ 0.0475 above 0.125, and near x = 1 it is at most about 0.09.
				double rHorizontalOffset = x * 10.0 / 16.0;
				double rVerticalOffset = rand.nextDouble() * ( -0.16 * x * x + 1.6 * x ) / 16.0;
				
				Vec3d v = new Vec3d( pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5 );
				// Starting from the block centre, the point moves half a block along the face
				// normal to reach the front face, then half a block back along the face's x axis
				// to its left edge, and then forward by the offsets computed above.
				v = v.func_178787_e( orientation.getNormVec().func_186678_a( 0.5 ) );
				v = v.func_178788_d( orientation.getXVec().func_186678_a( 0.5 ) );
				v = v.func_178787_e( orientation.getXVec().func_186678_a( horizontalOffset + rHorizontalOffset ) );
				v = v.func_178787_e( orientation.getYVec().func_186678_a( verticalOffset + rVerticalOffset ) );
				
				worldIn.func_175688_a( EnumParticleTypes.FLAME, v.field_72450_a, v.field_72448_b, v.field_72449_c, 0, 0, 0 );
				worldIn.func_175688_a( EnumParticleTypes.SMOKE_NORMAL, v.field_72450_a, v.field_72448_b, v.field_72449_c, 0, 0, 0 );
				
				// The bound is re-evaluated with a fresh random value on every pass, so the number
				// of large smoke puffs varies around 30 to 60; they rise from 1.3 blocks up, near
				// the top of the structure.
				for ( int i = 0; i < (int)( rand.nextDouble() * 30.0 + 30.0 ); ++i ) {
					worldIn.func_175688_a( EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.3, pos.func_177952_p() + 0.5, 0, rand.nextDouble() * 0.1, 0, new int[0] );
				}
			}
		}
	}
	
	@Override
	public int getLightValue( IBlockState state, IBlockAccess world, BlockPos pos )
	{
		// A lit furnace emits light level 13; an unlit one emits none.
		if ( state.func_177229_b( LIT ) ) {
			return 13;
		}
		
		return 0;
	}
	
	
	// This method is called when a structure's block is broken
	@Override
	public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player ) {
    	
		// Only the server drops items, so items are not duplicated on clients; the check covers
		// the case where there is no blast furnace tile entity at pos.
		if ( !worldIn.field_72995_K ) {
			if ( worldIn.func_175625_s( pos ) instanceof TileEntityBlastFurnace )
				( (TileEntityBlastFurnace)worldIn.func_175625_s( pos ) ).dropAll();
		}
	}
	
	@Override
	public void onMultiBlockStructureDestroyedByExplosion( World worldIn, BlockPos pos, Explosion explosionIn )
	{
		if ( !worldIn.field_72995_K ) {
			if ( worldIn.func_175625_s( pos ) instanceof TileEntityBlastFurnace )
				( (TileEntityBlastFurnace)worldIn.func_175625_s( pos ) ).dropAll();
		}
	}
	
	
	@Override
	public boolean func_180639_a( World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ ) {
		if ( !worldIn.field_72995_K ) {
			// A click on a structure block is shifted back by its offset to the main block, whose
			// position and state are passed on, so every part of the structure opens the same
			// inventory.
			if ( belongsBlockToMultiBLockStructure( worldIn, state, pos ) ) {
				BlockPos offset = this.getOffsetFromMultiStructureBlock( worldIn, state, pos );
				return onMultiBlockStructureActivated( worldIn, pos.func_177973_b( offset ), worldIn.func_180495_p( pos.func_177973_b( offset ) ), playerIn, hand, facing, hitX, hitY, hitZ );
			}
		} else {
			// The client also returns true, so the hand action counts as handled on both sides.
			return true;
		}
		
		return true;
	}
	
	@Override
	public boolean onMultiBlockStructureActivated( World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ )
	{
		if ( !worldIn.field_72995_K ) {
			// Opens GUI id 0 at the main block's coordinates, where the tile entity lives.
			playerIn.openGui( Main.instance, Reference.GUI_BLAST_FURNACE, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() );
		}
		
		return true;
	}
	
	
	public static void setState( boolean active, World worldIn, BlockPos pos ) {
	    	
		if ( !worldIn.field_72995_K ) {
			IBlockState iblockstate = worldIn.func_180495_p( pos );
	        TileEntity tileentity = worldIn.func_175625_s( pos );
			
	        // Rebuilds the state from the blast furnace default state, keeping the current FACING
	        // and setting LIT. Flag 3 both notifies neighbours and sends the change to clients.
	        worldIn.func_180501_a( pos, BlockInit.BLAST_FURNACE.func_176223_P().func_177226_a( FACING, iblockstate.func_177229_b( FACING ) ).func_177226_a( LIT, active ), 3 );

	        // Replacing the block state can drop the tile entity, so the same instance is
	        // validated and put back, and its inventory and progress carry over.
	        if ( tileentity != null ) {
	            tileentity.func_145829_t();
	            worldIn.func_175690_a( pos, tileentity );
	        }
		}
	}
	
	
	/**
	 * The placeholder block placed one above the main block; all of its behaviour comes from
	 * BlockFakeBlock.
	 */
	private class BlockFakeBlastFurnace extends BlockFakeBlock {

		public BlockFakeBlastFurnace( BlockMultiBlockStructure mainBlock, String name, Material material ) {
			super( mainBlock, name, material );
		}
	}
	
	
	private class ItemBlockBlastFurnace extends ItemBlock {
		
	    public ItemBlockBlastFurnace( String name, Block block ) {
	    	super( block );
	    	this.func_77655_b( name );
	        // Registers the item under the "aom" namespace with the same name as its translation
	        // key.
	        this.setRegistryName( Reference.MODID, name );
	    }

	    @Override
	    public boolean func_77662_d() {
	    	return false;
	    }
	}
	
	
	@Override
	public boolean hasTileEntity( IBlockState state ) {
        return true;
    }

	@Override
    public TileEntity createTileEntity( World world, IBlockState state ) {
        return new TileEntityBlastFurnace();
    }
	
	@Override
	public IBlockState getStateForPlacement( World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand )
	{
	    // The furnace faces opposite to the direction the placer looks, so its front points back
	    // at the player.
	    return this.func_176223_P().func_177226_a( FACING, placer.func_174811_aO().func_176734_d() );
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
	  return new BlockStateContainer( this, FACING, LIT );
	}
	
	@Override
	public IBlockState func_176203_a( int meta )
	{
		// Metadata 2–5 are the unlit horizontal facings and 8–11 the lit ones. A value of 8 or
		// more resolves back to one of the horizontal facings, and any value above six is read as
		// lit.
		EnumFacing facing = EnumFacing.func_82600_a( meta );
		
		boolean lit = meta > EnumFacing.values().length;
		
		// Vertical facings cannot be rendered on this horizontal block, so they fall back to
		// north.
		if ( facing.func_176740_k() == EnumFacing.Axis.Y ) {
			facing = EnumFacing.NORTH;
		}
		
		return this.func_176223_P().func_177226_a( FACING, facing ).func_177226_a( LIT, lit );
	}
	
	@Override
	public int func_176201_c( IBlockState state )
	{
	    // Encodes LIT as an extra six on top of the facing index. For example, lit and facing
	    // index 3 gives 6 + 3 = 9, which getStateFromMeta reads back as facing 3, lit.
	    return EnumFacing.values().length * ( state.func_177229_b( LIT ) ? 1 : 0 ) + state.func_177229_b( FACING ).func_176745_a();
	}

	@Override
	public AxisAlignedBB func_185496_a( IBlockState state, IBlockAccess source, BlockPos pos ) {
		return BLAST_FURNACE_AABB;
	}
	
	@Override
	public boolean func_149686_d( IBlockState state ) {
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a( IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face )
	{
		// Every face reports a thick-pole shape rather than a solid face, as befits a block that
		// is not a full cube.
		return BlockFaceShape.MIDDLE_POLE_THICK;
	}
	
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer( Item.func_150898_a( this ), 0, "inventory" );
	}
}
