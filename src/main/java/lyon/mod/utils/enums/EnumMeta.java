package lyon.mod.utils.enums;

import java.util.Locale;

import lyon.mod.utils.interfaces.IMeta;

/**
 * Metadata variants of the meta items. ItemMetaBase uses the array index as the stack's meta, so
 * each id equals the constant's position and the order must not change.
 */
public class EnumMeta {

	public enum SyringeTypes implements IMeta {
		
		EMPTY(0),
		FILLED(1);
		
		private int id;
		
		private SyringeTypes(int id) {
			this.id = id;
		}
		
		@Override
		public String getName() {
			return this.name().toLowerCase(Locale.ROOT);
		}
		
		@Override
		public int getID() {
			return id;
		}
	}
	
	/**
	 * EMPTY is meta 0; the colours follow in the order of ParticleFlareSmoke.COLORS and
	 * RenderFlare's textures, which both read index meta - 1.
	 */
	public enum FlareTypes implements IMeta {
		
		EMPTY(0),
		BLACK(1),
		BLUE(2),
		GREEN(3),
		PURPLE(4),
		RED(5),
		YELLOW(6);
		
		private int id;
		
		private FlareTypes(int id) {
			this.id = id;
		}
		
		@Override
		public String getName() {
			return this.name().toLowerCase(Locale.ROOT);
		}
		
		@Override
		public int getID() {
			return id;
		}
	}
	
	/**
	 * ToolRifle counts its "State" tag up by one per tick from LOADINGSTART until it equals LOADED,
	 * so LOADED's id is the reload time: 40 ticks (2 seconds at 20 ticks per second), which no
	 * other file states.
	 */
	public enum RifleStates implements IMeta {
		
		EMPTY(0),
		LOADINGSTART(1),
		LOADED(40);
		
		private int id;
		
		private RifleStates(int id) {
			this.id = id;
		}
		
		@Override
		public String getName() {
			return this.name().toLowerCase(Locale.ROOT);
		}
		
		@Override
		public int getID() {
			return id;
		}
	}
}
