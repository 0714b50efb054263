// Stand-in for the host class net.minecraft.util.EnumParticleTypes (Minecraft/Forge is not available here).
package net.minecraft.util;

public enum EnumParticleTypes {
	/**
	 * This stub has only four types, unlike Minecraft, so any other name gives null.
	 */
	EXPLOSION_NORMAL("explode"), SMOKE_NORMAL("smoke"), SMOKE_LARGE("largesmoke"), FLAME("flame");

	private final String particleName;

	EnumParticleTypes(String particleName)
	{
		this.particleName = particleName;
	}

	public String func_179346_b()
	{
		return particleName;
	}

	public static EnumParticleTypes func_186831_a(String name)
	{
		for (EnumParticleTypes t : values()) if (t.particleName.equals(name)) return t;
		return null;
	}
}
