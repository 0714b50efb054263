// Stand-in for the host class net.minecraft.block.Block (Minecraft/Forge is not available here).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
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
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

	private static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

	private final Material material;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultState;
	private SoundType soundType = SoundType.STONE;
	private int lightValue;

	public Block(Material materialIn)
	{
		this.material = materialIn;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	// ---- registry, names, settings ----

	public Block func_149663_c(String name)
	{
		// The name is dropped here, whereas Minecraft's setter keeps it as the block's translation
		// key.
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		return this;
	}

	protected Block func_149672_a(SoundType sound)
	{
		this.soundType = sound;
		return this;
	}

	/**
	 * Hardness is ignored here, and so are resistance, unbreakability and light opacity below;
	 * Minecraft stores each of them.
	 */
	public Block func_149711_c(float hardness)
	{
		return this;
	}

	public Block func_149722_s()
	{
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		return this;
	}

	public Block func_149715_a(float value)
	{
		this.lightValue = (int) (15.0F * value);
		return this;
	}

	public Block func_149713_g(int opacity)
	{
		return this;
	}

	public void setDefaultSlipperiness(float slipperiness)
	{
	}

	public void setHarvestLevel(String toolClass, int level)
	{
	}

	/**
	 * These always give null and -1 because setHarvestLevel stores nothing, whereas Forge returns
	 * the tool and level set for the state.
	 */
	public String getHarvestTool(IBlockState state)
	{
		return null;
	}

	public int getHarvestLevel(IBlockState state)
	{
		return -1;
	}

	public static Block func_149634_a(Item itemIn)
	{
		return itemIn instanceof ItemBlock ? ((ItemBlock) itemIn).func_179223_d() : Blocks.field_150350_a;
	}

	// ---- states ----

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[0]);
	}

	public BlockStateContainer func_176194_O()
	{
		return field_176227_L;
	}

	protected final void func_180632_j(IBlockState state)
	{
		this.defaultState = state;
	}

	public final IBlockState func_176223_P()
	{
		return defaultState;
	}

	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	public int func_176201_c(IBlockState state)
	{
		// Gives 0 for every state, whereas Minecraft's base Block throws IllegalArgumentException
		// for a state that has properties.
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return state;
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176203_a(meta);
	}

	public Material func_149688_o()
	{
		return material;
	}

	// ---- shape, light, sound ----

	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return func_149662_c(state) && func_149686_d(state);
	}

	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return true;
	}

	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.SOLID;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return FULL_BLOCK_AABB;
	}

	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return func_185496_a(state, worldIn, pos);
	}

	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos)
	{
		// Gives null, where Minecraft returns the bounding box moved to pos.
		return null;
	}

	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState)
	{
		func_185492_a(pos, entityBox, collidingBoxes, func_180646_a(state, worldIn, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, AxisAlignedBB blockBox)
	{
		if(blockBox != null)
		{
			AxisAlignedBB box = blockBox.func_186670_a(pos);
			if(entityBox.func_72326_a(box)) collidingBoxes.add(box);
		}
	}

	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return lightValue;
	}

	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Always 255. Minecraft returns the stored opacity instead, which is 0 by default for a
		// block that is not an opaque cube.
		return 255;
	}

	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		return soundType;
	}

	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.SOLID;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
	}

	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		return false;
	}

	public boolean addHitEffects(IBlockState state, World worldObj, RayTraceResult target, ParticleManager manager)
	{
		return false;
	}

	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced)
	{
	}

	// ---- tile entity ----

	public boolean hasTileEntity(IBlockState state)
	{
		// Gives false even for a block that implements ITileEntityProvider; for such a block Forge
		// returns true, and createTileEntity builds its tile entity.
		return false;
	}

	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return null;
	}

	// ---- world callbacks ----

	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Only air counts as free here, whereas Minecraft accepts any replaceable block, such as
		// water or tall grass.
		return worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
	}

	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}

	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn)
	{
	}

	/** Forge's explosion hook, run while the block is still there: clears it, then onBlockDestroyedByExplosion. */
	public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
	{
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		func_180652_a(world, pos, explosion);
	}

	public boolean func_149659_a(Explosion explosionIn)
	{
		return true;
	}

	// ---- drops ----

	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		return func_149745_a(random);
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		int count = quantityDropped(state, fortune, rand);
		for(int i = 0; i < count; i++)
		{
			Item item = func_180660_a(state, rand, fortune);
			if(item != null && item != Items.field_190931_a) drops.add(new ItemStack(item, 1));
		}
	}

	public final void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune)
	{
		// Drops land at the exact block centre, with no HarvestDropsEvent, no doTileDrops check
		// and none of Minecraft's random offset.
		if(worldIn.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, worldIn, pos, state, fortune);
		for(ItemStack stack : drops)
		{
			if(!stack.func_190926_b())
				worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
		}
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return new ItemStack(this);
	}

	@Override
	public String toString()
	{
		return "Block{" + getRegistryName() + "}";
	}
}
