// Stand-in for the host class net.minecraft.entity.ai.attributes.RangedAttribute (Minecraft/Forge is not available here).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {

	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;

	/**
	 * The bounds are not checked here, whereas the host throws IllegalArgumentException for an
	 * inconsistent range.
	 */
	public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue)
	{
		this.name = name;
		this.defaultValue = defaultValue;
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	@Override
	public String func_111108_a()
	{
		return this.name;
	}

	@Override
	public double func_111110_b()
	{
		return this.defaultValue;
	}

	public double func_111109_a(double value)
	{
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}
}
