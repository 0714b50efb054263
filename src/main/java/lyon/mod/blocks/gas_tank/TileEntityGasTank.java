/*
 * Holds one FluidTankGasTank, which is exposed as a fluid handler only through the UP face. Each
 * server tick sends the tank's sync NBT through sendChanges. World saves go through
 * FluidTankStorage under the "FluidTank" key. A separate compact format with "Fluid", "Amount" and
 * "Capacity" keys is used by BlockGasTank to carry contents into the dropped item and back on
 * placement.
 */
package lyon.mod.blocks.gas_tank;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankGasTank;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class TileEntityGasTank extends TileEntity implements ITickable {
	/**
	 * The single tank shared by the capability, saving, ticking and stack-NBT methods; the fake
	 * block's tile entity reaches it too.
	 */
	private FluidTank fluidTank = new FluidTankGasTank();

	public void func_73660_a() {
		if(!field_145850_b.field_72995_K) {
			// Runs on every server tick whether or not the contents changed.
			this.fluidTank.sendChanges(null, this.fluidTank.getNBTForSync(this, EnumFacing.UP));
		}
	}

	/**
	 * Fluid access exists only through the top face; other capabilities are left to super.
	 */
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP) {
			return true;
		}
		return super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		// Hands out the tank object itself rather than a wrapper, so callers such as BlockGasTank
		// can cast it to FluidTank and drain it directly.
		if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP) {
			return (T) this.fluidTank;
		}
		return super.getCapability(capability, facing);
	}

	public boolean canRenderBreaking() {
		return true;
	}

	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Without the key, the tank keeps the state it had at construction.
		if(compound.func_74764_b("FluidTank")) {
			new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this.fluidTank,
					null, compound.func_74781_a("FluidTank"));
		}
	}

	@SuppressWarnings("deprecation")
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74782_a("FluidTank", new FluidTankStorage()
				.writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, this.fluidTank, null));
		return compound;
	}

	@SuppressWarnings("deprecation")
	public NBTTagCompound writeToStackNBT() {
		NBTTagCompound nbt = new NBTTagCompound();
		// Writes nothing for an empty tank, which the tooltip then shows as tank_empty.
		if(this.fluidTank.getFluid() != null) {
			nbt.func_74778_a("Fluid", this.fluidTank.getFluid().getFluid().getName());
			nbt.func_74768_a("Amount", this.fluidTank.getFluidAmount());
			nbt.func_74768_a("Capacity", this.fluidTank.getCapacity());
		}
		return nbt;
	}

	public void readFromStackNBT(NBTTagCompound compound) {
		// Capacity is not read back, so the tank keeps the capacity set by FluidTankGasTank.
		if(compound.func_74764_b("Fluid") && compound.func_74764_b("Amount")) {
			this.fluidTank.setFluidStack(new FluidStack(
					FluidRegistry.getFluid(compound.func_74779_i("Fluid")),
					compound.func_74762_e("Amount")));
		}
	}
}
