package lyon.mod.capabilities;

import java.util.HashMap;
import java.util.Map;

import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.Reference;
import lyon.mod.utils.interfaces.ISyncableCap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CapabilityHandler {

	public static final ResourceLocation SPECIAL_EQUIPMENT_CAP = new ResourceLocation(Reference.MODID, "special_equipment");

	public static final ResourceLocation ODMGear_CAP =new ResourceLocation(Reference.MODID, "odm_gear");

	/**
	 * Syncable default implementations by the name of each interface they implement; the client
	 * builds a fresh one from here for every PacketSyncCapabilityReq.
	 */
	private static final Map<String, Class<?>> SYNCABLE_DEFAULT_IMPLS = new HashMap<String, Class<?>>();

	public static <T> void registerCapability(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation) {
		CapabilityManager.INSTANCE.register(type, storage, implementation);
	}

	/**
	 * Remembers the class under every interface it or its superclasses implement, except
	 * ISyncableCap itself, which all of them share. The class needs a public no-arg constructor.
	 */
	public static void addDefaultImplToSyncable(Class<?> implementation) {
		for(Class<?> c = implementation; c != null; c = c.getSuperclass()) {
			for(Class<?> i : c.getInterfaces()) {
				if(i != ISyncableCap.class) {
					SYNCABLE_DEFAULT_IMPLS.put(i.getName(), implementation);
				}
			}
		}
	}

	/**
	 * Returns null for a name nothing was added under.
	 */
	public static Class<?> getClassByInterfaceName(String name) {
		return SYNCABLE_DEFAULT_IMPLS.get(name);
	}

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
