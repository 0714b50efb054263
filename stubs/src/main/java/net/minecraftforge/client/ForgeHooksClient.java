// Stand-in for the host class net.minecraftforge.client.ForgeHooksClient (Minecraft/Forge is not available here).
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public class ForgeHooksClient {

	/** The hotbar slot the main hand held at the last check. */
	private static int lastMainHandSlot = 0;

	/**
	 * An empty hand against a held item re-equips, two empty hands do not. Between two items the
	 * old item decides, told whether the main hand moved to another hotbar slot (slot -1 is the
	 * off hand, which never moves).
	 */
	public static boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, int slot) {
		if(from.func_190926_b() || to.func_190926_b()) {
			return from.func_190926_b() != to.func_190926_b();
		}
		boolean slotChanged = slot != -1 && slot != lastMainHandSlot;
		if(slot != -1) {
			lastMainHandSlot = slot;
		}
		return from.func_77973_b().shouldCauseReequipAnimation(from, to, slotChanged);
	}
}
