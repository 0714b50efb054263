// Stand-in for the host class net.minecraftforge.client.ForgeHooksClient (Minecraft/Forge is not available here).
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
	private static int slotMainHand = 0;

	public static boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, int slot) {
		boolean fromInvalid = from.func_190926_b();
		boolean toInvalid = to.func_190926_b();
		if(fromInvalid && toInvalid) {
			return false;
		}
		if(fromInvalid || toInvalid) {
			return true;
		}
		boolean changed = false;
		if(slot != -1) {
			changed = slot != slotMainHand;
			slotMainHand = slot;
		}
		return from.func_77973_b().shouldCauseReequipAnimation(from, to, changed);
	}
}
