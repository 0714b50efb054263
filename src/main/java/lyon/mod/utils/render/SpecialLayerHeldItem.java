package lyon.mod.utils.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Held item layer that RenderReflectionHandler puts in place of the stock one. Each hand can be
 * switched off for a frame (RenderItemHandler and RenderRidingHandler do so for special items and
 * mounts), and renderHeldItem lets them draw a hand's item themselves later in the frame.
 */
@SideOnly(Side.CLIENT)
public class SpecialLayerHeldItem implements LayerRenderer<EntityLivingBase> {
	private final RenderLivingBase<?> livingEntityRenderer;
	/**
	 * Both hands are drawn unless a handler switches them off; the handlers switch them on again
	 * after drawing.
	 */
	private boolean renderRightItem = true;
	private boolean renderLeftItem = true;

	public SpecialLayerHeldItem(RenderLivingBase<?> livingEntityRendererIn) {
		this.livingEntityRenderer = livingEntityRendererIn;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The main hand is on the right for a right-handed entity, the off hand on the left.
		boolean rightHanded = entity.func_184591_cq() == EnumHandSide.RIGHT;
		ItemStack rightStack = entity.func_184586_b(rightHanded ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND);
		ItemStack leftStack = entity.func_184586_b(rightHanded ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
		if(this.renderRightItem) {
			this.renderHeldItem(entity, rightStack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
		}
		if(this.renderLeftItem) {
			this.renderHeldItem(entity, leftStack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
		}
	}

	/**
	 * Draws the stack in the given hand, following that arm of the renderer's model in its current
	 * pose. Draws nothing for an empty stack or a model that is not a biped.
	 */
	public void renderHeldItem(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, EnumHandSide handSide) {
		if(stack.func_190926_b() || !(this.livingEntityRenderer.func_177087_b() instanceof ModelBiped)) {
			return;
		}
		ModelBiped model = (ModelBiped) this.livingEntityRenderer.func_177087_b();
		ModelRenderer arm = handSide == EnumHandSide.RIGHT ? model.field_178723_h : model.field_178724_i;
		boolean leftHand = handSide == EnumHandSide.LEFT;
		GlStateManager.func_179094_E();
		// A sneaking biped is drawn 0.2 lower in model space; the item goes down with it.
		if(entity.func_70093_af()) {
			GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
		}
		// Moves to the shoulder and turns with the arm.
		arm.func_78794_c(0.0625F);
		// The fist is 10 pixels down the arm, one pixel toward the outside of the body.
		GlStateManager.func_179109_b((leftHand ? -1.0F : 1.0F) / 16.0F, 10.0F / 16.0F, 0.0F);
		// Model space has y pointing down the arm and the front at -z: these two turns give the
		// item an upright frame facing forward out of the fist, which its third person transform
		// then adjusts.
		GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		Minecraft.func_71410_x().func_175597_ag().func_187462_a(entity, stack, transform, leftHand);
		GlStateManager.func_179121_F();
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}

	public void shouldRenderRightItem(boolean b) {
		this.renderRightItem = b;
	}

	public void shouldRenderLeftItem(boolean b) {
		this.renderLeftItem = b;
	}

	public boolean getRenderRightItem() {
		return this.renderRightItem;
	}

	public boolean getRenderLeftItem() {
		return this.renderLeftItem;
	}
}
