// Stand-in for the host class net.minecraft.entity.monster.IMob (Minecraft/Forge is not available here).
package net.minecraft.entity.monster;

public interface IMob {
}
