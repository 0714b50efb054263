/*
 * Client screen for the flare gun: it builds its own ContainerFlareGun from the same player, stack
 * and hand, draws the background texture, then overlays the gun's display name and the inventory
 * title.
 */
package lyon.mod.gui.flare_gun;

import lyon.mod.utils.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

public class GuiFlareGun extends GuiContainer {

    private static final ResourceLocation TEXTURES = new ResourceLocation(Reference.MODID + ":textures/gui/flare_gun.png");

    private final InventoryPlayer player;
    private final EnumHand handIn;
    private final ItemStack flaregun;

    public GuiFlareGun(InventoryPlayer player , ItemStack flaregun, EnumHand handIn) {
        super(new ContainerFlareGun(player, flaregun, handIn));
        this.player = player;
        this.handIn = handIn;
        this.flaregun = flaregun;
    }

    /**
     * Dim background first, then slots and items, then hover tooltips so they sit on top.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Reset the colour to opaque white so an earlier tint does not colour the texture.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String s = this.flaregun.func_82833_r();
        // Centres the name: half the panel width minus half the text width.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 8, 4210752);
        // Inventory title at x 122, 94 px above the panel's bottom edge.
        this.field_146289_q.func_78276_b(this.player.func_145748_c_().func_150260_c(), 122, this.field_147000_g - 96 + 2, 4210752);
    }
}
