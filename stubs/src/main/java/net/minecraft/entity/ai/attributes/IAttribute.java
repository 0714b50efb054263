// Stand-in for the host class net.minecraft.entity.ai.attributes.IAttribute (Minecraft/Forge is not available here).
package net.minecraft.entity.ai.attributes;

public interface IAttribute {

	String func_111108_a();

	double func_111110_b();
}
