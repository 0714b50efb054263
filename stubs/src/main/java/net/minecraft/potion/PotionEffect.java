// Stand-in for the host class net.minecraft.potion.PotionEffect (Minecraft/Forge is not available here).
package net.minecraft.potion;

public class PotionEffect {

	private final Potion potion;
	private final int duration;
	private final int amplifier;

	public PotionEffect(Potion potionIn, int durationIn, int amplifierIn)
	{
		this.potion = potionIn;
		this.duration = durationIn;
		this.amplifier = amplifierIn;
	}

	public Potion func_188419_a()
	{
		return potion;
	}

	public int func_76459_b()
	{
		return duration;
	}

	@Override
	public String toString()
	{
		// This stub always shows the "x" count, while Minecraft leaves it out at amplifier 0.
		return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
