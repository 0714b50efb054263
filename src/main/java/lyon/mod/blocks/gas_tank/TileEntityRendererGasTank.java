/*
 * Draws a gas tank's model and a gauge pointer whose angle follows how full the tank is. The
 * facing comes from the block state when te.func_145830_o() holds, and is NORTH otherwise. The
 * tank model is drawn turned to match that facing. The pointer is then drawn as a separate
 * textured quad, placed by absolute offsets from x, y, z, with alpha blending on and front faces
 * culled; the last calls switch culling back to BACK and undo the blending.
 */
package lyon.mod.blocks.gas_tank;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.utils.Reference;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.RenderUtils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityRendererGasTank extends TileEntitySpecialRenderer<TileEntityGasTank> {
	private static final ResourceLocation TEXTURE_GAS_TANK = new ResourceLocation(Reference.MODID, "textures/blocks/gas_tank.png");
	private static final ResourceLocation TEXTURE_POINTER = new ResourceLocation(Reference.MODID, "textures/blocks/pointer.png");
	private static final ModelBase MODEL_GAS_TANK = new ModelGasTank();
	
	/**
	 * Pointer quad size in block units: one pixel wide and 25/96 tall; the quad is pivoted half
	 * its height above its anchor.
	 */
	private static final double width = 1.0/16.0;
	private static final double height = 25.0/96.0;
	
	@Override
	public void func_192841_a(TileEntityGasTank te, double x, double y, double z, float partialTicks, int breaking, float alpha){		
		EnumFacing facing = EnumFacing.NORTH;
		if(te.func_145830_o()) {
			facing = BlockGasTank.getFacing(func_178459_a().func_180495_p(te.func_174877_v()));
		}

		// When te.func_145830_o() is false, the light is sampled at the position of
		// Minecraft.func_71410_x().field_71439_g instead of the tile's own position.
		int light = func_178459_a().func_175626_b(te.func_145830_o() ? te.func_174877_v() : Minecraft.func_71410_x().field_71439_g.func_180425_c(), 0);
		// Default angle, kept when there is no fluid handler on UP or it holds no fluid: the
		// pointer rests at the -49 degree end.
		float angle = (float) Math.toRadians(-49.0);
		
		if(te.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)) {
			IFluidHandler fluidTank = te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
			
			if(fluidTank instanceof IFluidTank && ((IFluidTank)fluidTank).getFluid() != null) {
				FluidTank tank = (FluidTank)fluidTank;
				// Maps the fill ratio onto -49..+49 degrees: empty gives -49, 500 of 1000 gives
				// -49 + 49 = 0, and full gives +49. Because of 98.0 the product is a double, so
				// the ratio is not cut to a whole number.
				angle = (float) Math.toRadians(-49.0 + 98.0 * tank.getFluidAmount() / tank.getCapacity());
			}
		}
		
		GlStateManager.func_179094_E();
		
		if(te.func_145830_o()) {
			RenderUtils.translateToEntity(Minecraft.func_71410_x().field_71439_g, te, partialTicks);
		}
		else {
			GlStateManager.func_179137_b(0.5, 0.0, 0.5);
		}
		// Z-axis facings are swapped for their opposite before 180 is added and the sum is wrapped
		// with Utils.modulo by 360; the model is turned by that angle about the vertical axis.
		GlStateManager.func_179114_b((float) Utils.modulo((facing.func_176740_k() == EnumFacing.Axis.Z ? facing.func_176734_d() : facing).func_185119_l() + 180.0F, 360.0), 0.0F, 1.0F, 0.0F);
		func_147499_a(TEXTURE_GAS_TANK);
		MODEL_GAS_TANK.func_78088_a(null, 0, 0, 0, 0, 0, 1.0F / 16.0F);

		GlStateManager.func_179121_F();

		Tessellator tessellator = Tessellator.func_178181_a();
		// Front faces are culled and alpha blending is set only for the pointer texture; the final
		// two calls put back-face culling in place again and undo the blending for later renders.
		GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		func_147499_a(TEXTURE_POINTER);
		// The pointer is rotated about the facing's normal vector scaled by angle, with the x
		// component negated; it is anchored 1.16 above y at the block's horizontal centre.
		UtilsRender.renderQuad(tessellator, facing, 
							   new Vec3d(0.0, height / 2.0, 0.0), x + 0.5, y + 1.16, z + 0.5, 
							   width, height, 
							   (float)UtilsRender.Orientations.getOrientationForFacing(facing).getNormVec().field_72450_a * -angle, (float)UtilsRender.Orientations.getOrientationForFacing(facing).getNormVec().field_72448_b * angle, (float)UtilsRender.Orientations.getOrientationForFacing(facing).getNormVec().field_72449_c * angle, 
							   light, 0.45, true, TEXTURE_POINTER);

		GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
		GlStateManager.func_179084_k();
	}	
}
