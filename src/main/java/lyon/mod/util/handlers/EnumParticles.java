/*
 * Defines the mod's own particle types, each with a name, a numeric ID, a range flag and an
 * argument count, plus lookups that find a type by its ID or by its name.
 */
package lyon.mod.util.handlers;

import javax.annotation.Nullable;

public class EnumParticles {

	public static enum EnumAOMParticleTypes
	{
		FLARE_SMOKE("flare_smoke", 30, false),
		GAS("gas", 31, false);
		
		private final String name;
		private final int id;
		private final boolean ignoreRange;
		private final int argumentCount;

		private EnumAOMParticleTypes(String name, int id, boolean ignoreRange, int argumentCount)
		{
			this.name = name;
			this.id = id;
			this.ignoreRange = ignoreRange;
			this.argumentCount = argumentCount;
		}

		/**
		 * Shorter constructor used by both constants, so both FLARE_SMOKE and GAS report an
		 * argument count of 0.
		 */
		private EnumAOMParticleTypes(String name, int id, boolean ignoreRange)
		{
			this(name, id, ignoreRange, 0);
		}

		public String getParticleName()
		{
			return this.name;
		}

		public int getParticleID()
		{
			return this.id;
		}

		public boolean getIgnoreRange()
		{
			return this.ignoreRange;
		}

		public int getArgumentCount()
		{
			return this.argumentCount;
		}

		@Nullable
		public static EnumAOMParticleTypes getParticleFromID(int id)
		{
			// Linear scan in declaration order that returns the first constant with a matching ID;
			// for example, 31 returns GAS, and an unlisted ID such as 0 returns null.
			for (int i = 0; i < EnumAOMParticleTypes.values().length; i++)
			{
				if (EnumAOMParticleTypes.values()[i].getParticleID() == id)
					return EnumAOMParticleTypes.values()[i];
			}
			return null;
		}

		@Nullable
		public static EnumAOMParticleTypes getParticleByName(String name)
		{
			// Exact, case-sensitive match through equals, so "Gas" finds nothing and a null name
			// also returns null.
			for (int i = 0; i < EnumAOMParticleTypes.values().length; i++)
			{
				if (EnumAOMParticleTypes.values()[i].getParticleName().equals(name))
					return EnumAOMParticleTypes.values()[i];
			}
			return null;
		}
	}


}
