/*
 * Groups three enums of fixed constants: titan parts with a name and ID, projectile kinds with an
 * ID and a parameter count, and the two special equipment slots with their slot numbers.
 * Projectiles and SpecialEquipmentSlot each offer a lookup that turns a number back into its
 * constant, or null when none matches.
 */
package lyon.mod.utils.enums;

public class EnumEntitys {

	/**
     * Lists the parts of the titan
     */
	public enum EntityTitanParts {
		
		HEAD("head", 0);
		
		private int id;
		private String name;
		
		private EntityTitanParts(String name, int id) {
			this.id = id;
			this.name = name;
		}
		
		public String getName() {
			return name;
		}
		
		public int getID() {
			return id;
		}
		
		@Override
		public String toString() {
			return this.getName();
		}
	}
	
	public static enum Projectiles
	{
		FLARE(0, 2),
	    BULLET(1, 1),
	    HIGH_EXPLOSIVE_SHELL(2, 0),
	    GRAPESHOT(3, 0);
	    
	    private int id;
	    
	    private int paramSize;

	    private Projectiles(int id, int paramSize)
	    {
	        this.id = id;
	        this.paramSize = paramSize;
	    }

	    public int getID()
	    {
	        return this.id;
	    }
	    
	    public int getParamSize()
	    {
	    	return paramSize;
	    }

	    public static Projectiles getByID(int id)
	    {
	    	// Rejects IDs outside 0 to the constant count minus one before searching, so the IDs
	    	// must stay 0, 1, 2 and so on without gaps; getByID(3) gives GRAPESHOT, and getByID(4)
	    	// returns null here.
	    	if(id < 0 || id >= values().length)
	    		return null;
	    	
	    	for (int i = 0; i < values().length; ++i)
	        {
	            if (values()[i].getID() == id)
	            {
	                return values()[i];
	            }
	        }
	        
	        return null;
	    }
	}
	
	/**
	 * Stores the values of the special equipment slots of the player:
	 * the belt and the odm gear.
	 */
	public enum SpecialEquipmentSlot {
		BELT(0),
		ODM_GEAR(1);
		
		private int slot;
		private SpecialEquipmentSlot(int slot) {
			this.slot = slot;
		}
		
		public int getSlot() {
			return slot;
		}
		
		/**
		 * Linear search with no range check; an unmatched slot number returns null.
		 */
		public static SpecialEquipmentSlot getSlotByID(int slot) {
			for(SpecialEquipmentSlot s : values()) {
				if(s.getSlot() == slot)
					return s;
			}
			
			return null;
		}
	}
	
}
