// Stand-in for the host class net.minecraft.block.properties.PropertyDirection (Minecraft/Forge is not available here).
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyHelper<EnumFacing> {

	private final List<EnumFacing> values;

	protected PropertyDirection(String name, Collection<EnumFacing> values)
	{
		super(name, EnumFacing.class);
		// A repeated facing is kept twice here, while Minecraft copies the values into a set.
		this.values = Collections.unmodifiableList(new ArrayList<EnumFacing>(values));
	}

	public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> values)
	{
		return new PropertyDirection(name, values);
	}

	@Override
	public Collection<EnumFacing> func_177700_c()
	{
		return values;
	}
}
