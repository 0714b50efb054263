package lyon.mod.capabilities.fluid_tank;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Saves a tank as the fluid's registry name and the amount; an empty tank writes an empty compound.
 */
public class FluidTankStorage implements Capability.IStorage<IFluidHandler> {

	@Override
	public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side) {
		NBTTagCompound nbt = new NBTTagCompound();
		if(instance instanceof IFluidTank && ((IFluidTank) instance).getFluid() != null) {
			FluidStack fluid = ((IFluidTank) instance).getFluid();
			nbt.func_74778_a("FluidName", fluid.getFluid().getName());
			nbt.func_74768_a("Amount", fluid.amount);
		}
		return nbt;
	}

	@Override
	public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt) {
		// Only tanks can be read into; a compound without a known fluid empties the tank, so a
		// synced empty tank clears the client's copy.
		if(nbt instanceof NBTTagCompound && instance instanceof net.minecraftforge.fluids.FluidTank) {
			NBTTagCompound tag = (NBTTagCompound) nbt;
			Fluid fluid = tag.func_74764_b("FluidName") ? FluidRegistry.getFluid(tag.func_74779_i("FluidName")) : null;
			if(fluid != null && tag.func_74762_e("Amount") > 0) {
				((net.minecraftforge.fluids.FluidTank) instance).setFluid(new FluidStack(fluid, tag.func_74762_e("Amount")));
			} else {
				((net.minecraftforge.fluids.FluidTank) instance).setFluid(null);
			}
		}
	}

}
