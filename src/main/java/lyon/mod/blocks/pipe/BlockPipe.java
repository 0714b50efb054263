/*
 * Implements a pipe block with one boolean property per facing, recording which neighbours it
 * joins. None of these values is stored: metadata is always 0, and func_176221_a recomputes them
 * from neighbouring tiles through canConnectTo, which pairs the pipe's first tank with any
 * compatible neighbour tank. That computed state drives the collision boxes, the selection box and
 * getConnectedFaces. Each pipe holds a TileEntityPipe. Neighbour changes update its network entry
 * and then its connections, while player break, destroy and explosion reset the whole network.
 */
package lyon.mod.blocks.pipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lyon.mod.blocks.base_blocks.BlockBase;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class BlockPipe extends BlockBase{
	/**
	 * Pipe core: a 5-pixel cube from 5.5/16 to 10.5/16 on each axis, also returned by
	 * func_185496_a for every state.
	 */
	public static final AxisAlignedBB PIPE_AABB = new AxisAlignedBB(5.5/16.0, 5.5/16.0, 5.5/16.0, 10.5/16.0, 10.5/16.0, 10.5/16.0);
	
	/**
	 * Arm boxes for one side of each axis. AxisAlignedBB orders its corners, so the north arm
	 * spans z 0 to 6/16, while the east and up arms span 10/16 to 1. Collision shifts an arm by
	 * 10/16 to reach the other side.
	 */
	public static final AxisAlignedBB NORTH_SOUTH_AABB = new AxisAlignedBB(5.5/16.0, 5.5/16.0, 6.0/16.0, 10.5/16.0, 10.5/16.0, 0.0/16.0);
	public static final AxisAlignedBB EAST_WEST_AABB   = new AxisAlignedBB(10.0/16.0, 5.5/16.0, 5.5/16.0, 16.0/16.0, 10.5/16.0, 10.5/16.0);
	public static final AxisAlignedBB UP_DOWN_AABB     = new AxisAlignedBB(5.5/16.0, 10.0/16.0, 5.5/16.0, 10.5/16.0, 16.0/16.0, 10.5/16.0);
	
	/**
	 * One PropertyBool per facing, named after it. Loops index this map by EnumFacing.values()[i]
	 * up to its size, which covers every facing because each value has exactly one entry.
	 */
	public static final Map<EnumFacing, PropertyBool> CONNECTIONS = Collections.unmodifiableMap(Stream.of(EnumFacing.values()).collect(Collectors.toMap(e -> e, e -> PropertyBool.func_177716_a(e.func_176610_l())))); 
	
	public BlockPipe(String name, Material material) {
		super(name, material);
		func_149672_a(SoundType.field_185852_e);
		setHarvestLevel("pickaxe", 0);
		func_149711_c(1.5F);
		func_149752_b(10.0F);
		func_149713_g(100);	
		
		// The default state marks every connection true; func_176221_a replaces these values with
		// the real ones.
		IBlockState state = this.field_176227_L.func_177621_b();
		for(int i = 0; i < CONNECTIONS.size(); i++){
			state = state.func_177226_a(CONNECTIONS.get(EnumFacing.values()[i]), true);
		}
		
		func_180632_j(state);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos){		
		// Acts only when the tile already has a network: the network updates this pipe first, then
		// the tile refreshes its own connections.
		TileEntity tileentity = worldIn.func_175625_s(pos);

		if(tileentity != null && tileentity instanceof TileEntityPipe && ((TileEntityPipe)tileentity).hasNetwork()){
			((TileEntityPipe)tileentity).getNetwork().updatePipe((TileEntityPipe)tileentity);

			((TileEntityPipe)tileentity).updateConnections();
		}
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player){
		// Player break, func_176206_d and onBlockExploded all reset the whole network rather than
		// removing just this pipe.
		TileEntity tileentity = worldIn.func_175625_s(pos);
		
		if(tileentity != null && tileentity instanceof TileEntityPipe && ((TileEntityPipe)tileentity).hasNetwork()){
			((TileEntityPipe)tileentity).getNetwork().resetNetwork();
		}
	}

	@Override
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state){
		TileEntity tileentity = worldIn.func_175625_s(pos);
		
		if(tileentity != null && tileentity instanceof TileEntityPipe && ((TileEntityPipe)tileentity).hasNetwork()){
			((TileEntityPipe)tileentity).getNetwork().resetNetwork();
		}
	}
	
	@Override
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn){
		TileEntity tileentity = worldIn.func_175625_s(pos);
		
		if(tileentity != null && tileentity instanceof TileEntityPipe && ((TileEntityPipe)tileentity).hasNetwork()){
			((TileEntityPipe)tileentity).getNetwork().resetNetwork();
		}
		super.onBlockExploded(worldIn, pos, explosionIn);
	}
	
	/**
	 * Both tiles must exist and expose the fluid handler capability on the touching sides: this
	 * tile on facing, the neighbour on the opposite face. Only the pipe's tank at index 0 is
	 * compared, against each of the neighbour's tanks, and the first compatible pair returns true.
	 * Anything else, including a neighbour reporting no tanks, gives false.
	 */
	public static boolean canConnectTo(IBlockAccess world, BlockPos pos, EnumFacing facing){
		TileEntity tileentity1 = world.func_175625_s(pos);
		TileEntity tileentity2 = world.func_175625_s(pos.func_177967_a(facing, 1));

		if(tileentity1 != null && tileentity2 != null && 
		   tileentity1.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing) && tileentity2.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d())){
			IFluidHandler pipe = tileentity1.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing);
			IFluidHandler connectTo = tileentity2.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d());
			
			for(int i = 0; i < connectTo.getTankProperties().length; i++){
				if(areTanksCompatible(pipe.getTankProperties()[0], connectTo.getTankProperties()[i])){
					return true;
				}
			}
		}
		
		return false;
	}
	
    /**
     * Both tanks must be non-null and able to drain or fill. Two empty tanks match. Otherwise one
     * tank only needs to fill or drain the other's contents, so a pipe holding water joins an
     * empty tank that accepts water.
     */
    private static boolean areTanksCompatible(IFluidTankProperties tank1, IFluidTankProperties tank2){
        if(tank1 != null && tank2 != null && 
           (tank1.canDrain() || tank1.canFill()) && (tank2.canDrain() || tank2.canFill()) && 
           ((tank1.getContents() == null && tank2.getContents() == null) || 
             (tank1.getContents() != null && (tank2.canFillFluidType(tank1.getContents()) || tank2.canDrainFluidType(tank1.getContents()))) ||
             (tank2.getContents() != null && (tank1.canFillFluidType(tank2.getContents()) || tank1.canDrainFluidType(tank2.getContents()))))){
        	return true;
        }
        
        return false;
    }
	
    @Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos){
		// Every facing is set to true or false, so whatever connection values the passed state
		// held are overwritten.
		for(int i = 0; i < CONNECTIONS.size(); i++){
			TileEntity tileentity = worldIn.func_175625_s(pos.func_177967_a(EnumFacing.values()[i], 1));
			
			if(tileentity != null && canConnectTo(worldIn, pos, EnumFacing.values()[i])){
				state = state.func_177226_a(CONNECTIONS.get(EnumFacing.values()[i]), true);
			}
			
			else{
				state = state.func_177226_a(CONNECTIONS.get(EnumFacing.values()[i]), false);
			}
		}
		
		return state;
	}

	public List<EnumFacing> getConnectedFaces(IBlockState state, World world, BlockPos pos){
		List<EnumFacing> faces = new ArrayList<>();
		
		// The state is recomputed first, so the list reflects the current neighbours and not the
		// values in the passed-in state.
		state = func_176221_a(state, world, pos);
		for(int i = 0; i < EnumFacing.values().length; i++){
			if(state.func_177229_b(CONNECTIONS.get(EnumFacing.values()[i]))){
				faces.add(EnumFacing.values()[i]);
			}
		}
		
		return faces;
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
		// Callers that already pass the computed state skip the recomputation.
		if(!isActualState){
			state = func_176221_a(state, worldIn, pos);
		}
		
	    func_185492_a(pos, entityBox, collidingBoxes, PIPE_AABB);
	    
	    // One box per axis, and a second one when both sides of the axis are connected. When SOUTH
	    // is connected, the north-side arm shifts by 10/16 to z 10/16..1; otherwise it stays at z
	    // 0..6/16.
	    if(state.func_177229_b(CONNECTIONS.get(EnumFacing.NORTH)) || state.func_177229_b(CONNECTIONS.get(EnumFacing.SOUTH))){
	    	 func_185492_a(pos, entityBox, collidingBoxes, NORTH_SOUTH_AABB.func_72317_d(0.0, 0.0, state.func_177229_b(CONNECTIONS.get(EnumFacing.SOUTH)) ? 10.0/16.0 : 0.0));
	    	 if(state.func_177229_b(CONNECTIONS.get(EnumFacing.NORTH)) && state.func_177229_b(CONNECTIONS.get(EnumFacing.SOUTH))) func_185492_a(pos, entityBox, collidingBoxes, NORTH_SOUTH_AABB);
	    }
	    
	    // A WEST connection shifts the east-side arm by -10/16, to x 0..6/16.
	    if(state.func_177229_b(CONNECTIONS.get(EnumFacing.EAST)) || state.func_177229_b(CONNECTIONS.get(EnumFacing.WEST))){
	    	 func_185492_a(pos, entityBox, collidingBoxes, EAST_WEST_AABB.func_72317_d(state.func_177229_b(CONNECTIONS.get(EnumFacing.WEST)) ? -10.0/16.0 : 0.0, 0.0, 0.0));
	    	 if(state.func_177229_b(CONNECTIONS.get(EnumFacing.EAST)) && state.func_177229_b(CONNECTIONS.get(EnumFacing.WEST))) func_185492_a(pos, entityBox, collidingBoxes, EAST_WEST_AABB);
	    }   
	    
	    // A DOWN connection shifts the upper arm by -10/16, to y 0..6/16.
	    if(state.func_177229_b(CONNECTIONS.get(EnumFacing.UP)) || state.func_177229_b(CONNECTIONS.get(EnumFacing.DOWN))){
	    	 func_185492_a(pos, entityBox, collidingBoxes, UP_DOWN_AABB.func_72317_d(0.0, state.func_177229_b(CONNECTIONS.get(EnumFacing.DOWN)) ? -10.0/16.0 : 0.0, 0.0));
	    	 if(state.func_177229_b(CONNECTIONS.get(EnumFacing.UP)) && state.func_177229_b(CONNECTIONS.get(EnumFacing.DOWN))) func_185492_a(pos, entityBox, collidingBoxes, UP_DOWN_AABB);
	    }   
	}
	
    @Override
    public BlockRenderLayer func_180664_k(){
        return BlockRenderLayer.CUTOUT;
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
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos){		
		return 0;
	}
		
	@Override
	protected BlockStateContainer func_180661_e(){
		// The six connection properties make up the whole state, which is why nothing needs to be
		// written to metadata.
		return new BlockStateContainer(this, CONNECTIONS.values().toArray(new IProperty[0]));
	}

	@Override
	public int func_176201_c(IBlockState state){
		return 0;
	}

	@Override
	public IBlockState func_176203_a(int meta){		
		return func_176223_P();
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face){
		// Every face reports CENTER, whatever the connections.
		return BlockFaceShape.CENTER;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state){
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state){
		return new TileEntityPipe();
	}
	
	@Override
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos){
		state = func_176221_a(state, worldIn, pos);
		AxisAlignedBB box1 = func_185496_a(state, worldIn, pos);
		// A new box is built from the core, so the loop below can grow box2 without touching
		// PIPE_AABB.
		AxisAlignedBB box2 = new AxisAlignedBB(box1.field_72340_a, box1.field_72338_b, box1.field_72339_c, box1.field_72336_d, box1.field_72337_e, box1.field_72334_f);
		
		for(int i = 0; i < CONNECTIONS.size(); i++){
			if(state.func_177229_b(CONNECTIONS.get(EnumFacing.values()[i]))){
				EnumFacing facing = EnumFacing.values()[i];
		
				// The facing's direction vector is scaled by 5.5/16, exactly the gap from the core
				// edge to the block edge: 10.5/16 + 5.5/16 = 16/16 on the positive side, and
				// 5.5/16 - 5.5/16 = 0 on the negative side.
				box2 = box2.func_72321_a(facing.func_176730_m().func_177958_n() * (5.5/16.0), facing.func_176730_m().func_177956_o() * (5.5/16.0), facing.func_176730_m().func_177952_p() * (5.5/16.0));
			}
		}
		
		// The box is worked out in block-local units and moved to pos only at the end.
		return box2.func_186670_a(pos);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){
		return PIPE_AABB;
	}	
}
