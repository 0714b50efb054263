package lyon.mod.gui.blast_furnace;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.utils.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen of the blast furnace: the fuel slot on the left, the two inputs above each other, the
 * output on the right, with a flame that shrinks as the fuel burns down and an arrow that grows
 * as the current item cooks.
 */
public class GuiBlastFurnace extends GuiContainer {
	private static final ResourceLocation GUI_BLAST_FURNACE_TEXTURES = new ResourceLocation(Reference.MODID + ":textures/gui/blast_furnace.png");

	/**
	 * Field ids of TileEntityBlastFurnace.getField, as ContainerBlastFurnace syncs them.
	 */
	private static final int BURN_TIME = 0;
	private static final int CURRENT_BURN_TIME = 1;
	private static final int COOK_TIME = 2;
	private static final int TOTAL_COOK_TIME = 3;

	private final InventoryPlayer player;
	private final TileEntityBlastFurnace tileentity;

	public GuiBlastFurnace(InventoryPlayer player, TileEntityBlastFurnace tileentity) {
		super(new ContainerBlastFurnace(player, tileentity));
		this.player = player;
		this.tileentity = tileentity;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String s = this.tileentity.func_145748_c_().func_150260_c();
		// Title centred at the top; 4210752 is the dark grey label colour.
		this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 4, 4210752);
		// The player inventory label sits 94 pixels above the bottom edge, over the inventory
		// rows that start at y 84.
		this.field_146289_q.func_78276_b(this.player.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_BLAST_FURNACE_TEXTURES);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

		// Flame icon from texture x 176, y 0, 14 by 14 pixels, right of the fuel slot. It is cut
		// from the top as the fuel burns down: with half the burn time left, its lower 7 pixels
		// show.
		if(this.tileentity.isBurning() && this.tileentity.getField(CURRENT_BURN_TIME) > 0) {
			int h = Math.round(14.0F * this.tileentity.getField(BURN_TIME) / this.tileentity.getField(CURRENT_BURN_TIME));
			h = Math.min(h, 14);
			this.func_73729_b(this.field_147003_i + 30, this.field_147009_r + 36 + 14 - h, 176, 14 - h, 14, h);
		}

		// Arrow from texture x 176, y 14, up to 24 by 17 pixels, between the inputs and the
		// output; it grows left to right with cookTime out of totalCookTime.
		if(this.tileentity.getField(COOK_TIME) > 0 && this.tileentity.getField(TOTAL_COOK_TIME) > 0) {
			int w = Math.round(24.0F * this.tileentity.getField(COOK_TIME) / this.tileentity.getField(TOTAL_COOK_TIME));
			w = Math.min(w, 24);
			this.func_73729_b(this.field_147003_i + 76, this.field_147009_r + 35, 176, 14, w, 17);
		}
	}
}
