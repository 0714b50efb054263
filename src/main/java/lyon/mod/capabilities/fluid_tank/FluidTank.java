/*
 * Forge fluid tank that the mod's tile entities hand out as their fluid capability and that can
 * sync itself to clients. The server sends the tank (written by FluidTankStorage) together with a
 * tag from getNBTForSync naming the tile entity's position and the side the tank is offered on.
 * The client builds a fresh FluidTank through CapabilityHandler.getClassByInterfaceName and its
 * applyChanges reads the tank into the tile entity found at that position.
 */
package lyon.mod.capabilities.fluid_tank;

import lyon.mod.Main;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_capability.PacketSyncCapabilityReq;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank extends net.minecraftforge.fluids.FluidTank implements IFluidHandler, IFluidTank, ISyncableCap {
	
	/**
	 * Only the client's receiver of synced changes is built this way; it never holds fluid itself,
	 * so it gets no capacity.
	 */
	public FluidTank() {
		this(0);
	}
	
	protected FluidTank(int capacity) {
		super(capacity);
	}
	
	/**
	 * Replaces the contents without any capacity check; null empties the tank.
	 */
	public void setFluidStack(FluidStack fluidStack) {
		this.setFluid(fluidStack);
	}
	
	/**
	 * The side may be null (the pipe offers its tank on every side), in which case no "Side" is
	 * written and the client asks for the capability with a null side.
	 */
	public NBTTagCompound getNBTForSync(TileEntity tileentity, EnumFacing side) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("xPos", tileentity.func_174877_v().func_177958_n());
		nbt.func_74768_a("yPos", tileentity.func_174877_v().func_177956_o());
		nbt.func_74768_a("zPos", tileentity.func_174877_v().func_177952_p());
		if(side != null) {
			nbt.func_74768_a("Side", side.func_176745_a());
		}
		return nbt;
	}
	
	/**
	 * Sent under the name of IFluidHandler, the interface CapabilityHandler finds this class by; a
	 * null player sends to every client.
	 */
	@Override
	public void sendChanges(EntityPlayer player, NBTTagCompound tag) {
		PacketSyncCapabilityReq message = new PacketSyncCapabilityReq(IFluidHandler.class.getName(), new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this, null), tag);
		if(player == null) {
			PacketHandler.INSTANCE.sendToAll(message);
		} else if(player instanceof EntityPlayerMP) {
			PacketHandler.INSTANCE.sendTo(message, (EntityPlayerMP) player);
		}
	}
	
	/**
	 * Nothing happens without a world (dedicated server) or when the position holds no tile entity
	 * offering a fluid handler on that side.
	 */
	@Override
	public void applyChanges(ISyncableCap client, NBTBase base, NBTTagCompound tag) {
		World world = Main.proxy.getWorld();
		if(world == null || tag == null) {
			return;
		}
		BlockPos pos = new BlockPos(tag.func_74762_e("xPos"), tag.func_74762_e("yPos"), tag.func_74762_e("zPos"));
		EnumFacing side = tag.func_74764_b("Side") ? EnumFacing.func_82600_a(tag.func_74762_e("Side")) : null;
		TileEntity tileentity = world.func_175625_s(pos);
		if(tileentity != null && tileentity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side)) {
			IFluidHandler handler = tileentity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side);
			new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, handler, side, base);
		}
	}
}
