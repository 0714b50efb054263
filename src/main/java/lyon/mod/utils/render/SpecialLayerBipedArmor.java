package lyon.mod.utils.render;

import lyon.mod.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Armour layer that RenderReflectionHandler puts in place of the stock one. It can be switched off
 * for a frame (RenderItemHandler and RenderRidingHandler do so while they pose the player), and
 * render draws the armour afterwards on the posed model instead.
 */
@SideOnly(Side.CLIENT)
public class SpecialLayerBipedArmor implements LayerRenderer<EntityLivingBase> {
	private static final EntityEquipmentSlot[] ARMOR_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

	private final RenderLivingBase<?> renderer;
	/**
	 * Leggings sit closer to the body (0.5) than the other pieces (1.0), so the two layers do not
	 * cover each other where they meet.
	 */
	private final ModelBiped modelLeggings = new ModelBiped(0.5F);
	private final ModelBiped modelArmor = new ModelBiped(1.0F);
	private boolean shouldRender = true;

	public SpecialLayerBipedArmor(RenderLivingBase<?> rendererIn) {
		this.renderer = rendererIn;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if(this.shouldRender && this.renderer.func_177087_b() instanceof ModelBiped) {
			this.renderArmor((ModelBiped) this.renderer.func_177087_b(), entity, scale);
		}
	}

	/**
	 * Draws the player's armour on the given model in its current pose, at the usual scale of one
	 * sixteenth. RenderArmorHandler calls it after the player was drawn with this layer off.
	 */
	public void render(ModelPlayer model, EntityPlayer player, float partialTicks) {
		this.renderArmor(model, player, 0.0625F);
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}

	public void shouldRender(boolean b) {
		this.shouldRender = b;
	}

	public boolean getShouldRender() {
		return this.shouldRender;
	}

	/**
	 * Draws each armour piece the entity wears in its own slot. An item may give its own model
	 * through getArmorModel; otherwise the default model of the slot is used, posed like the
	 * entity's model and showing only the parts the slot covers.
	 */
	private void renderArmor(ModelBiped entityModel, EntityLivingBase entity, float scale) {
		for(EntityEquipmentSlot slot : ARMOR_SLOTS) {
			ItemStack stack = entity.func_184582_a(slot);
			if(stack.func_77973_b() instanceof ItemArmor && ((ItemArmor) stack.func_77973_b()).field_77881_a == slot) {
				ItemArmor item = (ItemArmor) stack.func_77973_b();
				ModelBiped defaultModel = slot == EntityEquipmentSlot.LEGS ? this.modelLeggings : this.modelArmor;
				defaultModel.func_178686_a(entityModel);
				Utils.copyRotationAngles(entityModel, defaultModel);
				Utils.copyRotationAngles(entityModel.field_78116_c, defaultModel.field_178720_f);
				this.setSlotVisibility(defaultModel, slot);
				ModelBiped model = item.getArmorModel(entity, stack, slot, defaultModel);
				if(model == null) {
					model = defaultModel;
				}
				Minecraft.func_71410_x().func_110434_K().func_110577_a(this.getArmorTexture(item, slot));
				this.renderParts(model, scale);
			}
		}
	}

	private void setSlotVisibility(ModelBiped model, EntityEquipmentSlot slot) {
		model.func_178719_a(false);
		switch(slot) {
			case HEAD:
				model.field_78116_c.field_78806_j = true;
				model.field_178720_f.field_78806_j = true;
				break;
			case CHEST:
				model.field_78115_e.field_78806_j = true;
				model.field_178723_h.field_78806_j = true;
				model.field_178724_i.field_78806_j = true;
				break;
			case LEGS:
				model.field_78115_e.field_78806_j = true;
				model.field_178721_j.field_78806_j = true;
				model.field_178722_k.field_78806_j = true;
				break;
			case FEET:
				model.field_178721_j.field_78806_j = true;
				model.field_178722_k.field_78806_j = true;
				break;
			default:
				break;
		}
	}

	/**
	 * The texture of a material named "aom:scouts" is aom:textures/models/armor/scouts_layer_1.png,
	 * or layer_2 for leggings; a name without a domain is in minecraft's.
	 */
	private ResourceLocation getArmorTexture(ItemArmor item, EntityEquipmentSlot slot) {
		String name = item.func_82812_d().func_179242_c();
		String domain = "minecraft";
		int colon = name.indexOf(':');
		if(colon >= 0) {
			domain = name.substring(0, colon);
			name = name.substring(colon + 1);
		}
		return new ResourceLocation(domain, "textures/models/armor/" + name + "_layer_" + (slot == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png");
	}

	/**
	 * Parts are drawn one by one, as RenderSpecialEquipmentHandler does, so the angles set here
	 * are used as they are.
	 */
	private void renderParts(ModelBiped model, float scale) {
		model.field_78116_c.func_78785_a(scale);
		model.field_178720_f.func_78785_a(scale);
		model.field_78115_e.func_78785_a(scale);
		model.field_178723_h.func_78785_a(scale);
		model.field_178724_i.func_78785_a(scale);
		model.field_178721_j.func_78785_a(scale);
		model.field_178722_k.func_78785_a(scale);
	}
}
