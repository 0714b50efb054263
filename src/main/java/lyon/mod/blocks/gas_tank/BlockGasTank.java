/*
 * Defines a two-block-tall gas tank: the main block owns a TileEntityGasTank, and a fake upper
 * block is registered whose tile entity forwards to it; an ItemBlockGasTank is registered as the
 * item form. Right-clicking on the server with a gas cartridge drains fluid from the tank and
 * lowers the cartridge's func_77952_i value by the amount drained. Breaking keeps the contents:
 * the harvest and explosion handlers store the tank's stack NBT under the block position in
 * Main.proxy.ONE_TICK_STORAGE, getDrops copies it onto the dropped item, and func_180633_a writes
 * it back into the new tile entity on placement. getDrops therefore relies on a handler having
 * stored data for that position first. The same "TileEntity" sub-tag drives both item tooltips.
 */
package lyon.mod.blocks.gas_tank;

import java.util.List;

import lyon.mod.Main;
import lyon.mod.blocks.base_blocks.BlockFakeBlock;
import lyon.mod.blocks.base_blocks.BlockMultiBlockStructure;
import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.init.BlockInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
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
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockGasTank extends BlockMultiBlockStructure implements IHasModel {

	/**
	 * Two blocks high, so the main block's box also spans the space of the fake block placed at
	 * offset (0,1,0).
	 */
	private static final AxisAlignedBB boundingBox = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 2.0, 1.0);

	/**
	 * The only state property; it is stored in metadata and set from the placer's facing.
	 */
	private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

	public BlockGasTank(String name, Material material) {
		super(name, material);
		// The fake block is created with this block as its main block and shares its material; its
		// tile entity forwards capability calls.
		this.addFakeBlockToBeRegistered(new BlockFakeGasTank(this, "block_fake_gas_tank", material));
		func_149672_a(SoundType.field_185852_e);
		this.setHarvestLevel("pickaxe", 1);
		func_149711_c(3.5F);
		func_149752_b(17.5F);

		// Default state faces NORTH until getStateForPlacement picks a facing.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

		// Puts the fake block one block above the main block, which gives the structure the same
		// height as the bounding box.
		this.addBlockToMultiBlockStructure(this.getFakeBlockFromClass(BlockFakeGasTank.class),
				new BlockPos(0, 1, 0));

		BlockInit.BLOCKS.add(this);
		// The item form is a dedicated ItemBlockGasTank so it can show the tank's stored contents
		// in its tooltip.
		ItemInit.ITEMS.add(new ItemBlockGasTank(name, this));
	}

	/**
	 * Item form of the tank; its tooltip only appears when the stack carries a "TileEntity"
	 * compound tag, i.e. one produced by getDrops.
	 */
	private class ItemBlockGasTank extends ItemBlock implements INotTranslucent {

		public ItemBlockGasTank(String name, Block block) {
			super(block);
			this.func_77655_b(name);
			this.setRegistryName(Reference.MODID, name);
			this.func_77625_d(1);
		}

		@SuppressWarnings("unchecked")
		public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flagIn) {
			if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("TileEntity") && stack.func_77978_p().func_74781_a("TileEntity") instanceof NBTTagCompound) {
				Style style = new Style().func_150238_a(TextFormatting.YELLOW);
				// When GuiScreen.func_146272_n() is true, the full fluid tooltip from the block's
				// func_190948_a is shown; otherwise only the tooltip.extend.name hint appears.
				if(GuiScreen.func_146272_n()) {
					this.field_150939_a.func_190948_a(stack, world, tooltip, flagIn);
				} else {
					tooltip.add(new TextComponentTranslation("tooltip.extend.name", new Object[] {0}).func_150255_a(style).func_150254_d());
				}
			}
		}

		public boolean func_77662_d() {
			return false;
		}
	}

	/**
	 * Upper half of the structure; its TileEntityFakeGasTank lets fluid capability queries made on
	 * the upper block reach the tank.
	 */
	private class BlockFakeGasTank extends BlockFakeBlock {

		public BlockFakeGasTank(BlockMultiBlockStructure mainBlock, String name, Material material) {
			super(mainBlock, name, material);
		}

		public boolean hasTileEntity(IBlockState state) {
			return true;
		}

		public TileEntity createTileEntity(World world, IBlockState state) {
			return new TileEntityFakeGasTank();
		}
	}

	@Override
	public boolean onMultiBlockStructureActivated(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Work happens only on the server, but true is returned on both sides so the click counts
		// as handled.
		if(!worldIn.field_72995_K) {
			ItemStack stackCurrentHand = playerIn.func_184586_b(hand);
			ItemStack stackOtherHand = playerIn.func_184586_b(hand == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
			FluidTank fluidTank = null;
			boolean canOtherhandDraining = false;

			// A cartridge in the other hand qualifies only if its func_77952_i value is from 1 up
			// to func_77958_k inclusive; that case halves the drain below.
			if(stackOtherHand.func_77973_b() == ItemInit.GAS_CARTRIDGE &&
					stackOtherHand.func_77952_i() > 0 && stackOtherHand.func_77952_i() <= stackOtherHand.func_77958_k()) {
				canOtherhandDraining = true;
			}

			// The tank is looked up only through the UP face, the one face TileEntityGasTank
			// exposes, and is used only if it is a FluidTank.
			if(worldIn.func_175625_s(pos) != null &&
					worldIn.func_175625_s(pos).hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)) {
				IFluidHandler fluidHandler = worldIn.func_175625_s(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
				if(fluidHandler instanceof FluidTank) {
					fluidTank = (FluidTank) fluidHandler;
				}
			}

			// The held cartridge must pass the same range check as the other hand, and the tank
			// must be non-empty.
			if(stackCurrentHand.func_77973_b() == ItemInit.GAS_CARTRIDGE &&
					stackCurrentHand.func_77952_i() > 0 && stackCurrentHand.func_77952_i() <= stackCurrentHand.func_77958_k() &&
					fluidTank != null && fluidTank.getFluidAmount() > 0) {

				int maxDrain = 6;
				// The false flag simulates the drain to learn how much is available. For example,
				// with a qualifying cartridge in both hands the request is 6 / 2 = 3; if the tank
				// holds only 2, drain becomes 2.
				FluidStack drainedStack = fluidTank.drain(canOtherhandDraining ? maxDrain / 2 : maxDrain, false);
				int drain = drainedStack != null ? drainedStack.amount : 0;
				// The cartridge value falls by the drained amount and is clamped at 0. For
				// example, a value of 10 with 6 drained becomes 4.
				int amount = Math.max(stackCurrentHand.func_77952_i() - drain, 0);

				stackCurrentHand.func_77964_b(amount);

				// The real drain happens only after the cartridge is updated, using the amount
				// found by the simulated call.
				fluidTank.drain(drain, true);
			}
		}
		return true;
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Uses the opposite of the placer's horizontal facing, so the tank's front faces the
		// player who placed it.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		ItemStack stack = new ItemStack(this);
		// tank contents stashed by the harvest / explosion handlers
		Object value = Main.proxy.ONE_TICK_STORAGE.getValue(pos);
		// If nothing was stored for this position, the drop is a plain stack and the tank's fluid
		// is not carried over.
		if(value != null && value instanceof NBTTagCompound) {
			stack.func_77982_d((NBTTagCompound) value);
		}
		drops.add(stack);
	}

	/**
	 * Server only: saves the contents under the "TileEntity" key for getDrops to pick up for this
	 * position.
	 */
	public void onMultiBlockStructureHarvested(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
		if(!worldIn.field_72995_K) {
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if(tileentity != null && tileentity instanceof TileEntityGasTank) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74782_a("TileEntity", ((TileEntityGasTank) tileentity).writeToStackNBT());
				Main.proxy.ONE_TICK_STORAGE.addToStorage(pos, tag);
			}
		}
	}

	/**
	 * Same stash as the harvest handler, so tanks destroyed by an explosion also keep their fluid
	 * in the dropped item.
	 */
	public void onMultiBlockStructureDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {
		if(!worldIn.field_72995_K) {
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if(tileentity != null && tileentity instanceof TileEntityGasTank) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74782_a("TileEntity", ((TileEntityGasTank) tileentity).writeToStackNBT());
				Main.proxy.ONE_TICK_STORAGE.addToStorage(pos, tag);
			}
		}
	}

	/**
	 * Runs after super's placement logic, then restores the fluid from the stack's "TileEntity"
	 * sub-tag if both the tile entity and the tag exist.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);
		TileEntity tileentity = worldIn.func_175625_s(pos);
		if(tileentity != null && tileentity instanceof TileEntityGasTank &&
				stack.func_77942_o() && stack.func_77978_p().func_74764_b("TileEntity")) {
			((TileEntityGasTank) tileentity).readFromStackNBT(stack.func_77978_p().func_74775_l("TileEntity"));
		}
	}

	/**
	 * FACING is the only property, so metadata holds just the facing.
	 */
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}

	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEntityGasTank();
	}

	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return BlockGasTank.boundingBox;
	}

	public static EnumFacing getFacing(IBlockState state) {
		return state.func_177229_b(BlockGasTank.FACING);
	}

	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	/**
	 * Every face reports MIDDLE_POLE_THICK, whatever the face.
	 */
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.MIDDLE_POLE_THICK;
	}

	/**
	 * Matches the pickaxe tool and level 1 set in the constructor.
	 */
	public String getHarvestTool(IBlockState state) {
		return "pickaxe";
	}

	public int getHarvestLevel(IBlockState state) {
		return 1;
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("TileEntity") &&
				stack.func_77978_p().func_74781_a("TileEntity") instanceof NBTTagCompound) {
			NBTTagCompound nbt = (NBTTagCompound) stack.func_77978_p().func_74781_a("TileEntity");
			Style style = new Style().func_150238_a(TextFormatting.YELLOW);
			if(nbt.func_74764_b("Fluid") && nbt.func_74764_b("Amount") && nbt.func_74764_b("Capacity")) {
				tooltip.add(new TextComponentTranslation("tooltip.fluid.name", new Object[] {0})
						.func_150255_a(style).func_150254_d() +
						new TextComponentString(": ").func_150255_a(style).func_150254_d() +
						new TextComponentTranslation("fluid." + FluidRegistry.getFluid(nbt.func_74779_i("Fluid")).getName() + ".name",
								new Object[] {0}).func_150255_a(style).func_150254_d());
				tooltip.add(new TextComponentTranslation("tooltip.amount.name", new Object[] {0})
						.func_150255_a(style).func_150254_d() +
						new TextComponentString(": ").func_150255_a(style).func_150254_d() +
						new TextComponentString(Integer.toString(nbt.func_74762_e("Amount")) + "/" +
								Integer.toString(nbt.func_74762_e("Capacity")) + " mB")
						.func_150255_a(style).func_150254_d());
			} else {
				tooltip.add(new TextComponentTranslation("tooltip.tank_empty.name", new Object[] {0}).func_150255_a(style).func_150254_d());
			}
		}
	}

	@Override
	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager) {
		// Break particles use the default state of Blocks.field_150339_S; returning true replaces
		// the default destroy particles.
		manager.func_180533_a(pos, Blocks.field_150339_S.func_176223_P());
		return true;
	}

	@Override
	public boolean addHitEffects(IBlockState state, World worldObj, RayTraceResult target, ParticleManager manager) {
		// Returns true without adding any particles, so hitting the block shows none.
		return true;
	}

	public void registerModels() {
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
