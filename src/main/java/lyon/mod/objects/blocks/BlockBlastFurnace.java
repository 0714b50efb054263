/*
 * Implements the lower half of a two-block furnace whose state holds a horizontal FACING and a LIT
 * flag. func_176213_c puts a BLAST_FURNACE_TOP above when that spot is air. func_176208_a and
 * onBlockExploded make the TileEntityBlastFurnace dropAll and clear that top. func_180639_a opens
 * the Reference.GUI_BLAST_FURNACE screen through Main.instance. The static setState lets other
 * code switch LIT while the same tile entity stays bound to the position, and LIT drives both
 * getLightValue and the flame, smoke and sound effects.
 */
package lyon.mod.objects.blocks;

import java.util.Random;

import lyon.mod.Main;
import lyon.mod.init.BlockInit;
import lyon.mod.tileentity.TileEntityBlastFurnace;
import lyon.mod.util.Reference;

import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBlastFurnace extends BlockBase {

    /**
     * Two blocks tall so the bounds also span the top block; func_185496_a returns it for every
     * state.
     */
    public final static AxisAlignedBB BLAST_FURNACE_AABB = new AxisAlignedBB(0D, 0D, 0D, 1D, 2D, 1D);
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

    public BlockBlastFurnace(String name) {
        super(name, Material.field_151573_f);
        this.func_149672_a(SoundType.field_185852_e);
        this.setHarvestLevel("pickaxe", 1);
        this.func_149711_c(3.5F);
        this.func_149752_b(17.5F);
        // The default state faces NORTH and is not lit; func_176203_a falls back to the same
        // NORTH.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(LIT, false));
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Effects run only when worldIn.field_72995_K is set, and only while LIT is true.
        if(worldIn.field_72995_K) {
            if(stateIn.func_177229_b(LIT)) {
                // About 30% of calls play the sound, with the last float spread evenly over 0.97
                // to 1.03.
                if(rand.nextDouble() < 0.3D) {
                    worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, SoundEvents.field_187652_bv, SoundCategory.BLOCKS, 1.0F, 0.97F + rand.nextFloat() * 0.06F, false);
                }

                double x = rand.nextDouble();
                double horizontalOffset = 0.1875D;
                double verticalOffset = 0.125D;
                // x in [0,1) slides the particle across 10/16 of the face, so with the 3/16 offset
                // it lands between 3/16 and 13/16 of the width.
                double rHorizontalOffset = (x * 10.0D) / 16.0D;
                // The vertical jitter's ceiling grows with x: at x = 0.5 it is (-0.04 + 0.8) / 16
                // = 0.0475, and near x = 1 it approaches 1.44 / 16 = 0.09, added on top of the
                // fixed 2/16.
                double rVerticalOffset = (rand.nextDouble() * ((-0.16D) * x * x + 1.6 * x)) / 16.0D;

                // Each case puts flame and smoke on the face FACING names: NORTH at the block's
                // low z edge, SOUTH at z + 1, EAST at x + 1 and WEST at x. A Y-axis facing matches
                // no case and adds none.
                switch(stateIn.func_177229_b(FACING)) {
                    case NORTH:
                        worldIn.func_175688_a(EnumParticleTypes.FLAME, pos.func_177958_n() + horizontalOffset + rHorizontalOffset, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p(), 0.0D, 0.0D, 0.0D, new int[0]);
                        worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n() + horizontalOffset + rHorizontalOffset, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p(), 0.0D, 0.0D, 0.0D, new int[0]);
                        break;
                    case SOUTH:
                        worldIn.func_175688_a(EnumParticleTypes.FLAME, pos.func_177958_n() + horizontalOffset + rHorizontalOffset, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + 1D, 0.0D, 0.0D, 0.0D, new int[0]);
                        worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n() + horizontalOffset + rHorizontalOffset, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + 1D, 0.0D, 0.0D, 0.0D, new int[0]);
                        break;
                    case EAST:
                        worldIn.func_175688_a(EnumParticleTypes.FLAME, pos.func_177958_n() + 1D, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + horizontalOffset + rHorizontalOffset, 0.0D, 0.0D, 0.0D, new int[0]);
                        worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n() + 1D, pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + horizontalOffset + rHorizontalOffset, 0.0D, 0.0D, 0.0D, new int[0]);
                        break;
                    case WEST:
                        worldIn.func_175688_a(EnumParticleTypes.FLAME, pos.func_177958_n(), pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + horizontalOffset + rHorizontalOffset, 0.0D, 0.0D, 0.0D, new int[0]);
                        worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n(), pos.func_177956_o() + verticalOffset + rVerticalOffset, pos.func_177952_p() + horizontalOffset + rHorizontalOffset, 0.0D, 0.0D, 0.0D, new int[0]);
                        break;
                }


                // The bound (int)(rand * 30 + 30) lies in 30..59 and is redrawn on every check, so
                // 30 to 59 SMOKE_LARGE calls run. Each is placed at the block's centre, 1.3 up,
                // with rand.nextDouble() * 0.1 as the middle of its three trailing doubles.
                for(int i = 0; i < (int)(rand.nextDouble() * 30D + 30D); ++i) {
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.3D, pos.func_177952_p() + 0.5D, 0.0D, rand.nextDouble() * 0.1D, 0.0D, new int[0]);
                }
            }
        }
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Read straight from the state, so the value follows LIT as soon as setState swaps it.
        if(state.func_177229_b(LIT)) {
            return 13;
        }

        return 0;
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // A top is set only when the block above is BlockAir; anything else there leaves the
        // furnace without one.
        if(!worldIn.field_72995_K) {
            if(worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p())).func_177230_c() instanceof BlockAir) {
                worldIn.func_175656_a(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p()), BlockInit.BLAST_FURNACE_TOP.func_176223_P());
            }
        }
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
        if(!worldIn.field_72995_K) {
            // Acts only if a BlockBlastFurnaceTop is above; without it the contents are not
            // dropped and nothing is cleared.
            if(worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p())).func_177230_c() instanceof BlockBlastFurnaceTop) {
                if(worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityBlastFurnace) {
                    ((TileEntityBlastFurnace)worldIn.func_175625_s(pos)).dropAll();
                }

                // The top is cleared only after the contents have been dropped.
                worldIn.func_175698_g(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p()));
            }
        }
    }

    @Override
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn) {
        if(!worldIn.field_72995_K) {
            if(worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p())).func_177230_c() instanceof BlockBlastFurnaceTop) {
                if(worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityBlastFurnace) {
                    ((TileEntityBlastFurnace)worldIn.func_175625_s(pos)).dropAll();
                }

                worldIn.func_175698_g(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p()));
            }
        }
        // Runs after the top is handled, whether or not the branch above ran.
        super.onBlockExploded(worldIn, pos, explosionIn);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Returns false only when the block above is neither air nor a BlockBlastFurnaceTop; for
        // example, stone above gives false.
        if (!(worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p())).func_177230_c() instanceof BlockAir) && !(worldIn.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p())).func_177230_c() instanceof BlockBlastFurnaceTop)) {
            return false;
        }

        return true;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // The same BLAST_FURNACE item comes back for every state and fortune, so lit and unlit
        // give the same result; func_185473_a below matches it.
        return Item.func_150898_a(BlockInit.BLAST_FURNACE);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        return new ItemStack(BlockInit.BLAST_FURNACE);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The GUI opens only when field_72995_K is clear, yet true is returned either way.
        if(!worldIn.field_72995_K) {
            playerIn.openGui(Main.instance, Reference.GUI_BLAST_FURNACE, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        return true;
    }

    /**
     * Switches LIT at pos while keeping the current FACING, rebuilding the state from
     * BlockInit.BLAST_FURNACE's default with flag 3. It does nothing when field_72995_K is set.
     */
    public static void setState(boolean lit, World worldIn, BlockPos pos) {
        if(!worldIn.field_72995_K) {
            IBlockState state = worldIn.func_180495_p(pos);
            // Read before the state change so the same object can be bound to pos again
            // afterwards, after func_145829_t(); with no tile entity, only the state changes.
            TileEntity tileentity = worldIn.func_175625_s(pos);

            worldIn.func_180501_a(pos, BlockInit.BLAST_FURNACE.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)).func_177226_a(LIT, lit), 3);

            if(tileentity != null) {
                tileentity.func_145829_t();
                worldIn.func_175690_a(pos, tileentity);
            }
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityBlastFurnace();
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // FACING comes from placer.func_174811_aO() passed through func_176734_d(), and LIT stays
        // at its default false.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if(!worldIn.field_72995_K) {
            // Writes the same facing again with flag 2, which also leaves LIT at the default
            // false.
            worldIn.func_180501_a(pos, this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d()), 2);
        }
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Rotation and mirroring only change FACING; LIT is kept.
        return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, LIT});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of func_176201_c: LIT is true only for meta above 6 (the EnumFacing count), so
        // meta 9 reads as lit.
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        boolean lit = meta > EnumFacing.values().length;

        // A facing on the Y axis is replaced by NORTH.
        if(facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }

        return this.func_176223_P().func_177226_a(FACING, facing).func_177226_a(LIT, lit);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Packs the state as 6 * lit + the facing's func_176745_a index: lit with index 3 gives 6
        // + 3 = 9.
        return EnumFacing.values().length * (state.func_177229_b(LIT) ? 1 : 0) + state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BLAST_FURNACE_AABB;
    }
}
