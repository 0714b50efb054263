/*
 * Defines the mod's own particle types, each with a name, a numeric ID, an ignoreRange flag and an
 * argument count. Lookups by ID and by name return null when nothing matches.
 */
package lyon.mod.utils.enums;

import javax.annotation.Nullable;

public class EnumParticles {

	 public static enum EnumAOMParticleTypes
	    {
	        /**
	         * Particle IDs begin at 30; getParticleFromID matches them against each type's ID, not
	         * its ordinal.
	         */
	        FLARE_SMOKE("flare_smoke", 30, false),
	        GAS("gas", 31, false);

	        private final String name;
	        private final int id;
	        /**
	         * Read only through getIgnoreRange; false for both current types.
	         */
	        private final boolean ignoreRange;
	        private final int argumentCount;

	        /**
	         * The three-argument constructor below chains here with an argument count of 0, so
	         * both current types take no arguments.
	         */
	        private EnumAOMParticleTypes(String name, int id, boolean ignoreRange, int argumentCount)
	        {
	            this.name = name;
	            this.id = id;
	            this.ignoreRange = ignoreRange;
	            this.argumentCount = argumentCount;
	        }

	        private EnumAOMParticleTypes(String name, int id, boolean ignoreRange) {
	        	this(name,id,ignoreRange,0);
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
	        
	        /**
	         * Gets a particle type for a given Id.
	         */
	        @Nullable
	        public static EnumAOMParticleTypes getParticleFromID(int particleId)
	        {
	            // Matches the declared ID, not the ordinal; an unknown ID returns null.
	            for(int i = 0; i < EnumAOMParticleTypes.values().length; i++)
	            	if(EnumAOMParticleTypes.values()[i].getParticleID() == particleId)
	            		return EnumAOMParticleTypes.values()[i];
	            
	            return null;
	        }
	        
	        @Nullable
	        public static EnumAOMParticleTypes getParticleByName(String name) {
	        	
	        	// Compares each stored name with String.equals, so a null or unknown name matches
	        	// nothing and returns null; the match is case-sensitive, so "GAS" does not find
	        	// the type named "gas".
	        	for(int i = 0; i < EnumAOMParticleTypes.values().length; i++)
	        		if(EnumAOMParticleTypes.values()[i].getParticleName().equals(name))
	        			return EnumAOMParticleTypes.values()[i];
	        	
	        	return null;
	        }


	    }
}
