/*
 * Draws the stored gas as a translucent cuboid whose height follows the tank's fill. Each frame it
 * checks that the block at the tile entity's position is BlockInit.VAPORATOR, reads the tank
 * through the UP-facing fluid capability, and interpolates between the previous and current stored
 * amounts with partialTicks. The fraction of capacity scales the cuboid, which uses the fluid's
 * still texture and the block's light value. Nothing is drawn when the tank holds no fluid.
 */
package lyon.mod.blocks.vaporator;

import lyon.mod.init.BlockInit;
import lyon.mod.utils.Utils;
import lyon.mod.utils.render.UtilsRender;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityRendererVaporator extends TileEntitySpecialRenderer<TileEntityVaporator> {

    @Override
    public void func_192841_a(TileEntityVaporator te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

        IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());

        // Renders nothing unless the block at the position is still the vaporator.
        if (state.func_177230_c() == BlockInit.VAPORATOR) {

            int light = func_178459_a().func_175626_b(te.func_174877_v(), 0);

            float height = 0.0f;
            ResourceLocation texture = null;

            if (te.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)) {

                IFluidHandler fluidTank = te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);

                if (fluidTank instanceof IFluidTank && ((IFluidTank) fluidTank).getFluid() != null) {

                    // PREV_STORED_GAS is recorded at the start of each tick before any fill, so
                    // interpolating toward STORED_GAS moves the level smoothly between ticks; an
                    // interpolated 600 with capacity 1200 gives a height of 0.5.
                    height = Utils.interpolate(te.getField(TileEntityVaporator.VaporatorFields.STORED_GAS.getID()), te.getField(TileEntityVaporator.VaporatorFields.PREV_STORED_GAS.getID()), partialTicks) / ((IFluidTank) fluidTank).getCapacity();
                    texture = ((IFluidTank) fluidTank).getFluid().getFluid().getStill();
                }
            }

            // height stays 0 when the tank is empty, which also keeps texture from being used
            // while null.
            if (height > 0) {

                this.func_147499_a(texture);
                Tessellator tessellator = Tessellator.func_178181_a();

                // The FRONT cull face is switched back to BACK after the draw; the blend function
                // weights colors by source alpha.
                GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
                GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

                // The y offset 0.40625 * height is exactly half the box height 0.8125 * height; at
                // height 0.5 the box is 0.40625 tall and the given y is y + 1.671875.
                UtilsRender.renderCuboid(tessellator, x + 0.5D, y + 1.0D + 0.875D - 0.40625f * height, z + 0.5D, 0.8D, 0.8D, height * 0.8125f, 0, 0, 0, light, texture);

                GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
                GlStateManager.func_179084_k();
            }
        }
    }
}
