package lyon.mod.util.handlers;

import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CapabilityHandler {

	public static final ResourceLocation SPECIAL_EQUIPMENT_CAP = new ResourceLocation("aom", "special_equipment");

	public static final ResourceLocation ODMGear_CAP =new ResourceLocation("aom", "odm_gear");

	@SubscribeEvent
	public void attachCapabilityEntity(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof EntityPlayer) {
			event.addCapability(SPECIAL_EQUIPMENT_CAP, new SpecialEquipmentProvider());
		}
	}

	@SubscribeEvent
	public void attachCapabilityItemStack(AttachCapabilitiesEvent<ItemStack> event) {
		if(event.getObject().func_77973_b().equals(ItemInit.ODM_GEAR)) {
			event.addCapability(ODMGear_CAP, new ODMGearProvider());
		}
	}
}
