// Stand-in for the host class net.minecraft.entity.MoverType (Minecraft/Forge is not available here).
package net.minecraft.entity;

public enum MoverType {
	SELF;
}
