/*
 * Moves fluid through a pipe block that holds a FluidTankPipe and shares a PipeNetwork with the
 * pipes it touches. On each call of func_73660_a, skipped while field_145850_b.field_72995_K is
 * true, a pipe without a network first sorts its neighbours into pipes, consumers and producers.
 * It then joins or merges the networks of neighbouring pipes, or starts a new one. While the
 * network can transport fluid, the pipe pulls from producers into its tank, pushes to consumers
 * and levels the rest with neighbour pipes, capped by maxFluidPerTick. The tank is exposed as the
 * fluid handler capability and saved under the "FluidTank" key.
 */
package lyon.mod.blocks.pipe;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankPipe;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;
import lyon.mod.utils.Utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityPipe extends TileEntity implements ITickable {
	

	/**
	 * Returned as the fluid handler for every facing, so neighbour pipes can cast it to FluidTank
	 * when levelling amounts.
	 */
	private FluidTank fluidTank = new FluidTankPipe();
	private PipeNetwork network;
	/**
	 * Fluid handlers of neighbouring blocks, rebuilt by updateConnections; a face goes into at
	 * most one list, with pipe checked before consumer and consumer before producer.
	 */
	private List<IFluidHandler> pipes = new ArrayList<IFluidHandler>();
	private List<IFluidHandler> consumers = new ArrayList<IFluidHandler>();
	private List<IFluidHandler> producers = new ArrayList<IFluidHandler>();
	/**
	 * Limits both the amount pulled from producers and the combined amount pushed to consumers and
	 * neighbour pipes in one call.
	 */
	private final int maxFluidPerTick = 6;
	
	@Override
	public void func_73660_a() {
		if(!field_145850_b.field_72995_K) {
			// Runs on every call before the network logic, even when no fluid can move.
			fluidTank.sendChanges(null, fluidTank.getNBTForSync(this, null));
			// Neighbour lists and network membership are rebuilt only while the pipe has no
			// network, which is the case after creation, after loading, or after
			// PipeNetwork.resetNetwork.
			if(!hasNetwork()) {				
				updateConnections();
				List<TileEntityPipe> pipes = getConnectedPipes();
				if(pipes == null || pipes.isEmpty()) {
					addThisToNetwork(new PipeNetwork());
				}
				else {
					boolean foundPipeWithNetwork = false;
					// The first neighbour with a network is joined; every later neighbour whose
					// network differs is merged into it through addNetworkToThis.
					for(int i = 0 ; i < pipes.size() ; i++) {
						if(pipes.get(i).hasNetwork()) {
							foundPipeWithNetwork = true;
							if(!hasNetwork()) {
								addThisToNetwork(pipes.get(i).getNetwork());
							}
							else {
								if(pipes.get(i).getNetwork() != getNetwork())
									network.addNetworkToThis(pipes.get(i).getNetwork());
							}
								
						}
					}
					if(!foundPipeWithNetwork)
						addThisToNetwork(new PipeNetwork());
					}
				}
			// network is non-null here, because the block above gives the pipe one when it had
			// none.
			if(network.canTransportFluid()) {
				if(!producers.isEmpty()) {
					// Picks the network fluid from a producer tank whose contents the pipe tank
					// can accept; break leaves only the tank loop, so a later producer with an
					// acceptable fluid replaces the choice.
					if(network.getFluid() == null && fluidTank.getFluid() == null) {
						for(int i = 0 ; i < producers.size() ; i++) {
							for(int tank = 0 ; tank < producers.get(i).getTankProperties().length ; tank++) {
								if(producers.get(i).getTankProperties()[tank].getContents() != null && producers.get(i).getTankProperties()[tank].getContents().getFluid() != null) {
									if(fluidTank.getTankProperties()[0].canFillFluidType(producers.get(i).getTankProperties()[tank].getContents())) {
										network.setFluid(producers.get(i).getTankProperties()[tank].getContents().getFluid());
										break;
									}
								}
							}
						}
					}
					else if(network.getFluid() == null && fluidTank.getFluid() != null) {
						network.setFluid(fluidTank.getFluid().getFluid());
					}
					if(network.getFluid() != null) {
						int[] drains = new int[producers.size()];
						// Asks for no more than the free room in the pipe tank, and at most
						// maxFluidPerTick.
						int toDrain = Math.min(maxFluidPerTick, fluidTank.getCapacity() - (fluidTank.getFluid() != null ? fluidTank.getFluid().amount : 0));
						int drainedLastRound = 0;
						
						// Shares toDrain evenly over the producers each round, with a simulated
						// drain capping each share. For example, toDrain 5 with two producers
						// gives 2 each and leaves 1; the next round's share is 1 / 2 = 0, so
						// nothing is drained and the loop stops with 4 taken.
						do {
							drainedLastRound = 0;
							int drainPerProducer = toDrain / producers.size();
							for(int i = 0 ; i < producers.size() ; i++) {
								FluidStack fluidStack = producers.get(i).drain(new FluidStack(network.getFluid(), fluidTank.getCapacity()), false);
								if(fluidStack != null) {
									int canDrain = fluidStack.amount;
									int drainedNow = Math.min(canDrain, drainPerProducer);
									drains[i] += drainedNow;
									drainedLastRound += drainedNow;
									toDrain -= drainedNow;
								}
							}
						}
						while(toDrain > 0 && drainedLastRound > 0);
						
						// The simulated shares are committed here, and the amounts actually
						// drained are summed, so the tank is filled with what the producers really
						// gave.
						int total = 0;
						
						for(int i = 0 ; i < drains.length ; i++) {
							if(drains[i] != 0) {
								total += producers.get(i).drain(new FluidStack(network.getFluid(), drains[i]), true).amount;
							}
						}
						fluidTank.fill(new FluidStack(network.getFluid(), total), true);
					
						
					}
				}
				if(network.getFluid() != null) {
					int filled = 0;
					if(!consumers.isEmpty() && fluidTank.getTankProperties()[0].getContents() != null) {
						
						int[] fills = new int[consumers.size()];
						// Bounded by what the pipe holds as well as by maxFluidPerTick.
						int toFill = Math.min(maxFluidPerTick, (fluidTank.getFluid() != null ? fluidTank.getFluid().amount : 0));
						
						int filledLastRound = 0;
						// Splits toFill over the consumers in the same way as the producer loop,
						// with a simulated fill of each consumer capping its share.
						do {
							filledLastRound = 0;
							int fillPerConsumer = toFill / consumers.size();
							for(int i = 0 ; i < consumers.size() ; i++) {
								int canFill = consumers.get(i).fill(new FluidStack(network.getFluid(), fluidTank.getCapacity()), false);
								int filledNow = Math.min(canFill, fillPerConsumer);
								fills[i] += filledNow;
								filledLastRound += filledNow;
								toFill -= filledNow;
							}
						}
						while(toFill > 0 && filledLastRound > 0);

						// Only the amount the consumers actually accepted is drained from this
						// pipe's tank.
						int total = 0;
						
						for(int i = 0 ; i < fills.length ; i++) {
							if(fills[i] != 0) {
								total += consumers.get(i).fill(new FluidStack(network.getFluid(), fills[i]), true);
							}
						}
						
						filled = total;
						fluidTank.drain(new FluidStack(network.getFluid(), total), true);
					}
					if(!pipes.isEmpty() && fluidTank.getTankProperties()[0].getContents() != null) {
						
						int[] fills = new int[pipes.size()];
						// Consumers are served first; neighbour pipes get only what is left of
						// maxFluidPerTick after filled.
						int toFill = Math.min(maxFluidPerTick - filled, (fluidTank.getFluid() != null ? fluidTank.getFluid().amount : 0));
						int start = toFill;
						
						int filledLastRound = 0;
						// Levels this pipe against each neighbour pipe. For example, holding 6
						// with one empty neighbour, the checks 0 < 6, 1 < 5 and 2 < 4 each add a
						// unit, then 3 < 3 fails, so 3 is handed over and both end at 3. The cast
						// to FluidTank holds because getCapability of a TileEntityPipe returns its
						// FluidTank.
						do {
							filledLastRound = 0;
							for(int i = 0 ; i < pipes.size() ; i++) {
								// Hand out one unit at a time to neighbour pipes holding less than this pipe has left
								if(((FluidTank)pipes.get(i)).getFluidAmount() + fills[i] < fluidTank.getFluidAmount() - Utils.getArraySum(fills)) {
									int unit = 1;
									fills[i] += unit;
									filledLastRound += unit;
									toFill -= unit;
								}
							}
						}
						while(toFill > 0 && filledLastRound > 0);

						int total = 0;
						
						for(int i = 0 ; i < fills.length ; i++) {
							if(fills[i] != 0) {
								total += pipes.get(i).fill(new FluidStack(network.getFluid(), fills[i]), true);
							}
						}
						
						fluidTank.drain(new FluidStack(network.getFluid(), total), true);
					}
				}
			}
		}
	}

	/**
	 * Clears and refills the three neighbour lists by checking every EnumFacing, asking each
	 * neighbour for its handler with facing.func_176734_d() as the side.
	 */
	public void updateConnections() {
		pipes.clear();
		consumers.clear();
		producers.clear();
		for(int i = 0 ; i < EnumFacing.values().length ; i++) {
			if(isPipe(EnumFacing.values()[i])) {
				pipes.add(field_145850_b.func_175625_s(field_174879_c.func_177967_a(EnumFacing.values()[i], 1)).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.values()[i].func_176734_d()));
			}
			else if(isConsumer(EnumFacing.values()[i])) {
				consumers.add(field_145850_b.func_175625_s(field_174879_c.func_177967_a(EnumFacing.values()[i], 1)).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.values()[i].func_176734_d()));				
			}
			else if(isProducer(EnumFacing.values()[i])) {
				producers.add(field_145850_b.func_175625_s(field_174879_c.func_177967_a(EnumFacing.values()[i], 1)).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.values()[i].func_176734_d()));				
			}
		}
	}
	
	public PipeNetwork getNetwork() {
		return network;
	}
	
	public boolean hasNetwork() {
		if(network != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns an empty list, never null, when no neighbour is a TileEntityPipe.
	 */
	public List<TileEntityPipe> getConnectedPipes() {
		List<TileEntityPipe> pipes = new ArrayList<TileEntityPipe>();
		for(int i = 0 ; i < EnumFacing.values().length ; i++) {
			TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177967_a(EnumFacing.values()[i], 1));
			if(tileEntity != null && tileEntity instanceof TileEntityPipe)
				pipes.add((TileEntityPipe) tileEntity);
		}
		return pipes;
	}

	/**
	 * Also used when networks merge: addNetworkToThis calls this on every pipe of the absorbed
	 * network.
	 */
	public void addThisToNetwork(PipeNetwork network) {
		this.network = network;
		this.network.addPipeToNetwork(this);
	}

	/**
	 * Only clears the reference; the next func_73660_a call then rebuilds the connections and
	 * rejoins a network.
	 */
	public void resetNetwork() {
		network = null;
	}
	
	/**
	 * Returns false as soon as any facing is a producer without being a consumer, or the reverse;
	 * returns true when every facing is both or neither.
	 */
	public boolean areProducerAndConsumerTheSame() {
		for(int i = 0 ; i < EnumFacing.values().length ; i++) {
			if(isProducer(EnumFacing.values()[i]) ^ isConsumer(EnumFacing.values()[i])) {
				return false;
			}
		}
		return true;
	}

	public boolean isConnectedToProducer() {
		for(int i = 0 ; i < EnumFacing.values().length ; i++) {
			if(isProducer(EnumFacing.values()[i])) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isConnectedToConsumer() {
		for(int i = 0 ; i < EnumFacing.values().length ; i++) {
			if(isConsumer(EnumFacing.values()[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A neighbour counts as a consumer when it exposes the fluid capability on the matching side,
	 * is not a pipe, and has a fillable tank that accepts this pipe's fluid, or any fillable tank
	 * while this pipe is empty.
	 */
	public boolean isConsumer(EnumFacing facing) {
		TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177967_a(facing, 1));
		if(tileEntity != null && tileEntity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d())) {
			IFluidHandler handler = tileEntity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d());
			for(int i = 0 ; i < handler.getTankProperties().length ; i++) {
				if(handler.getTankProperties()[i].canFill() && !(tileEntity instanceof TileEntityPipe) && (fluidTank.getFluid() == null || handler.getTankProperties()[i].canFillFluidType(fluidTank.getFluid()))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Mirror of isConsumer that uses canDrain and canDrainFluidType instead.
	 */
	public boolean isProducer(EnumFacing facing) {
		TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177967_a(facing, 1));
		if(tileEntity != null && tileEntity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d())) {
			IFluidHandler handler = tileEntity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d());
			for(int i = 0 ; i < handler.getTankProperties().length ; i++) {
				if(handler.getTankProperties()[i].canDrain() && !(tileEntity instanceof TileEntityPipe) && (fluidTank.getFluid() == null || handler.getTankProperties()[i].canDrainFluidType(fluidTank.getFluid()))) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isPipe(EnumFacing facing) {
		TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177967_a(facing, 1));
		if(tileEntity != null && tileEntity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d()) && tileEntity instanceof TileEntityPipe) {
			return true;
		}
		return false;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// Claims the fluid capability for every facing, null included.
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return true;
		}
		return super.hasCapability(capability, facing);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return (T) this.fluidTank;
		} else {
			return super.getCapability(capability, facing);
		}
	}
	
	/**
	 * The network is not saved; a loaded pipe starts with network null and rebuilds it on its
	 * first call. The tank is read only when compound.func_74764_b("FluidTank") is true; otherwise
	 * the new FluidTankPipe stays as built.
	 */
	@Override
    public void func_145839_a(NBTTagCompound compound)
    {
		super.func_145839_a(compound);
		if (compound.func_74764_b("FluidTank")) {
            new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this.fluidTank, null, compound.func_74781_a("FluidTank"));
        }
	}
	
	@Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);

        // Written under the same "FluidTank" key that the reading side checks for.
        compound.func_74782_a("FluidTank", new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this.fluidTank, null));
    	return compound;
	}
}
