package lyon.mod.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.Type;

/**
 * A self-contained timer class that can be turned on or off.
 * After the timer's time has elapsed it's ActionListenter's ActionPerformed method will be called, and it will reset and turn off unless it is set to repeat.
 * To make the Timer update on its own implement an UpdateTypes if an UpdateTypes other than Custom is assigned the Timer will regulate itself using @SubscribeEvents and registering with the EVENT_BUS on startTimer() and unregistering on stopTimer().
 * A Custom UpdateType will require update() to be called manually to function.
 *
 */
public class Timer {
	
	private int timer;
	private boolean isRunning;
	private int delay;
	private boolean repeat;
	private ActionListener listener;
	
	private Type type;
	
	/**
	 * Timer class for simple timers in the games.
	 * @param type The UpdateType of the Timer.
	 * @param delay The delay of the Timer, counted in calls of update().
	 * @param repeat If the timer will repeat itself or not.
	 * @param listener The ActionListener object for the event when the timer is through and the ActionPerformed method is called.
	 */
	public Timer(UpdateTypes type, int delay, boolean repeat, ActionListener listener) {
		this.delay = delay;
		this.repeat = repeat;
		this.listener = listener;
		
		if(type != UpdateTypes.CUSTOM) {
			if(type == UpdateTypes.CLIENT_TICK) {
				this.type = Type.CLIENT;
			} else if(type == UpdateTypes.PLAYER_TICK) {
				this.type = Type.PLAYER;
			} else if(type == UpdateTypes.RENDER_TICK) {
				this.type = Type.RENDER;
			} else if(type == UpdateTypes.SERVER_TICK) {
				this.type = Type.SERVER;
			} else if(type == UpdateTypes.WORLD_TICK) {
				this.type = Type.WORLD;
			}
		}
	}
	
	/**
	 * Starts the Timer.
	 */
	public void startTimer() {
		this.isRunning = true;
		if(this.type != null) MinecraftForge.EVENT_BUS.register(this);
	}
	
	/**
	 * Stops the timer.
	 */
	public void stopTimer() {
		this.isRunning = false;
		if(this.type != null) MinecraftForge.EVENT_BUS.unregister(this);
	}

	/**
	 * Updates the timer
	 */
	public void update() {
		if(this.isRunning) {			
			timer++;
			
			if(timer == delay) {
				this.listener.actionPerformed(new ActionEvent(this, 0, ""));
				timer = 0;
				if(!repeat) stopTimer();
			}
			
		}
	}
	
	/**
	 * Returns the time of the timer
	 * @return Timer's time in updates.
	 */
	public int getTime() {
		return this.timer;
	}
	
	/**
	 * Returns the initial delay of the timer
	 * @return Timer's delay in updates.
	 */
	public int getDelay() {
		return this.delay;
	}
	
	/**
	 * Returns if it is currently running or not.
	 * @return True if it is running, and false otherwise.
	 */
	public boolean isRunning() {
		return this.isRunning;
	}
	
	@SubscribeEvent
	public void onUpdate(TickEvent event) {
		if(event.type == this.type && event.phase == TickEvent.Phase.END) {
			this.update();
		}
	}
	
	/**
	 * Specifies how to update the timer; manually or on minecraft's tick events.
	 *
	 */
	public static enum UpdateTypes {
		CUSTOM(0), RENDER_TICK(1), WORLD_TICK(2), CLIENT_TICK(3), PLAYER_TICK(4), SERVER_TICK(5);
		
		private int id;
		
		private UpdateTypes(int id) {
			this.id = id;
		}
		
		/**
		 * Returns the ID of this UpdateType.
		 * @return The UpdateType's unique ID.
		 */
		public int getID() {
			return this.id;
		}
	}
	
}
