package lyon.mod;

import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;

/** Players for the tests: a server player in a new server world, and the client player of the same name. */
public final class Players {

	private Players() {
	}

	public static EntityPlayerMP server(String name) {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		world.func_72838_d(player);
		return player;
	}

	/** Makes the Minecraft client player (in a new client world) the one of that name. */
	public static EntityPlayerSP client(String name) {
		WorldClient world = new WorldClient();
		EntityPlayerSP player = new EntityPlayerSP(world, name);
		world.func_72838_d(player);
		Minecraft.func_71410_x().field_71441_e = world;
		Minecraft.func_71410_x().field_71439_g = player;
		return player;
	}

	public static ISpecialEquipment equipment(EntityPlayer player) {
		return player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
	}

	/** Puts a belt and ODM gear on the player and returns the gear's capability. */
	public static IODMGear wearGear(EntityPlayer player) {
		equipment(player).setEquipment(EnumEntitys.SpecialEquipmentSlot.BELT, new ItemStack(ItemInit.BELT));
		equipment(player).setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		return gear(player);
	}

	public static IODMGear gear(EntityPlayer player) {
		return equipment(player).getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).getCapability(ODMGearProvider.ODMGear_CAP, null);
	}
}
