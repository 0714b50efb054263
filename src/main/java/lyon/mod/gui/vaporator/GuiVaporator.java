/*
 * Draws the vaporator screen on the client over a ContainerVaporator built on the same tile
 * entity, so values synced into that tile entity drive the overlays. The foreground pass writes
 * two labels. The background pass draws the texture, then up to four overlays cut from it, each
 * scaled by a ratio of tile-entity fields or of stored gas to tank capacity.
 */
package lyon.mod.gui.vaporator;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.blocks.vaporator.TileEntityVaporator.VaporatorFields;
import lyon.mod.utils.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class GuiVaporator extends GuiContainer {
	private static final ResourceLocation GUI_VAPORATOR_TEXTURES = new ResourceLocation(Reference.MODID + ":textures/gui/vaporator.png");
	
	private final InventoryPlayer player;
	private final TileEntityVaporator tileentity;
	
	public GuiVaporator(InventoryPlayer player, TileEntityVaporator tileentity) {
		super(new ContainerVaporator(player, tileentity));
		this.player = player;
		this.tileentity = tileentity;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146979_b(int mouseX, int mouseY) {
		String s = this.tileentity.func_145748_c_().func_150260_c();
		// Centres the tile entity's name at half of field_146999_f minus half the string width.
		// For example, 176 and a 60-pixel name give x 58.
		this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 8, 4210752);
		// The player's name starts at x 122, 94 pixels above field_147000_g.
		this.field_146289_q.func_78276_b(this.player.func_145748_c_().func_150260_c(), 8 + 114, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_VAPORATOR_TEXTURES);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
		
		if(this.tileentity.isBurning()) {
			this.func_73729_b(field_147003_i + 74, field_147009_r + 48, 176, 0, 14, 14);
		}
		
		if(this.tileentity.getField(VaporatorFields.COOK_TIME_TOTAL.getID()) >= 0) {
			// The bar is round(h * 24) wide and grows leftward. For h = 0.5 it is 12 wide at
			// screen offset 59 and texture u 188, so its right edges stay at 71 and 200.
			float h = (float)this.tileentity.getField(VaporatorFields.COOK_TIME_TOTAL.getID()) / (float)this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_TOTAL.getID());
			this.func_73729_b(Math.round(field_147003_i + 70 - 24 * h + 1), field_147009_r + 29, Math.round(199 - 24 * h + 1), 31, Math.round(h * 24), 17);
		}
		
		if(this.tileentity.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()) >= 0) {
			float h = (float)this.tileentity.getField(VaporatorFields.COOK_TIME_PER_SHARD.getID()) / (float)this.tileentity.getField(VaporatorFields.TOTAL_COOK_TIME_PER_SHARD.getID());
			// The per-shard bar instead grows rightward from offset 91, copied from (176, 14).
			this.func_73729_b(field_147003_i + 91, field_147009_r + 29, 176, 14, Math.round(h * 24), 17);
		}
		
		if(this.tileentity.getField(VaporatorFields.STORED_GAS.getID()) >= 0 && this.tileentity.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)) {
			IFluidHandler fluidTank = this.tileentity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
			
			// Gas is drawn only when the upward handler is an IFluidTank, because its capacity is
			// the denominator. The gauge is 24 wide and round(h * 24) tall.
			if(fluidTank instanceof IFluidTank) {
				float h = (float)this.tileentity.getField(VaporatorFields.STORED_GAS.getID()) / (float)((IFluidTank)fluidTank).getCapacity();
				this.func_73729_b(field_147003_i + 124, field_147009_r + 25, 176, 48, 24, Math.round(h * 24));
			}
		}
	}
}
