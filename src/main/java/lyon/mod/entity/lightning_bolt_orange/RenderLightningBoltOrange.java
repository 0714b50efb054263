package lyon.mod.entity.lightning_bolt_orange;

import java.util.Random;

import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws an EntityLightningBoltOrange as a jagged orange bolt that comes down from 128 blocks
 * above the entity to its position. The bolt is untextured: a faint wide glow first, then a
 * bright thin core over it, both blended additively.
 */
@SideOnly(Side.CLIENT)
public class RenderLightningBoltOrange extends Render<EntityLightningBoltOrange> {
	/**
	 * The bolt is made of this many straight pieces, each SEGMENT_HEIGHT blocks tall, so 16 * 8
	 * reaches 128 blocks up.
	 */
	private static final int SEGMENTS = 16;
	private static final double SEGMENT_HEIGHT = 8.0D;
	/**
	 * Largest sideways step, in blocks, between a joint and the joint below it, on x and on z.
	 */
	private static final double MAX_STEP = 1.5D;
	/**
	 * Orange: full red, about half green, little blue.
	 */
	private static final float RED = 1.0F;
	private static final float GREEN = 0.55F;
	private static final float BLUE = 0.1F;

	public RenderLightningBoltOrange(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityLightningBoltOrange entity, double x, double y, double z, float entityYaw, float partialTicks) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Joint 0 is the bolt's own position, the last joint is the top. The random steps are
		// seeded with the entity id, so one bolt keeps the same shape on every frame.
		double[] jointX = new double[SEGMENTS + 1];
		double[] jointZ = new double[SEGMENTS + 1];
		Random random = new Random(entity.func_145782_y());
		for(int i = 1; i <= SEGMENTS; i++) {
			jointX[i] = jointX[i - 1] + (random.nextDouble() * 2.0D - 1.0D) * MAX_STEP;
			jointZ[i] = jointZ[i - 1] + (random.nextDouble() * 2.0D - 1.0D) * MAX_STEP;
		}

		GlStateManager.func_179094_E();
		// Placed like the mod's other entities: relative to the local player, not by x, y, z.
		RenderUtils.translateToEntity(player, entity, partialTicks);
		GlStateManager.func_179090_x();
		GlStateManager.func_179140_f();
		// Both faces of each quad are seen, so culling is off while the bolt is drawn.
		GlStateManager.func_179129_p();
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		Tessellator tessellator = Tessellator.func_178181_a();
		this.drawBolt(tessellator, jointX, jointZ, 0.4D, 0.3F);
		this.drawBolt(tessellator, jointX, jointZ, 0.1D, 0.9F);
		GlStateManager.func_179084_k();
		GlStateManager.func_179089_o();
		GlStateManager.func_179145_e();
		GlStateManager.func_179098_w();
		GlStateManager.func_179121_F();
	}

	/**
	 * Draws every piece of the bolt as two crossed quads, one spread along x and one along z, each
	 * halfWidth blocks to either side of the line between two joints.
	 */
	private void drawBolt(Tessellator tessellator, double[] jointX, double[] jointZ, double halfWidth, float alpha) {
		BufferBuilder buffer = tessellator.func_178180_c();
		// Draw mode 7 is GL_QUADS: every four vertices form one quad.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		for(int i = 0; i < SEGMENTS; i++) {
			double bottom = i * SEGMENT_HEIGHT;
			double top = bottom + SEGMENT_HEIGHT;
			this.vertex(buffer, jointX[i] - halfWidth, bottom, jointZ[i], alpha);
			this.vertex(buffer, jointX[i] + halfWidth, bottom, jointZ[i], alpha);
			this.vertex(buffer, jointX[i + 1] + halfWidth, top, jointZ[i + 1], alpha);
			this.vertex(buffer, jointX[i + 1] - halfWidth, top, jointZ[i + 1], alpha);
			this.vertex(buffer, jointX[i], bottom, jointZ[i] - halfWidth, alpha);
			this.vertex(buffer, jointX[i], bottom, jointZ[i] + halfWidth, alpha);
			this.vertex(buffer, jointX[i + 1], top, jointZ[i + 1] + halfWidth, alpha);
			this.vertex(buffer, jointX[i + 1], top, jointZ[i + 1] - halfWidth, alpha);
		}
		tessellator.func_78381_a();
	}

	private void vertex(BufferBuilder buffer, double x, double y, double z, float alpha) {
		buffer.func_181662_b(x, y, z).func_181666_a(RED, GREEN, BLUE, alpha).func_181675_d();
	}

	/**
	 * The bolt is drawn without a texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityLightningBoltOrange entity) {
		return null;
	}
}
