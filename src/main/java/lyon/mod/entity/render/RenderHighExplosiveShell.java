/*
 * Renders EntityHighExplosiveShell using one shared ModelHighExplosiveShell. When field_72995_K
 * holds and the entity is an EntityHighExplosiveShell whose func_70089_S() is true, it calls
 * translateToEntity with the local player and binds the shell texture. It then sets the shell
 * part's angles and draws the model, bracketed by func_179094_E and func_179121_F.
 */
package lyon.mod.entity.render;

import lyon.mod.entity.EntityHighExplosiveShell;
import lyon.mod.entity.model.ModelHighExplosiveShell;
import lyon.mod.util.Reference;
import lyon.mod.util.RenderUtils;
import lyon.mod.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderEntity;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RenderHighExplosiveShell extends RenderEntity{
	
	/**
	 * Shared by every shell drawn, so part angles carry over between draws until applyRotations
	 * overwrites them.
	 */
	private ModelBase mainmodel = new ModelHighExplosiveShell();

	public RenderHighExplosiveShell(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // All three checks must pass; otherwise the method returns without any GlStateManager
        // call.
        if(entity.field_70170_p.field_72995_K && entity.func_70089_S() && entity instanceof EntityHighExplosiveShell){
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            GlStateManager.func_179094_E();
            RenderUtils.translateToEntity(player, entity, partialTicks);
            func_110776_a(func_110775_a(entity));
            applyRotations(entity, mainmodel, partialTicks);
            mainmodel.func_78088_a(entity, 0.0F, 0.0F, (float)entity.field_70173_aa+partialTicks, entity.field_70177_z, entity.field_70125_A, 0.0625F);
            GlStateManager.func_179121_F();
        }
    }
	
	public void applyRotations(Entity e, ModelBase m, float partialTicks){
        if(e instanceof EntityHighExplosiveShell && m instanceof ModelHighExplosiveShell){
            EntityHighExplosiveShell entity = (EntityHighExplosiveShell)e;
            ModelHighExplosiveShell model = (ModelHighExplosiveShell)m;
            // Current and previous degree values go through Utils.interpolateAngle and then
            // Math.toRadians. The third angle is zero.
            model.setRotateAngle(model.shell, (float)Math.toRadians(Utils.interpolateAngle(entity.field_70125_A, entity.field_70127_C, partialTicks)), (float)Math.toRadians(Utils.interpolateAngle(entity.field_70177_z, entity.field_70126_B, partialTicks)), 0);
        }
    }

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// Every shell is drawn with this one texture.
		return new ResourceLocation(Reference.MODID, "textures/entity/high_explosive_shell.png");
	}

}
