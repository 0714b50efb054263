/*
 * Builds the flare gun screen around a new ContainerFlareGun made from the player's inventory, the
 * gun stack and the hand. The inventory and stack are kept so the text pass can read them.
 * func_146976_a paints the TEXTURES image, and func_146979_b then writes the stack's
 * func_82833_r() text and the inventory's func_145748_c_() text over it.
 */
package lyon.mod.gui;

import lyon.mod.containers.ContainerFlareGun;
import lyon.mod.util.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

public class GuiFlareGun extends GuiContainer {

    /**
     * Resolved under Reference.MODID, so the image must sit at textures/gui/flare_gun.png in that
     * mod's assets.
     */
    private static final ResourceLocation TEXTURES = new ResourceLocation(Reference.MODID + ":textures/gui/flare_gun.png");
    private final InventoryPlayer player;
    private final EnumHand handIn;
    private final ItemStack flaregun;

    public GuiFlareGun(InventoryPlayer player, ItemStack flaregun, EnumHand handIn) {
        super(new ContainerFlareGun(player, flaregun, handIn));
        this.player = player;
        this.handIn = handIn;
        this.flaregun = flaregun;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // func_146276_q_ runs before the superclass pass and func_191948_b after it, so the last
        // call draws on top of everything the superclass drew.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
        // Copies the image from texture origin 0,0 to field_147003_i, field_147009_r, sized
        // field_146999_f by field_147000_g.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String stackname = this.flaregun.func_82833_r();
        // Centres the name: with field_146999_f at 176 and a text width of 50, x = 88 - 25 = 63,
        // and integer division drops any half pixel.
        this.field_146289_q.func_78276_b(stackname, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(stackname) / 2, 8, 0x404040);
        // Fixed x of 122 and a y of field_147000_g - 94, so a height of 166 gives y = 72.
        this.field_146289_q.func_78276_b(this.player.func_145748_c_().func_150260_c(), 122, this.field_147000_g - 96 + 2, 0x404040);
    }
}
