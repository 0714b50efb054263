// Stand-in for the host class net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
	public void func_192838_a(ItemStack itemStackIn, float partialTicks) {
	}
}
