/*
 * Builds a two-block-tall machine: this main block owns a TileEntityVaporator, and a fake block
 * registered with it sits at offset (0, 1, 0) to complete the multi-block structure. The
 * constructor registers the fake block, the structure layout and an item form in the shared
 * registries, so each instance adds its own entries. Activating either part resolves to the main
 * block's position by subtracting the part's offset, then opens a GUI there. Harvesting or an
 * explosion makes the tile entity drop its stacks. Facing is the only state property and is stored
 * in metadata.
 */
package lyon.mod.blocks.vaporator;

import java.util.Random;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockFakeBlock;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.init.SoundInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.enums.EnumParticles;
import lyon.mod.utils.interfaces.IHasModel;
import lyon.mod.utils.interfaces.INotTranslucent;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockVaporator extends BlockMultiBlockStructure implements IHasModel {

    /**
     * One block wide and two tall, so the box also spans the fake part above; func_185496_a
     * returns it for every state, whatever the facing.
     */
    private static final AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 1, 2, 1);
    /**
     * FACING is registered in func_180661_e and converted to and from metadata by func_176201_c
     * and func_176203_a.
     */
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

    public BlockVaporator(String name, Material material) {

        super(name, material);
        // The fake block is added before the layout step so that getFakeBlockFromClass can find it
        // there by class.
        addFakeBlockToBeRegistered(new BlockFakeVaporator(this, "block_fake_vaporator", material));

        func_149672_a(SoundType.field_185852_e);
        setHarvestLevel("pickaxe", 1);
        func_149711_c(3.5F);
        func_149752_b(17.5F);
        func_149715_a(1.0F);

        // Default state faces NORTH until getStateForPlacement picks a facing.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        // Offset (0, 1, 0) puts the fake part directly on top of the main block, matching the
        // two-tall bounding box.
        addBlockToMultiBlockStructure(getFakeBlockFromClass(BlockFakeVaporator.class), new BlockPos(0, 1, 0));

        // Adds this block and a BlockItemVaporator with the same name to the shared lists used for
        // registration.
        BlockInit.BLOCKS.add(this);
        ItemInit.ITEMS.add(new BlockItemVaporator(name, this));

    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {

        // Runs only where field_72995_K is true, the side on which the @SideOnly(Side.CLIENT)
        // shouldSpawnParticles exists.
        if (worldIn.field_72995_K) {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            // Effects appear only while the tile entity's cookTimePerShard is above zero.
            if (tileentity != null && tileentity instanceof TileEntityVaporator && ((TileEntityVaporator) tileentity).shouldSpawnParticles()) {

                // nextDouble is in [0, 1), so the sound plays on roughly a quarter of calls and
                // the particle burst below on roughly three quarters.
                if (rand.nextDouble() > 0.75D) {
                    worldIn.func_184134_a(pos.func_177958_n() +0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() +0.5D, SoundInit.VAPORATOR_BURNING, SoundCategory.BLOCKS, 0.5F, 1.3F, false);
                }

                if (rand.nextDouble() > 0.25D) {

                    // Truncation gives 1 to 4 particles; a roll of 0.9 gives 1 + 3.6 = 4.6, which
                    // becomes 4.
                    int particleNumber = (int) (1 + rand.nextDouble() * 4);

                    for (int i = 0; i < particleNumber; i++) {
                        // Particles start at the horizontal center, 1.1 above the base; x and z
                        // speeds fall in [-0.015, 0.015) and y speed in [0.02, 0.025), so they
                        // drift gently upward.
                        Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.GAS, worldIn, pos.func_177958_n() +0.5D, pos.func_177956_o() + 1.1D, pos.func_177952_p() +0.5D, (float)(-0.015F + rand.nextDouble() * 0.03F), (float)(0.02F + rand.nextDouble() * 0.005D), (float)(-0.015F + rand.nextDouble() * 0.03F), 0);
                    }
                }
            }
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        // Where field_72995_K is true, or the block isn't recognized as part of a structure, the
        // click still returns true without doing anything.
        if (!worldIn.field_72995_K && belongsBlockToMultiBLockStructure(worldIn, state, pos)) {

            BlockPos offset = getOffsetFromMultiStructureBlock(worldIn, state, pos);
            // Subtracting the offset gives the main block; a part at (10, 65, 10) with offset (0,
            // 1, 0) maps to (10, 64, 10), whose state is read fresh before being passed on.
            return onMultiBlockStructureActivated(worldIn, pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p()), worldIn.func_180495_p(pos.func_177982_a(-offset.func_177958_n(), -offset.func_177956_o(), -offset.func_177952_p())), playerIn, hand, facing, hitX, hitY, hitZ);
        }

        return true;
    }

    /**
     * Called When The MultiBlockStructure Is Activated
     */
    @Override
    public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        if (!worldIn.field_72995_K) {
            // GUI id 4 is opened with the coordinates of pos, which func_180639_a passes as the
            // main block's position.
            playerIn.openGui(Main.instance, Reference.GUI_VAPORATOR, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        return true;
    }

    /**
     * Called When The MultiBlockStructure Is Harvested
     */
    @Override
    public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {

        // Drops happen only where field_72995_K is false, so items are spawned once; only the main
        // block creates a TileEntityVaporator, so pos must be that block.
        if (!worldIn.field_72995_K && worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityVaporator) {
            ((TileEntityVaporator) worldIn.func_175625_s(pos)).dropAll();
        }
    }

    /**
     * Called When The MultiBlockStructure Is Destroyed By An Explosion
     */
    @Override
    public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {

        // Same drop path as harvesting, so an explosion doesn't destroy the stored stacks.
        if (!worldIn.field_72995_K && worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityVaporator) {
            ((TileEntityVaporator) worldIn.func_175625_s(pos)).dropAll();
        }
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return boundingBox;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{
                FACING
        });
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // func_176201_c and func_176203_a must stay inverse to each other so that a saved facing
        // reloads unchanged.
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // Facing comes from the placer through func_174811_aO and func_176734_d; the clicked face
        // and hit position are ignored.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state of the main block carries a TileEntityVaporator, which holds the inventory,
        // tank and timers.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityVaporator();
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // Every face reports MIDDLE_POLE_THICK.
        return BlockFaceShape.MIDDLE_POLE_THICK;
    }

    @Override
    public void registerModels() {
        // Registers metadata 0 of the item with the inventory variant.
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    /**
     * Upper part of the structure; its tile entity forwards capability queries to the vaporator,
     * so the upper half exposes the same inventory and tank.
     */
    private class BlockFakeVaporator extends BlockFakeBlock {

        public BlockFakeVaporator(BlockMultiBlockStructure mainBlock, String name, Material materialIn) {
            super(mainBlock, name, materialIn);
        }

        @Override
        public boolean hasTileEntity(IBlockState state) {
            return true;
        }

        @Override
        public TileEntity createTileEntity(World world, IBlockState state) {
            return new TileEntityFakeVaporator();
        }
    }

    /**
     * Item form; the same name is used for func_77655_b and for the registry name in the aom
     * namespace.
     */
    private class BlockItemVaporator extends ItemBlock implements INotTranslucent {

        public BlockItemVaporator(String name, Block block) {

            super(block);
            this.func_77655_b(name);
            this.setRegistryName(Reference.MODID, name);
        }

        @Override
        public boolean func_77662_d() {
            // Returns false for every stack.
            return false;
        }
    }
}
