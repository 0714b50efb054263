// Stand-in for the host class net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (Minecraft/Forge is not available here).
package net.minecraft.entity.ai.attributes;

/** Holds the base value of one attribute of an entity; modifiers are not applied. */
public class ModifiableAttributeInstance implements IAttributeInstance {

	private final IAttribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.func_111110_b();
	}

	@Override
	public void func_111128_a(double baseValue)
	{
		this.baseValue = baseValue;
	}

	@Override
	public double func_111126_e()
	{
		return this.attribute instanceof RangedAttribute ? ((RangedAttribute) this.attribute).func_111109_a(this.baseValue) : this.baseValue;
	}
}
