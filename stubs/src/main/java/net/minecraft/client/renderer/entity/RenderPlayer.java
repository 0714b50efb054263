// Stand-in for the host class net.minecraft.client.renderer.entity.RenderPlayer (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.client.renderer.entity.layers.LayerDeadmau5Head;
import net.minecraft.client.renderer.entity.layers.LayerElytra;
import net.minecraft.client.renderer.entity.layers.LayerEntityOnShoulder;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {
	private static final ResourceLocation TEXTURE_STEVE = new ResourceLocation("textures/entity/steve.png");

	public RenderPlayer(RenderManager renderManager) {
		super(renderManager, new ModelPlayer());
		this.func_177094_a(new LayerBipedArmor(this));
		this.func_177094_a(new LayerHeldItem(this));
		this.func_177094_a(new LayerArrow(this));
		this.func_177094_a(new LayerDeadmau5Head(this));
		this.func_177094_a(new LayerCape(this));
		this.func_177094_a(new LayerCustomHead(this.func_177087_b().field_78116_c));
		this.func_177094_a(new LayerElytra(this));
		this.func_177094_a(new LayerEntityOnShoulder(renderManager));
	}

	@Override
	public ModelPlayer func_177087_b() {
		return (ModelPlayer)super.func_177087_b();
	}

	@Override
	public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Layers still run if Pre is canceled; Minecraft then skips the render.
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks));
		for(LayerRenderer<AbstractClientPlayer> layer : this.field_177097_h) {
			// Swing, yaw and pitch are zero and the model is not drawn, unlike Minecraft.
			layer.func_177141_a(entity, 0.0F, 0.0F, partialTicks, entity.field_70173_aa + partialTicks, 0.0F, 0.0F, 0.0625F);
		}
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks));
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayer entity) {
		return TEXTURE_STEVE;
	}
}
