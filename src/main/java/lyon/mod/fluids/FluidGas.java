/*
 * Passes the same gas texture for both texture arguments of its base fluid, and reports every
 * stack of this fluid as gaseous.
 */
package lyon.mod.fluids;

import lyon.mod.utils.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public class FluidGas extends FluidBase
{
	private static final ResourceLocation GAS_TEXTURE = new ResourceLocation(Reference.MODID, "textures/blocks/gas.png");

	public FluidGas(String name)
	{
		super(name, GAS_TEXTURE, GAS_TEXTURE);
	}

	@Override
	public boolean isGaseous(FluidStack stack)
	{
		return true;
	}
	
}
