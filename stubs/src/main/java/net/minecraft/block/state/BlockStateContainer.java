// Stand-in for the host class net.minecraft.block.state.BlockStateContainer (Minecraft/Forge is not available here).
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/**
 * Holds one state per combination of property values; withProperty looks the combination up.
 */
public class BlockStateContainer {

	private final Block block;
	private final List<IProperty<?>> properties;
	private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
	private final List<IBlockState> validStates = new ArrayList<IBlockState>();

	public BlockStateContainer(Block blockIn, IProperty<?>... properties)
	{
		this.block = blockIn;
		List<IProperty<?>> list = new ArrayList<IProperty<?>>();
		for(IProperty<?> p : properties)
		{
			// Only null and duplicate properties are rejected. Minecraft also rejects a property
			// with fewer than two values, or one whose name has characters other than lowercase
			// letters, digits and underscores.
			if(p == null) throw new IllegalArgumentException("null property");
			if(list.contains(p)) throw new IllegalArgumentException("duplicate property " + p.func_177701_a());
			list.add(p);
		}
		// Properties keep the order given, whereas Minecraft sorts them by name, so state strings
		// here list them in declaration order.
		this.properties = Collections.unmodifiableList(list);
		build(0, new LinkedHashMap<IProperty<?>, Comparable<?>>());
	}

	private void build(int index, LinkedHashMap<IProperty<?>, Comparable<?>> values)
	{
		if(index == properties.size())
		{
			Map<IProperty<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<IProperty<?>, Comparable<?>>(values));
			StateImplementation state = new StateImplementation(key);
			table.put(key, state);
			validStates.add(state);
			return;
		}
		IProperty<?> p = properties.get(index);
		for(Comparable<?> v : p.func_177700_c())
		{
			values.put(p, v);
			build(index + 1, values);
		}
		values.remove(p);
	}



	public IBlockState func_177621_b()
	{
		return validStates.get(0);
	}

	@Override
	public String toString()
	{
		return "BlockStateContainer{block=" + block + ", properties=" + properties + "}";
	}

	public class StateImplementation implements IBlockState {

		private final Map<IProperty<?>, Comparable<?>> values;

		protected StateImplementation(Map<IProperty<?>, Comparable<?>> values)
		{
			this.values = values;
		}

		@Override
		public Block func_177230_c()
		{
			return block;
		}



		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			Comparable<?> v = values.get(property);
			if(v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockStateContainer.this);
			return property.func_177699_b().cast(v);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			if(!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockStateContainer.this);
			if(!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
			if(values.get(property).equals(value)) return this;
			Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
			key.put(property, value);
			return table.get(key);
		}

		@Override
		public Material func_185904_a()
		{
			return block.func_149688_o();
		}

		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
			if(!values.isEmpty())
			{
				sb.append('[');
				boolean first = true;
				for(Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
				{
					if(!first) sb.append(',');
					first = false;
					sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
				}
				sb.append(']');
			}
			return sb.toString();
		}
	}
}
