/*
 * Draws the titan on the client by placing the model relative to the local player and rendering it
 * with the titan texture. Whether a frame is drawn depends on the tick counter the entity stores
 * between frames.
 */
package lyon.mod.entity.attack_titan;

import lyon.mod.utils.Reference;
import lyon.mod.utils.render.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderAttackTitan extends RenderLiving<EntityAttackTitan>
{
	public RenderAttackTitan(RenderManager renderManagerIn)
	{
		// A shadow of size 3.0F
		super(renderManagerIn, new ModelAttackTitan(), 3.0F);
	}
	
	@Override
	public void func_76986_a(EntityAttackTitan e, double x, double y, double z, float entityYaw, float partialTicks) {
		if (e.field_70170_p.field_72995_K) {
			// Draws only while func_70089_S holds and ticks plus partial tick exceed the value
			// stored by the previous call.
			if (e.field_70173_aa + partialTicks > e.getLastTicksExisted() && e.func_70089_S() && e instanceof EntityAttackTitan && this.field_77045_g instanceof ModelAttackTitan) {
				EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
				ModelAttackTitan model = (ModelAttackTitan) this.field_77045_g;
				EntityAttackTitan entity = e;
				
				GlStateManager.func_179094_E();
				GlStateManager.func_179129_p();
				RenderUtils.translateToEntity(player, entity, partialTicks);
				this.func_110776_a(this.func_110775_a(entity));
				// Every model unit is multiplied by 0.06696, so the 96 unit torso comes out about
				// 6.43 units tall.
				this.field_77045_g.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, entity.field_70177_z, entity.field_70125_A, 0.06696F);
				GlStateManager.func_179089_o();
				GlStateManager.func_179121_F();
			}
			// Stored after every client call, drawn or not; the setter keeps only values from 0 to
			// 1.
			e.setLastTicksExisted(e.field_70173_aa + partialTicks);
	    }
	}

	@Override
	protected ResourceLocation func_110775_a(EntityAttackTitan entity) {
		return new ResourceLocation(Reference.MODID, "textures/entity/titans/attack_titan.png");
	}	

}
