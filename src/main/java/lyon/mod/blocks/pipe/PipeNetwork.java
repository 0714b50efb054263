/*
 * Groups connected pipe tile entities into one network that holds the fluid type they all carry
 * and records which member pipes touch a producer or a consumer. A pipe joins through
 * TileEntityPipe.addThisToNetwork, which stores the network on the pipe and then calls
 * addPipeToNetwork. canTransportFluid, built from the producer and consumer lists, gates all fluid
 * movement in TileEntityPipe.
 */
package lyon.mod.blocks.pipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class PipeNetwork {
	
	private List<TileEntityPipe> pipes = new ArrayList<TileEntityPipe>();
	/**
	 * Filled from isConnectedToConsumer and isConnectedToProducer when a pipe is added, so these
	 * lists change again only through updatePipe or resetNetwork.
	 */
	private List<TileEntityPipe> pipesConnectedToConsumer = new ArrayList<TileEntityPipe>();
	private List<TileEntityPipe> pipesConnectedToProducer = new ArrayList<TileEntityPipe>();
	private Fluid fluid;

	public void addPipeToNetwork(TileEntityPipe pipe) {
		if(pipe != null) {
			pipes.add(pipe);
			if(pipe.isConnectedToConsumer())
				pipesConnectedToConsumer.add(pipe);
			if(pipe.isConnectedToProducer())
				pipesConnectedToProducer.add(pipe);
		}
	}
	
	public List<TileEntityPipe> getPipes() {
		return pipes;
	}
	
	/**
	 * Each pipe of the other network is re-pointed to this one and appended here, which reads its
	 * producer and consumer flags again; the other network's own lists are left untouched.
	 */
	public void addNetworkToThis(PipeNetwork network) {
		for(int i = 0 ; i < network.getPipes().size() ; i++) {
			network.getPipes().get(i).addThisToNetwork(this);
		}
	}
	
	/**
	 * Clears every member's network reference before the lists are replaced, so each pipe rebuilds
	 * its membership on its next update.
	 */
	public void resetNetwork() {
		for(int i = 0 ; i < getPipes().size() ; i++) {
			getPipes().get(i).resetNetwork();
		}
		pipes = new ArrayList<TileEntityPipe>();
		pipesConnectedToConsumer = new ArrayList<TileEntityPipe>();
		pipesConnectedToProducer = new ArrayList<TileEntityPipe>();
	}
	
	/**
	 * Re-adds a pipe that is already a member so its consumer and producer flags are read again; a
	 * pipe that is not a member is ignored.
	 */
	public void updatePipe(TileEntityPipe pipe) {
		if(pipe != null)
			if(pipes.contains(pipe)) {
				pipes.remove(pipe);
				pipesConnectedToConsumer.remove(pipe);
				pipesConnectedToProducer.remove(pipe);
				addPipeToNetwork(pipe);
			}
	}

	/**
	 * Clears the network fluid only if every pipe's first tank is empty; an empty network also
	 * ends with a null fluid.
	 */
	public void checkForFluidInNetwork() {
		for(int i = 0 ; i < pipes.size() ; i++) {
			if(pipes.get(i).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).getTankProperties()[0].getContents() != null) {
				return;
			}
		}
		setFluid(null);
	}
	
	public int getTotalAmountInNetwork() {
		int total = 0;
		for(int i = 0 ; i < pipes.size() ; i++) {
			if(pipes.get(i).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).getTankProperties()[0].getContents() != null) {
				total += pipes.get(i).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).getTankProperties()[0].getContents().amount;
			}
		}
		return total;
	}

	/**
	 * Returns true only when exactly one member pipe touches a producer, that same pipe is the
	 * only one touching a consumer, and TileEntityPipe.areProducerAndConsumerTheSame holds for it,
	 * as with a single block that both fills and drains through one pipe.
	 */
	public boolean areProducerAndConsumerTheSame() {
		if(pipesConnectedToProducer.size() > 1 || pipesConnectedToConsumer.size() > 1)
			return false;
		else if(pipesConnectedToConsumer.get(0) == pipesConnectedToProducer.get(0) && pipesConnectedToConsumer.get(0).areProducerAndConsumerTheSame()) {
			return true;
		}
		return false;
	}
	
	public boolean canTransportFluid() {
		if(hasProducer() && hasConsumer() && !areProducerAndConsumerTheSame()) {
			return true;
		}
		return false;
	}
	
	public boolean hasProducer() {
		return !pipesConnectedToProducer.isEmpty();
	}
	
	public boolean hasConsumer() {
		return !pipesConnectedToConsumer.isEmpty();
	}

	public void setFluid(Fluid fluid) {
		this.fluid = fluid;
	}
	
	public Fluid getFluid() {
		return fluid;
	}
	
}
