/*
 * Client screen for the iceburst canister: it builds its own ContainerIceburstCanister, draws the
 * background texture and overlays the canister's display name and the player's inventory title.
 */
package lyon.mod.gui.iceburst_canister;

import lyon.mod.utils.Reference;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

public class GuiIceburstCanister extends GuiContainer {

    private static final ResourceLocation GUI_ICEBURST_CONTAINER_TEXTURES = new ResourceLocation(Reference.MODID + ":textures/gui/iceburst_canister.png");
    private EntityPlayer player;
    private ItemStack stack;
    private EnumHand hand;
    
    public GuiIceburstCanister(EntityPlayer player, ItemStack stack, EnumHand hand) {
        super(new ContainerIceburstCanister(player, stack, hand));
        this.player = player;
        this.stack = stack;
        this.hand = hand;
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Opaque white colour so the texture is drawn untinted.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_ICEBURST_CONTAINER_TEXTURES);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The title is the stack's display name, so a renamed canister shows its new name.
        String s = this.stack.func_82833_r();
        // Centred like the flare gun title, but 4 px from the top.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 4, 4210752);
        // Inventory label at x 122, 94 px above the panel bottom.
        this.field_146289_q.func_78276_b(this.player.field_71071_by.func_145748_c_().func_150260_c(), 122, this.field_147000_g - 96 + 2, 4210752);
    }
    
}
